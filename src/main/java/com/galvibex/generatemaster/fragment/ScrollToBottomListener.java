/*
 * Keeps the fragment's inputContent text box scrolled to its last line on every layout change, so
 * the newest text stays in view.
 */
package com.galvibex.generatemaster.fragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.galvibex.generatemaster.R;

public final class ScrollToBottomListener implements View.OnLayoutChangeListener {

    public final AIDrawingFragment fragment;

    public ScrollToBottomListener(AIDrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AIDrawingFragment fragment = this.fragment;
        int initialType = AIDrawingFragment.INITIAL_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 文本超出可见高度时滚动到底部
        int scrollY =
                fragment
                .getBinding()
                .inputContent
                .getLayout()
                .getLineTop(fragment.getBinding().inputContent.getLineCount()) -
                fragment.getBinding().inputContent.getHeight();
        if (scrollY > 0) {
            fragment.getBinding().inputContent.scrollTo(0, scrollY + fragment.getResources().getDimensionPixelSize(R.dimen.dp_18));
        }
    }
}
