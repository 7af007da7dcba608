/*
 * Continues the price sequence when one of the price view's two dialogs closes. Action 0 clears
 * originalPriceDialog and zooms the card and tag to 1.1× over 2 s with a code-0
 * PriceAnimatorListener attached. It then calls setPageUiByPrice(2). Any other action clears
 * redPacketPriceDialog and sets the rolling price text to scroll its digits downward over 1 s,
 * with a code-2 listener attached. It then calls setPageUiByPrice(3).
 */
package com.galvibex.generatemaster.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;

/**
 * Description：价格弹窗关闭监听
 */
public final class PriceDialogDismissListener implements DialogInterface.OnDismissListener {

    public final int action;
    public final PriceManageView priceView;

    public PriceDialogDismissListener(PriceManageView priceManageView, int i) {
        this.action = i;
        this.priceView = priceManageView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.action;
        PriceManageView priceManageView = this.priceView;
        switch (i) {
            case 0: {
                int defaultMemberType = PriceManageView.DEFAULT_MEMBER_TYPE;
                priceManageView.originalPriceDialog = null;
                ConstraintLayout constraintLayout = priceManageView.clForeverPrice;
                // All four animators run together from 1.0 to 1.1 over 2000 ms. Nothing here
                // scales back down; PriceAnimatorListener code 0 resets the scale to 1.0 when the
                // set ends.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(constraintLayout, "scaleX", 1.0f, 1.1f);
                ofFloat.setDuration(2000);
                ConstraintLayout constraintLayout2 = priceManageView.clForeverPrice;
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(constraintLayout2, "scaleY", 1.0f, 1.1f);
                ofFloat2.setDuration(2000);
                ImageView imageView = priceManageView.imgTag;
                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.1f);
                ofFloat3.setDuration(2000);
                ImageView imageView2 = priceManageView.imgTag;
                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(imageView2, "scaleY", 1.0f, 1.1f);
                ofFloat4.setDuration(2000);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
                animatorSet.addListener(new PriceAnimatorListener(priceManageView, PriceAnimatorListener.ANIM_KIND_DEFAULT));
                animatorSet.start();
                priceManageView.setPageUiByPrice(2);
                return;
            }
            default: {
                int defaultMemberType = PriceManageView.DEFAULT_MEMBER_TYPE;
                priceManageView.redPacketPriceDialog = null;
                RollingTextView rollingTextView = priceManageView.tvForeverNowPrice;
                // The duration, strategy, char order, interpolator and listener are all set before
                // setPageUiByPrice(3). Any rolling animation that call starts uses them and
                // reaches the listener.
                rollingTextView.setAnimationDuration(1000L);
                RollingTextView rollingTextView2 = priceManageView.tvForeverNowPrice;
                Direction direction = Direction.SCROLL_DOWN;
                rollingTextView2.setCharStrategy(com.yy.mobile.rollingtextview.strategy.Strategy.SameDirectionAnimation(direction));
                RollingTextView rollingTextView3 = priceManageView.tvForeverNowPrice;
                // Adding the digit order lets numeric characters roll through the intermediate
                // digits rather than switch at once.
                rollingTextView3.addCharOrder(com.yy.mobile.rollingtextview.CharOrder.Number);
                RollingTextView rollingTextView4 = priceManageView.tvForeverNowPrice;
                rollingTextView4.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
                RollingTextView rollingTextView5 = priceManageView.tvForeverNowPrice;
                // Code 2 falls into PriceAnimatorListener's default branch, so the scale pulse
                // starts when the roll ends.
                rollingTextView5.addAnimatorListener(new PriceAnimatorListener(priceManageView, 2));
                priceManageView.setPageUiByPrice(3);
                return;
            }
        }
    }
}
