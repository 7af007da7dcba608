/*
 * Runs one of four small tasks on SoulCompanionInfoActivity, chosen by kind: scroll to the bottom,
 * load earlier data, hide the stopAiText view, or simulate a tap on the editClose control. Kinds 2
 * and 3 change views directly, so like any view access they need the UI thread, for example by
 * being posted to a view or handler.
 */
package com.galvibex.generatemaster.activity;

import com.galvibex.generatemaster.databinding.ActSoulCompanionInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SoulCompanionInfoRunnable implements Runnable {

    // Selects which task this runnable performs.
    public final int kind;

    public final SoulCompanionInfoActivity activity;

    public SoulCompanionInfoRunnable(SoulCompanionInfoActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SoulCompanionInfoActivity soulCompanionInfoActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
                int i2 = SoulCompanionInfoActivity.DEFAULT_INT;
                soulCompanionInfoActivity.scrollToBottom();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
                // Unlike the other kinds, this one reads no DEFAULT_INT value and only calls
                // loadPreviousData.
                soulCompanionInfoActivity.loadPreviousData();
                return;
            case 2:
                int i8 = SoulCompanionInfoActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
                ((ActSoulCompanionInfoBinding) soulCompanionInfoActivity.getBinding()).stopAiText.setVisibility(8);
                return;
            default:
                int i9 = SoulCompanionInfoActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
                ((ActSoulCompanionInfoBinding) soulCompanionInfoActivity.getBinding()).editClose.performClick();
                return;
        }
    }
}
