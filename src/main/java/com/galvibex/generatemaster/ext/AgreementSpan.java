/*
 * Makes part of the login screen's agreement text tappable. A tap passes the host activity and a
 * link type derived from mode to PageLauncher.openLink. Drawing restyles the span as plain colored
 * text with no underline and no background.
 */
package com.galvibex.generatemaster.ext;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.galvibex.generatemaster.activity.PageLauncher;
import com.galvibex.generatemaster.activity.LoginActivity;

/**
 * 登录页协议文字中的可点击链接
 */
public final class AgreementSpan extends ClickableSpan {

    public final int mode;

    public final LoginActivity activity;

    public AgreementSpan(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // A transparent highlight stops the TextView from painting a colored block over the span
        // while it is pressed; the instanceof check skips hosts that are not TextViews.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
        }
        // mode 0 打开类型 2 的链接，其余打开类型 1
        PageLauncher.openLink(activity, mode == 0 ? 2 : 1);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // Super runs first so that the underline, color and background set below override the
        // default link styling.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setColor(Color.parseColor("#8EA9C0"));
        textPaint.bgColor = Color.TRANSPARENT;
    }
}
