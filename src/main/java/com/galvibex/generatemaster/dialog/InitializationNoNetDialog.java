/*
 * Shows a no-network notice for MainActivity. The constructor keeps the MainActivityInvoker as the
 * Function0 onConfirm, and initView gives the confirm button an IndexedClickListener built with
 * this dialog and index 6.
 */
package com.galvibex.generatemaster.dialog;

import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.MainActivityInvoker;
import com.galvibex.generatemaster.databinding.DialogNoNetInitializationBinding;
import com.galvibex.generatemaster.root.RootDialog;

import listener.IndexedClickListener;

public final class InitializationNoNetDialog extends RootDialog {
    public static final int DEFAULT_FLAG = 0;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public InitializationNoNetDialog(MainActivity mainActivity, MainActivityInvoker mainActivityInvoker) {
        super(mainActivity, InitializationNoNetInflater.INSTANCE);
        // The field is final and assigned only here, so the callback cannot be replaced after
        // construction.
        this.onConfirm = mainActivityInvoker;
    }

    @Override
    public final void initView() {
        ((DialogNoNetInitializationBinding) getBinding()).confirmBtn.setOnClickListener(new IndexedClickListener(this, 6));
    }
}
