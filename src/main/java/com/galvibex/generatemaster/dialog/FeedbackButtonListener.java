/*
 * Handles the two buttons of FeedbackDialog: kind 0 closes it, and any other kind submits.
 * Submitting dismisses the dialog and builds the complaint text from the selected reason titles
 * plus inputText. It sends that text through ApiHelper.getComplaint with the user id, the dialog's
 * type and its aiContent. The result goes to the two ComplaintResultConsumer kinds.
 */
package com.galvibex.generatemaster.dialog;

import android.text.TextUtils;
import android.view.View;

import com.galvibex.generatemaster.bean.FeedbackItemBean;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class FeedbackButtonListener  implements View.OnClickListener {
    public final int kind;
    public final FeedbackDialog feedbackDialog;

    public FeedbackButtonListener(FeedbackDialog feedbackDialog, int kind) {
        this.kind = kind;
        this.feedbackDialog = feedbackDialog;
    }


    @Override
    public final void onClick(View it) {
        String content;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
                feedbackDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
                feedbackDialog.dismiss();

                // The chosen reasons, then the typed text (kept in inputText), joined by "，".
                ArrayList<String> parts = new ArrayList<>();
                for (FeedbackItemBean item : feedbackDialog.selectedItems) {
                    if (item.getSelect()) {
                        parts.add(item.getTitle());
                    }
                }
                // Null or empty typed text is left out. Example: with no text and reasons A and C
                // selected, content is "A，C"; with nothing selected and no text, content is an
                // empty string.
                if (!TextUtils.isEmpty(feedbackDialog.inputText)) {
                    parts.add(feedbackDialog.inputText);
                }
                content = TextUtils.join("，", parts);
                // The returned Disposable is not kept. The consumers still reach the already
                // dismissed dialog's context to show their toast.
                ApiHelper.getInstance().getComplaint(
                                AppUtils.getUserData().getUserId(),
                                feedbackDialog.type,
                                content,
                                feedbackDialog.aiContent,
                                null
                        )
                        .subscribe(new ComplaintResultConsumer(feedbackDialog, 0), new ComplaintResultConsumer(feedbackDialog, 1));
                return;
        }
    }
}
