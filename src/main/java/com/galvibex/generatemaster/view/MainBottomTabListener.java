/*
 * Handles a tap on one tab of a MainBottomView. tabIndex 0 to 3 map to themselves, and any other
 * index is handled as tab 4. A tap on the tab that selectedTab already holds is ignored. Otherwise
 * the view's callBack, if set, gets the new index first, and only then is selectTab called with
 * it.
 */
package com.galvibex.generatemaster.view;

import android.view.View;

/**
 * Description：底部导航栏点击事件，仅在切换到其它tab时回调
 */
public final class MainBottomTabListener implements View.OnClickListener {

    public final MainBottomView bottomView;
    public final int tabIndex;

    public MainBottomTabListener(MainBottomView mainBottomView, int i) {
        this.tabIndex = i;
        this.bottomView = mainBottomView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.tabIndex;
        MainBottomView mainBottomView = this.bottomView;
        // Every case runs the same steps with its own index, so an index of 5 or -1 lands in the
        // default branch and behaves exactly like 4.
        switch (i) {
            case 0: {
                int defaultTab = MainBottomView.DEFAULT_TAB;
                if (mainBottomView.selectedTab != 0) {
                    kotlin.jvm.functions.Function1 tabCallback = mainBottomView.callBack;
                    // The callback runs before selectTab, so code it calls still sees the old
                    // value in selectedTab. A null callBack skips the notice, but the tab still
                    // changes.
                    if (tabCallback != null) {
                        tabCallback.invoke(0);
                    }
                    mainBottomView.selectTab(0);
                    return;
                }
                return;
            }
            case 1: {
                int defaultTab = MainBottomView.DEFAULT_TAB;
                if (mainBottomView.selectedTab != 1) {
                    kotlin.jvm.functions.Function1 tabCallback = mainBottomView.callBack;
                    if (tabCallback != null) {
                        tabCallback.invoke(1);
                    }
                    mainBottomView.selectTab(1);
                    return;
                }
                return;
            }
            case 2: {
                int defaultTab = MainBottomView.DEFAULT_TAB;
                if (mainBottomView.selectedTab != 2) {
                    kotlin.jvm.functions.Function1 tabCallback = mainBottomView.callBack;
                    if (tabCallback != null) {
                        tabCallback.invoke(2);
                    }
                    mainBottomView.selectTab(2);
                    return;
                }
                return;
            }
            case 3: {
                int defaultTab = MainBottomView.DEFAULT_TAB;
                if (mainBottomView.selectedTab != 3) {
                    kotlin.jvm.functions.Function1 tabCallback = mainBottomView.callBack;
                    if (tabCallback != null) {
                        tabCallback.invoke(3);
                    }
                    mainBottomView.selectTab(3);
                    return;
                }
                return;
            }
            default: {
                int defaultTab = MainBottomView.DEFAULT_TAB;
                if (mainBottomView.selectedTab != 4) {
                    kotlin.jvm.functions.Function1 tabCallback = mainBottomView.callBack;
                    if (tabCallback != null) {
                        tabCallback.invoke(4);
                    }
                    mainBottomView.selectTab(4);
                    return;
                }
                return;
            }
        }
    }
}
