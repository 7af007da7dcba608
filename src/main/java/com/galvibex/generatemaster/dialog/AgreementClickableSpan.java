/*
 * Makes the two agreement titles in WxLoginDialog's text into tappable links. WxLoginDialog
 * attaches one span to each title, over the same range as a ForegroundColorSpan. onClick opens a
 * page through PageLauncher.openLink using the dialog's context. updateDrawState keeps the link
 * colour but removes the underline and background highlight.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galvibex.generatemaster.activity.LinkActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Link span for the agreement text in WxLoginDialog. Kind 0 sits on 《用户协议》 and passes 2 to
 * PageLauncher.openLink, and kind 1 sits on 《隐私政策》 and passes 1.
 */
public final class AgreementClickableSpan extends ClickableSpan {
    public final int kind;
    public final WxLoginDialog dialog;

    public AgreementClickableSpan(WxLoginDialog dialog, int kind) { this.kind = kind;
    this.dialog = dialog;
    }


    @Override
    public void onClick(View widget) {
        int linkType;
        Context context;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(widget, "widget");
                // Clearing the highlight colour stops LinkMovementMethod's tap highlight from
                // painting over the text. Widgets that are not a TextView skip this step and go
                // straight to opening the page.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(0);
                }
                linkType = LinkActivity.DEFAULT_TYPE;
                context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Nothing here dismisses the dialog or changes its agreed flag, so opening a title
                // only shows the page.
                com.galvibex.generatemaster.activity.PageLauncher.openLink(context, 2);
                return;
            default:
                Intrinsics.checkNotNullParameter(widget, "widget");
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(0);
                }
                linkType = LinkActivity.DEFAULT_TYPE;
                context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                com.galvibex.generatemaster.activity.PageLauncher.openLink(context, 1);
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                // super applies the default link styling first, so the colour, underline and
                // bgColor set after it override those defaults. A bgColor of 0 leaves no
                // background behind the span.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8EA9C0"));
                ds.setUnderlineText(false);
                ds.bgColor = 0;
                return;
            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#8EA9C0"));
                ds.bgColor = 0;
                return;
        }
    }
}
