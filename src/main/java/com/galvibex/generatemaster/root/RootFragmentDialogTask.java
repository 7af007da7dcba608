/*
 * Drives a RootFragment's LoadingDialog with the modes reversed from RootActivityTask: 0 dismisses
 * and any other value shows. The dialog is kept in the fragment's dialog field and reused across
 * calls, so only the first show creates it.
 */
package com.galvibex.generatemaster.root;

import androidx.fragment.app.FragmentActivity;

import com.galvibex.generatemaster.dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RootFragmentDialogTask implements Runnable {

    public final RootFragment fragment;

    public final int mode;

    public RootFragmentDialogTask(RootFragment rootFragment, int i) {
        this.mode = i;
        this.fragment = rootFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RootFragment rootFragment = this.fragment;
        switch (mode) {
            case 0: {
                int initialState = RootFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(rootFragment, "this$0");
                LoadingDialog loadingDialog = rootFragment.dialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                int initialState = RootFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(rootFragment, "this$0");
                // The dialog needs the host activity as its context. While the fragment is
                // detached, getActivity is null, so the field stays null and nothing is shown; a
                // later call tries to create it again.
                if (rootFragment.dialog == null) {
                    FragmentActivity activity = rootFragment.getActivity();
                    rootFragment.dialog = activity != null ? new LoadingDialog(activity) : null;
                }
                LoadingDialog loadingDialog2 = rootFragment.dialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.show();
                    return;
                }
                return;
            }
        }
    }
}
