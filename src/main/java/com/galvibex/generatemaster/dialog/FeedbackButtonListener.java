package com.galvibex.generatemaster.dialog;

import android.view.View;

import com.galvibex.generatemaster.databinding.DialogFeedbackBinding;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import checks.Checks;
import app.util.AppUtils;

/**
 * Kind 0 only closes the feedback dialog. Any other kind closes it and then submits the report.
 */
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
                Checks.checkParameterNotNull(feedbackDialog, "this$0");
                feedbackDialog.dismiss();
                return;
            default:
                Checks.checkParameterNotNull(feedbackDialog, "this$0");
                feedbackDialog.dismiss();

                // inputText and the typed text are joined with no separator, e.g. "" plus "abc"
                // gives "abc".
                content = feedbackDialog.inputText + ((DialogFeedbackBinding) feedbackDialog.getBinding()).editView.getText();
                // The result arrives after the dialog is dismissed. The returned Disposable is not
                // kept.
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
