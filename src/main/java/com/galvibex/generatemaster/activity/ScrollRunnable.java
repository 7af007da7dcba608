/*
 * When run, scrolls SoulCompanionInfoActivity's recycler view down by the dp_24 dimension plus an
 * extra pixel offset given at construction.
 */
package com.galvibex.generatemaster.activity;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.ActSoulCompanionInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRunnable
        implements Runnable {
    public final SoulCompanionInfoActivity activity;
    /**
     * Pixels added to dp_24. If dp_24 resolves to 72 px, an offset of 100 scrolls 172 px and an
     * offset of -100 scrolls 28 px upward.
     */
    public final int offset;

    public ScrollRunnable(SoulCompanionInfoActivity soulCompanionInfoActivity, int n) {
        this.activity = soulCompanionInfoActivity;
        this.offset = n;
    }

    @Override
    public final void run() {
        SoulCompanionInfoActivity soulCompanionInfoActivity = this.activity;
        Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
        ((ActSoulCompanionInfoBinding) soulCompanionInfoActivity.getBinding()).recyclerView.scrollBy(0, soulCompanionInfoActivity.getResources().getDimensionPixelSize(R.dimen.dp_24) + this.offset);
    }
}
