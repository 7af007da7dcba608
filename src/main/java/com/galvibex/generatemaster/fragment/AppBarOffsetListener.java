/*
 * Ties the Me screen's scrollTopView to how far the app bar has collapsed: on each offset change
 * it sets the view's alpha to the collapsed fraction and shows the view only near full collapse.
 */
package com.galvibex.generatemaster.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.galvibex.generatemaster.databinding.FragMeBinding;
import com.galvibex.generatemaster.root.RootFragment;

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;

public final class AppBarOffsetListener implements OnOffsetChangedListener {
    public final MeFragment fragment;

    public AppBarOffsetListener(MeFragment var1) {
        this.fragment = var1;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        RootFragment fragment = this.fragment;
        // AppBarLayout reports offsets from 0 down to minus this range, so the fraction runs from
        // 0 to 1. For example, offset -200 with range 400 gives alpha 0.5.
        float range = appBarLayout.getTotalScrollRange();
        float fraction = Math.abs(offset) / range;
        ((FragMeBinding) fragment.getBinding()).scrollTopView.setAlpha(fraction);
        // Only show the bar once the app bar is almost fully collapsed.
        ((FragMeBinding) fragment.getBinding()).scrollTopView.setVisibility(fraction > 0.99F ? 0 : 8);
    }
}
