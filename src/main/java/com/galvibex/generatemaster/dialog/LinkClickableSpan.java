/*
 * Tappable link spans for DeleteEulaDialog text. onClick clears the TextView tap highlight and
 * opens a page with PageLauncher.openLink from the dialog's context. updateDrawState draws the
 * span in a fixed colour with no underline and no background.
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
 * Link span for DeleteEulaDialog text. Kind 0 passes 2 to PageLauncher.openLink with the dialog's
 * context, and every other kind passes 1.
 */
public final class LinkClickableSpan extends ClickableSpan {
    public final int kind;
    public final DeleteEulaDialog dialog;

    @Override
    public void onClick(View widget) {
        int linkType;
        Context context;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(widget, "widget");
                // Only a TextView has a highlight colour to clear; other widgets go straight to
                // opening the page.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(0);
                }
                linkType = LinkActivity.DEFAULT_TYPE;
                // getContext() is checked as non-null, so a null context throws
                // NullPointerException here before openLink is reached.
                context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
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

    /**
     * The kind picks the branch in both onClick and updateDrawState, and any value other than 0
     * acts like 1.
     */
    public LinkClickableSpan(DeleteEulaDialog dialog, int i) { this. kind = i;
    this.dialog = dialog;
    }



    @Override
    public void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                // super applies the default link styling first, and the colour, underline and
                // bgColor set after it override those defaults. The two kinds therefore look the
                // same and differ only in the page they open.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#42B495"));
                ds.setUnderlineText(false);
                ds.bgColor = 0;
                return;
            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#42B495"));
                ds.setUnderlineText(false);
                ds.bgColor = 0;
                return;
        }
    }

}
