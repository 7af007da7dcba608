/*
 * Shows a modal message that quotes the rejected content and closes on either of its two buttons;
 * its views come from DialogContentViolationBinding through RootDialog.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galvibex.generatemaster.databinding.DialogContentViolationBinding;
import com.galvibex.generatemaster.root.RootDialog;

/**
 * 内容违规
 */
public final class ContentViolationDialog extends RootDialog {

    /**
     * Read only in initView, so a value set after that does not change the shown text; the empty
     * default makes the message quote nothing.
     */
    public String violationText = "";

    public ContentViolationDialog(@NonNull Context context) {
        super(context, DialogContentViolationBinding::inflate);
    }

    @Override
    public final void initView() {
        ((DialogContentViolationBinding) getBinding()).letterviolationText.setText(
                String.format(
                        "您输入内容中包含违规内容，如下%s请修改后重试",
                        violationText
                )
        );

        ((DialogContentViolationBinding) getBinding()).close.setOnClickListener(new ContentViolationClickListener(this, 0));
        ((DialogContentViolationBinding) getBinding()).confirmBtn.setOnClickListener(new ContentViolationClickListener(this, 1));
    }
}
