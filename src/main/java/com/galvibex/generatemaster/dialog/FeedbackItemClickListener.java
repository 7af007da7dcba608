package com.galvibex.generatemaster.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * FeedbackAdapter's listener2: after a reason chip is flipped, the submit button of the dialog is
 * checked again, since a chip alone is enough to enable it.
 */
public final class FeedbackItemClickListener implements Function1<Object, Unit> {
    public final FeedbackDialog dialog;

    public FeedbackItemClickListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object item) {
        FeedbackDialog.refreshSubmitButton(dialog);
        return Unit.INSTANCE;
    }
}
