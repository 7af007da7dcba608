/*
 * Provides the clickable text links on the payment page: kind 0 calls PageLauncher.openLink with
 * type 3, and any other kind with type 1, both from PaymentPageActivity. Both kinds are drawn the
 * same way: one color, no underline and no background.
 */
package com.galvibex.generatemaster.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galvibex.generatemaster.activity.PageLauncher;
import com.galvibex.generatemaster.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PaymentLinkSpan extends ClickableSpan {

    // Selects which link this span stands for.
    public final int kind;

    public final PaymentPageActivity activity;

    public PaymentLinkSpan(PaymentPageActivity paymentPageActivity, int i) {
        this.kind = i;
        this.activity = paymentPageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PaymentPageActivity paymentPageActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                // The highlight is made transparent so the tapped text does not stay tinted; other
                // widget types are left alone.
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0);
                }
                int i8 = LinkActivity.DEFAULT_TYPE;
                PageLauncher.openLink(paymentPageActivity, 3);
                return;
            // Any kind other than 0 lands here, so a value such as 5 also opens type 1.
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0);
                }
                int i9 = LinkActivity.DEFAULT_TYPE;
                PageLauncher.openLink(paymentPageActivity, 1);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.kind;
        PaymentPageActivity paymentPageActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // The default link styling from super comes first and is then overridden:
                // color_8EA9C0, underline off, bgColor 0.
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(paymentPageActivity, R.color.color_8EA9C0));
                textPaint.setUnderlineText(false);
                textPaint.bgColor = 0;
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(paymentPageActivity, R.color.color_8EA9C0));
                textPaint.bgColor = 0;
                return;
        }
    }
}
