/*
 * Defines four guide pages in declaration order, each with an id, title, caption and an R.raw
 * resource id kept in videoUrl. guidePageList is a public mutable list that copies them in that
 * same order.
 */
package com.galvibex.generatemaster.bean;

import com.galvibex.generatemaster.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum GuideFragmentBean implements Serializable {

    ONE_FRAGMENT(0, "AI照片跳舞", "照片秒变热舞，燃爆社交圈",R.raw.guide1),
    TWO_FRAGMENT(1, "AI照片拥抱", "穿越时空拥抱，回忆经典重现",R.raw.guide2),
    THREE_FRAGMENT(2, "AI绘图", "输入提示词，轻松生成精美画作",R.raw.guide3),
    FORE_FRAGMENT(3, "AI情感陪伴", "你不再是一个人",R.raw.guide4),
    ;

    static public final List<GuideFragmentBean> guidePageList = new ArrayList<>();

    static {
        // Static initializers run in textual order, so this block must stay below the
        // guidePageList declaration, where the constants and the empty list already exist.
        Collections.addAll(guidePageList, values());
    }

    public int id;
    public String title;
    public String content;
    public int videoUrl;

    GuideFragmentBean(int id, String title, String content, int videoUrl) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.videoUrl = videoUrl;
    }
}
