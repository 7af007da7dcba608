/*
 * Draws and handles clickable text links for two hosts, chosen by kind. Kinds 0 and 1 call
 * PageLauncher.openLink with types 3 and 1 from an AccountDetailActivity. Any other kind toggles
 * the tips view of a RequestPermissionDialog. onClick and updateDrawState cast host the same way,
 * so pairing a kind with the wrong host fails with ClassCastException at draw or click time.
 */
package com.galvibex.generatemaster.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galvibex.generatemaster.activity.PageLauncher;
import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.DialogRequestPermissionBinding;
import com.galvibex.generatemaster.dialog.RequestPermissionDialog;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class MultiActionLinkSpan extends ClickableSpan {

    // Selects which link this span stands for and how it is drawn.
    public final int kind;

    // AccountDetailActivity for kinds 0 and 1, RequestPermissionDialog otherwise.
    public final Object host;

    public MultiActionLinkSpan(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                // A transparent highlight keeps the tapped text from staying tinted after the
                // click; a widget that is not a TextView is left as it is.
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0);
                }
                int i8 = LinkActivity.DEFAULT_TYPE;
                PageLauncher.openLink((AccountDetailActivity) obj, 3);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "widget");
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0);
                }
                int i9 = LinkActivity.DEFAULT_TYPE;
                PageLauncher.openLink((AccountDetailActivity) obj, 1);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0);
                }
                RequestPermissionDialog requestPermissionDialog = (RequestPermissionDialog) obj;
                // Toggles the tips view.
                if (requestPermissionDialog.agreed) {
                    ((DialogRequestPermissionBinding) requestPermissionDialog.getBinding()).tipsView.setVisibility(4);
                    requestPermissionDialog.agreed = false;
                    return;
                } else {
                    ((DialogRequestPermissionBinding) requestPermissionDialog.getBinding()).tipsView.setVisibility(0);
                    requestPermissionDialog.agreed = true;
                    return;
                }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.kind;
        Object obj = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // super.updateDrawState applies the default link color and underline first, so the
                // lines after it override them; bgColor 0 removes any background.
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor((AccountDetailActivity) obj, R.color.color_8EA9C0));
                textPaint.setUnderlineText(false);
                textPaint.bgColor = 0;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor((AccountDetailActivity) obj, R.color.color_8EA9C0));
                textPaint.bgColor = 0;
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                // The color is resolved through the dialog's own context, since the host here is a
                // dialog rather than an activity; this link alone keeps its underline.
                textPaint.setColor(ContextCompat.getColor(((RequestPermissionDialog) obj).getContext(), R.color.color_35C4AC));
                textPaint.setUnderlineText(true);
                textPaint.bgColor = 0;
                return;
        }
    }
}
