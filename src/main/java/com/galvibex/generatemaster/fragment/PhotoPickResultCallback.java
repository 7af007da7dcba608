/*
 * Handles three kinds of result that lead to PhotoListActivity, chosen by mode. Mode 0 receives a
 * permission answer as a Boolean: it hides AppUtils.permissionDialog, then opens the photo list on
 * grant or records the refusal. Modes 1 and 2 receive an ActivityResult and open the list only
 * when the result is OK and the image-read permission is now held. Mode 1 serves
 * AiDialogueFragment and mode 2 serves TucsonVideoFragment.
 */
package com.galvibex.generatemaster.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.galvibex.generatemaster.activity.PhotoListActivity;
import com.galvibex.generatemaster.root.RootFragment;
import com.galvibex.generatemaster.utils.AppUtils;

import androidx.core.content.ContextCompat;

public final class PhotoPickResultCallback<O> implements ActivityResultCallback<O> {
    public final int mode;
    public final Context context;
    public final RootFragment fragment;

    /**
     * Callers must pass mode 0 or 1 here. Mode 2 would cast the AiDialogueFragment to
     * TucsonVideoFragment and throw.
     */
    public PhotoPickResultCallback(Context context, AiDialogueFragment var2, int mode) {
        this.mode = mode;
        this.context = context;
        this.fragment = var2;
    }

    /**
     * Fixes mode 2, so the video fragment is always handled by the default branch.
     */
    public PhotoPickResultCallback(Context context, TucsonVideoFragment fragment) {
        this.mode = 2;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onActivityResult(O value) {
        String readStorage = "android.permission.READ_EXTERNAL_STORAGE";
        Context context = this.context;
        switch(this.mode) {
            case 0: {
                AiDialogueFragment dialogueFragment = (AiDialogueFragment) this.fragment;
                Boolean granted = (Boolean) value;
                Dialog dialog = AppUtils.permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = AppUtils.permissionDialog;
                    // The static dialog is hidden rather than dismissed, so the same instance
                    // stays in AppUtils.
                    shownDialog.hide();
                }
                // The Boolean is unboxed here, so a null result throws.
                if (granted) {
                    ActivityResultLauncher launcher = dialogueFragment.photoListLauncher;
                    // With a null launcher, a grant opens nothing.
                    if (launcher != null) {
                        launcher.launch(new Intent(context, PhotoListActivity.class));
                    }
                } else {
                    // Only refusals are stored; a later grant does not clear this flag here.
                    AppUtils.putBoolean("refuse_read_pic_permission", true);
                }
                return;
            }
            case 1: {
                AiDialogueFragment dialogueFragment = (AiDialogueFragment) this.fragment;
                ActivityResult result = (ActivityResult) value;
                // On API 34 the check is for READ_MEDIA_IMAGES, and on API 30 for
                // READ_EXTERNAL_STORAGE. A value of 0 is PackageManager.PERMISSION_GRANTED.
                String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : readStorage;
                if (result.getResultCode() == -1 && ContextCompat.checkSelfPermission(context, permission) == 0) {
                    ActivityResultLauncher launcher = dialogueFragment.photoListLauncher;
                    if (launcher != null) {
                        launcher.launch(new Intent(context, PhotoListActivity.class));
                    }
                }
                return;
            }
            default: {
                TucsonVideoFragment videoFragment = (TucsonVideoFragment) this.fragment;
                ActivityResult result = (ActivityResult) value;
                FragmentActivity activity = videoFragment.getActivity();
                // Checks the same API-dependent permission as mode 1, against the fragment's
                // activity, so a fragment without an activity skips the launch.
                if (activity != null && result.getResultCode() == -1
                        && ContextCompat.checkSelfPermission(activity, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : readStorage) == 0) {
                    ActivityResultLauncher launcher = videoFragment.permissionLauncher;
                    if (launcher != null) {
                        launcher.launch(new Intent(context, PhotoListActivity.class));
                    }
                }
                return;
            }
        }
    }
}
