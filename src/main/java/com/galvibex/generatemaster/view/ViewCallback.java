package com.galvibex.generatemaster.view;

/**
 * Description：View回调接口
 */
public interface ViewCallback {
}
