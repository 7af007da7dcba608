package com.galvibex.generatemaster.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.y_2;
import androidx.viewpager2.adapter.e_2;

import com.galvibex.generatemaster.bean.GuideFragmentBean;
import com.galvibex.generatemaster.fragment.GuideVideoFragment;

import java.util.LinkedHashMap;
import java.util.List;

import checks.Checks;

public final class GuidePagerAdapter extends e_2 {
    // 用于存储 position 和 Fragment 之间的映射
    public final LinkedHashMap<Integer, y_2> fragmentsByPosition;
    /**
     * Kept by reference. The page count is its size.
     */
    public final List<GuideFragmentBean> videoUris;

    public GuidePagerAdapter(FragmentActivity fragmentActivity, List<GuideFragmentBean> videoUris) {
        super(fragmentActivity);
        Checks.requireParameter(fragmentActivity, "fragmentActivity");
        this.videoUris = videoUris;
        this.fragmentsByPosition = new LinkedHashMap<>();
    }

    @Override
    public final int a() {
        return videoUris.size();
    }

    @Override
    public final y_2 p(int position) {
        // Each call builds a new fragment. The bean travels in its arguments under "video_bean",
        // and the fragment must read that same key.
        GuideFragmentBean mainVideoBean = videoUris.get(position);
        int state = GuideVideoFragment.STATE;
        Checks.requireParameter(mainVideoBean, "videoUriString");
        y_2 fragment = new GuideVideoFragment();
        // 将 mainVideoBean 保存到 Bundle 中
        Bundle args = new Bundle();
        args.putSerializable("video_bean", mainVideoBean);
        fragment.U(args);
        // 将 fragment 缓存，并记录 position
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }
}
