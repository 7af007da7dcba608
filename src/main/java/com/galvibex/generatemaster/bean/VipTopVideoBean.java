/*
 * Three fixed video entries, each with a display name from string resources, a URL and a drawable
 * thumbnail id. getVipVideoList refills one shared static list with them in declaration order and
 * returns it.
 */
package com.galvibex.generatemaster.bean;


import com.galvibex.generatemaster.MasterApp;
import com.galvibex.generatemaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频数据bean类
 */
public enum VipTopVideoBean {
    /**
     * Names are resolved through MasterApp.instance when the enum is first initialized, so that
     * instance must already be set by then. The text then stays in the locale current at that
     * moment.
     */
    MAKEAPIECE(MasterApp.instance.getString(R.string.pay_page_switch_video1),"http://test.videos.example/999999/pay_1.mp4",R.drawable.pay_1),
    STORYVIDEO(MasterApp.instance.getString(R.string.pay_page_switch_video2),"http://test.videos.example/999999/pay_2.mp4",R.drawable.pay_2),
    CHATMANAGER(MasterApp.instance.getString(R.string.pay_page_switch_video3),"",R.drawable.pay_3),;

    private static List<VipTopVideoBean> vipVideoDataList = new ArrayList<>();
    public String videoTypeName;
    public int videoThumbnailImage;
    public String videoUrl;
    VipTopVideoBean(String videoTypeName, String url,int videoThumbnailImage) {
        this.videoTypeName = videoTypeName;
        this.videoUrl = url;
        this.videoThumbnailImage = videoThumbnailImage;
    }

    public static List<VipTopVideoBean> getVipVideoList() {
        vipVideoDataList.clear();
        for (VipTopVideoBean vipTopVideoBean : VipTopVideoBean.values()) {
            vipVideoDataList.add(vipTopVideoBean);
        }
        return vipVideoDataList;
    }
}
