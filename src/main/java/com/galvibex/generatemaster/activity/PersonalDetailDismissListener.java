/*
 * When a PopupWindow on PersonalDetailActivity closes, the activity's maskView fades from fully
 * opaque to transparent over 300 ms, and PersonalDetailMaskHider takes over when the fade ends. If
 * maskView is null, dismissing does nothing here.
 */
package com.galvibex.generatemaster.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalDetailDismissListener implements PopupWindow.OnDismissListener {

    public final PersonalDetailActivity activity;

    public PersonalDetailDismissListener(PersonalDetailActivity personalDetailActivity) {
        this.activity = personalDetailActivity;
    }

    @Override
    public final void onDismiss() {
        int i = PersonalDetailActivity.DEFAULT_VALUE;
        PersonalDetailActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View view = this$0.maskView;
        if (view != null) {
            // Fades the mask out.
            ObjectAnimator oaHide = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            oaHide.setDuration(300L);
            oaHide.start();
            // The listener is added after start(), so only events that come later, such as the end
            // of the fade, reach it.
            oaHide.addListener(new PersonalDetailMaskHider(this$0));
        }
    }
}
