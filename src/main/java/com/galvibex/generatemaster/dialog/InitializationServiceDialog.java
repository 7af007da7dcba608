/*
 * Shows a service notice for MainActivity. The constructor stores the CustomerServiceInvoker as
 * the Function0 onConfirm, and initView wires the confirm button to an IndexedClickListener built
 * with this dialog and index 7.
 */
package com.galvibex.generatemaster.dialog;

import com.galvibex.generatemaster.activity.CustomerServiceInvoker;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.databinding.DialogServiceInitializationBinding;
import com.galvibex.generatemaster.root.RootDialog;

import listener.IndexedClickListener;

public final class InitializationServiceDialog extends RootDialog {
    public static final int DEFAULT_FLAG = 0;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public InitializationServiceDialog(MainActivity mainActivity, CustomerServiceInvoker customerServiceInvoker) {
        super(mainActivity, InitializationServiceInflater.INSTANCE);
        // Unlike LoginTipsDialog, whose onConfirm can be reassigned, this callback is fixed at
        // construction.
        this.onConfirm = customerServiceInvoker;
    }

    @Override
    public final void initView() {
        ((DialogServiceInitializationBinding) getBinding()).confirmBtn.setOnClickListener(new IndexedClickListener(this, 7));
    }
}
