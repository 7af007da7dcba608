/*
 * Builds one GuideVideoFragment per GuideFragmentBean for ViewPager2, passing the bean in the
 * fragment's arguments under the key video_bean. Each fragment created is also recorded by its
 * position, so pages can be looked up later.
 */
package com.galvibex.generatemaster.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvibex.generatemaster.bean.GuideFragmentBean;
import com.galvibex.generatemaster.fragment.GuideVideoFragment;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GuidePagerAdapter extends FragmentStateAdapter {
    // 用于存储 position 和 Fragment 之间的映射
    public final LinkedHashMap<Integer, Fragment> fragmentsByPosition;
    /**
     * The page count is this list's size, and position p shows element p.
     */
    public final List<GuideFragmentBean> videoUris;

    public GuidePagerAdapter(FragmentActivity fragmentActivity, List<GuideFragmentBean> videoUris) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.videoUris = videoUris;
        this.fragmentsByPosition = new LinkedHashMap<>();
    }

    @Override
    public final int getItemCount() {
        return videoUris.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        GuideFragmentBean mainVideoBean = videoUris.get(position);
        int state = GuideVideoFragment.guideIndex;
        Intrinsics.checkNotNullParameter(mainVideoBean, "videoUriString");
        Fragment fragment = new GuideVideoFragment();
        // 将 mainVideoBean 保存到 Bundle 中
        Bundle args = new Bundle();
        // putSerializable requires GuideFragmentBean to be Serializable.
        args.putSerializable("video_bean", mainVideoBean);
        fragment.setArguments(args);
        // 将 fragment 缓存，并记录 position
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }
}
