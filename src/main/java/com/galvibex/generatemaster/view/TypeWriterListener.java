/*
 * Callback interface with one method, onConfirm, which receives an isLast flag.
 */
package com.galvibex.generatemaster.view;

/**
 * Description：打字机效果回调接口
 */
public interface TypeWriterListener {
    void onConfirm(boolean isLast);
}
