/*
 * Interface that receives one member product bean to show its savings.
 */
package com.galvibex.generatemaster.view;

/**
 * Description：价格回调接口
 */
public interface PriceCallback {
    void showSavings(com.galvibex.generatemaster.bean.ProductListBean.ProductsMemberBean productsMemberBean);
}
