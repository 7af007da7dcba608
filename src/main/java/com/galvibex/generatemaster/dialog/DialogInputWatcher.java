package com.galvibex.generatemaster.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Watches a text box and hands the text to onText after every change (the feedback and report
 * dialogs, the chat input's send button).
 */
public final class DialogInputWatcher implements TextWatcher {
    public final Function1<String, Unit> onText;

    public DialogInputWatcher(Function1<String, Unit> onText) {
        this.onText = onText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onText.invoke(String.valueOf(s));
    }
}
