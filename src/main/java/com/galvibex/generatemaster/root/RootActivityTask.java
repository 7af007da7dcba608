/*
 * Shows or dismisses the RootActivity's shared LoadingDialog: mode 0 shows it and any other mode
 * dismisses it. The dialog lives in the activity's dialog field, so repeated shows reuse one
 * instance, and a dismiss before any show does nothing.
 */
package com.galvibex.generatemaster.root;

import com.galvibex.generatemaster.dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RootActivityTask implements Runnable {

    public final RootActivity activity;

    public final int mode;

    public RootActivityTask(RootActivity rootActivity, int i) {
        this.mode = i;
        this.activity = rootActivity;
    }

    @Override
    public final void run() {
        int i = mode;
        RootActivity rootActivity = activity;
        switch (i) {
            case 0: {
                int initialState = RootActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(rootActivity, "this$0");
                // Created lazily on the first show, then kept for later show and dismiss calls.
                if (rootActivity.dialog == null) {
                    rootActivity.dialog = new LoadingDialog(rootActivity);
                }
                LoadingDialog loadingDialog = rootActivity.dialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                    return;
                }
                return;
            }
            default: {
                int initialState = RootActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(rootActivity, "this$0");
                LoadingDialog loadingDialog2 = rootActivity.dialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
