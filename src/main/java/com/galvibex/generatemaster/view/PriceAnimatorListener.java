/*
 * Runs the later steps of the payment page's price animation chain, choosing the step by action
 * code when an animation ends. Code 0 follows the card zoom: it resets the card and tag to scale
 * 1.0 and, 500 ms later, posts the task that opens the red-packet price dialog. Any code other
 * than 0 or 1 follows the rolling price text: it pulses that text and attaches a code-1 listener.
 * That listener resets the text's scale and reports the end to the payment activity.
 */
package com.galvibex.generatemaster.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvibex.generatemaster.activity.PaymentPageActivity;
import com.galvibex.generatemaster.activity.PaymentPriceListener;
import com.galvibex.generatemaster.utils.AppUtils;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * Description：价格动画回调
 */
public final class PriceAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Action code for the step after the card and tag zoom; PriceDialogDismissListener passes it
     * when it starts that zoom.
     */
    public static final int ANIM_KIND_DEFAULT = 0;
    public final int action;
    public final PriceManageView priceView;

    public PriceAnimatorListener(PriceManageView priceManageView, int i) {
        this.action = i;
        this.priceView = priceManageView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.action;
        PriceManageView priceManageView = this.priceView;
        switch (i) {
            case 0: {
                // 缩放还原后延时弹出红包价格弹窗
                ConstraintLayout constraintLayout = priceManageView.clForeverPrice;
                constraintLayout.setScaleX(1.0f);
                ConstraintLayout constraintLayout2 = priceManageView.clForeverPrice;
                constraintLayout2.setScaleY(1.0f);
                ImageView imageView = priceManageView.imgTag;
                imageView.setScaleX(1.0f);
                ImageView imageView2 = priceManageView.imgTag;
                imageView2.setScaleY(1.0f);
                // PriceManageRunnable with action 1 takes its default branch, which builds and
                // shows the red-packet dialog.
                priceManageView.getMHandler().postDelayed(new PriceManageRunnable(priceManageView, 1), 500L);
                return;
            }
            case 1: {
                RollingTextView rollingTextView = priceManageView.tvForeverNowPrice;
                rollingTextView.setScaleX(1.0f);
                RollingTextView rollingTextView2 = priceManageView.tvForeverNowPrice;
                rollingTextView2.setScaleY(1.0f);
                PriceCallback priceCallback = priceManageView.onPriceSelectedListener;
                if (priceCallback != null) {
                    // The cast requires the callback to be a PaymentPriceListener; any other
                    // PriceCallback implementation makes this line throw ClassCastException.
                    PaymentPageActivity activity = ((PaymentPriceListener) priceCallback).activity;
                    // The running flag is cleared before the activity is notified, so
                    // onPriceAnimationFinished already sees the animation as over.
                    activity.priceAnimationRunning = false;
                    activity.onPriceAnimationFinished();
                    return;
                }
                return;
            }
            default: {
                RollingTextView rollingTextView3 = priceManageView.tvForeverNowPrice;
                // 1.0 → 1.5 → 1.0 is one 500 ms pulse; repeat count 2 plays it three times, 1.5 s
                // in all, and repeat mode 1 is ValueAnimator.RESTART.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(rollingTextView3, "scaleX", 1.0f, 1.5f, 1.0f);
                ofFloat.setDuration(500);
                ofFloat.setRepeatCount(2);
                ofFloat.setRepeatMode(1);
                RollingTextView rollingTextView4 = priceManageView.tvForeverNowPrice;
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(rollingTextView4, "scaleY", 1.0f, 1.5f, 1.0f);
                ofFloat2.setDuration(500);
                ofFloat2.setRepeatCount(2);
                ofFloat2.setRepeatMode(1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ofFloat, ofFloat2);
                animatorSet.addListener(new PriceAnimatorListener(priceManageView, 1));
                animatorSet.start();
                // The flag is saved when the pulse starts, not when it ends.
                AppUtils.putBoolean("vip_animation_state", true);
                return;
            }
        }
    }
}
