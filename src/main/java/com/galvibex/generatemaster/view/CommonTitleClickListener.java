/*
 * Routes a click on a CommonTitleView to one of its optional callbacks. An action of 0 invokes the
 * right-hand listener, and any other value invokes the left-hand one. A null listener makes the
 * click do nothing.
 */
package com.galvibex.generatemaster.view;

import android.view.View;

/**
 * Description：通用标题点击事件
 */
public final class CommonTitleClickListener implements View.OnClickListener {

    public final int action;
    public final CommonTitleView titleView;

    public CommonTitleClickListener(CommonTitleView commonTitleView, int i) {
        this.action = i;
        this.titleView = commonTitleView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CommonTitleView commonTitleView = this.titleView;
        // 0：右侧按钮；其它：左侧按钮
        switch (i) {
            case 0: {
                int defaultLeftIcon = CommonTitleView.DEFAULT_LEFT_ICON;
                // The listener is read from the view at click time, so a listener set after this
                // object was built is still the one used.
                kotlin.jvm.functions.Function0 rightListener = commonTitleView.getRightClickListener();
                if (rightListener != null) {
                    rightListener.invoke();
                }
                return;
            }
            default: {
                int defaultLeftIcon = CommonTitleView.DEFAULT_LEFT_ICON;
                kotlin.jvm.functions.Function0 leftListener = commonTitleView.getLeftClickListener();
                if (leftListener != null) {
                    leftListener.invoke();
                }
                return;
            }
        }
    }
}
