/*
 * Handles the result of an activity launched to pick a file, reads the returned Uri's path and
 * passes it on. Mode 0 expects an AiDialogueFragment and adds the path as an image to its report
 * dialog. Any other mode expects a TucsonVideoFragment and stores the path with setPhotoPath. A
 * mode that does not match the fragment's type fails with a ClassCastException on the cast.
 */
package com.galvibex.generatemaster.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvibex.generatemaster.dialog.ReportDialog;
import com.galvibex.generatemaster.root.RootFragment;

import kotlin.Lazy;

public final class FilePickResultCallback<O> implements ActivityResultCallback<O> {
    public final int mode;
    public final RootFragment fragment;

    public FilePickResultCallback(RootFragment var1, int mode) {
        this.mode = mode;
        this.fragment = var1;
    }

    @Override
    public final void onActivityResult(O value) {
        String path = null;
        switch(this.mode) {
            case 0: {
                AiDialogueFragment dialogueFragment = (AiDialogueFragment) this.fragment;
                ActivityResult result = (ActivityResult) value;
                // -1 is Activity.RESULT_OK. A cancelled pick, or a result with no data, leaves
                // everything unchanged.
                if (result.getResultCode() == -1) {
                    Lazy reportDialog = dialogueFragment.reportDialog;
                    // Reading the Lazy runs its initializer on first access, even when the dialog
                    // then turns out not to be showing.
                    ReportDialog dialog = (ReportDialog) reportDialog.getValue();
                    boolean showing = dialog != null && dialog.isShowing();
                    // The picked image only matters while the report dialog is open.
                    if (showing) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri uri = data.getData();
                            if (uri != null) {
                                // getPath returns only the Uri's path part. A Uri with no path
                                // leaves path null, and nothing is added.
                                path = uri.getPath();
                            }
                        }
                        if (path != null) {
                            // The dialog is read again from the same Lazy, which returns the value
                            // it already holds.
                            ReportDialog shownDialog = (ReportDialog) reportDialog.getValue();
                            if (shownDialog != null) {
                                shownDialog.addImage(path);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                TucsonVideoFragment videoFragment = (TucsonVideoFragment) this.fragment;
                ActivityResult result = (ActivityResult) value;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            path = uri.getPath();
                        }
                    }
                    if (path != null) {
                        videoFragment.setPhotoPath(path);
                    }
                }
                return;
            }
        }
    }
}
