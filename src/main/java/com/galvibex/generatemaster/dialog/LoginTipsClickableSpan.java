/*
 * Makes the two linked terms in the login tips text clickable and sets their look. Each span keeps
 * the action index it was made with. onClick opens a link page through PageLauncher using the
 * dialog's context. updateDrawState recolours the term, removes its underline and clears any
 * background so the terms read as inline links.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galvibex.generatemaster.activity.LinkActivity;

public final class LoginTipsClickableSpan extends ClickableSpan {
    public final int action;
    public final LoginTipsDialog dialog;

    public LoginTipsClickableSpan(LoginTipsDialog loginTipsDialog, int action) {
        this.action = action;
        this.dialog = loginTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        // The agreement span passes 2 to PageLauncher.openLink and every other action passes 1,
        // each with the dialog's context.
        switch (this.action) {
            case 0: {
                // A highlight colour of 0 is transparent, so the TextView paints no coloured block
                // over the term when it is tapped under LinkMovementMethod.
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0);
                }
                int defaultIndex = LinkActivity.DEFAULT_INDEX;
                Context context = this.dialog.getContext();
                com.galvibex.generatemaster.activity.PageLauncher.openLink(context, 2);
                return;
            }
            default: {
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0);
                }
                int defaultIndex = LinkActivity.DEFAULT_INDEX;
                Context context = this.dialog.getContext();
                com.galvibex.generatemaster.activity.PageLauncher.openLink(context, 1);
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.action) {
            case 0:
                // super sets the link colour and underline on the paint. The lines after it
                // override both, so the terms look the same whatever link colour the TextView has.
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#8EA9C0"));
                textPaint.setUnderlineText(false);
                textPaint.bgColor = 0;
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#8EA9C0"));
                textPaint.setUnderlineText(false);
                textPaint.bgColor = 0;
                return;
        }
    }
}
