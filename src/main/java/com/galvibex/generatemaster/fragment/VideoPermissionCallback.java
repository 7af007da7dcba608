/*
 * Handles the permission answer for TucsonVideoFragment. It hides the shared permission dialog and
 * marks is_video_permission_first as true. It then opens PhotoListActivity through the fragment's
 * permissionLauncher on grant, or records refuse_read_pic_permission on denial.
 */
package com.galvibex.generatemaster.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.galvibex.generatemaster.activity.PhotoListActivity;
import com.galvibex.generatemaster.utils.AppUtils;

public final class VideoPermissionCallback implements ActivityResultCallback {
    public final Context context;
    public final TucsonVideoFragment fragment;

    public VideoPermissionCallback(Context var1, TucsonVideoFragment var2) {
        this.context = var1;
        this.fragment = var2;
    }

    @Override
    public final void onActivityResult(Object value) {
        // The Boolean is unboxed directly, so a null result throws a NullPointerException.
        boolean granted = (Boolean) value;
        Dialog dialog = AppUtils.permissionDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = AppUtils.permissionDialog;
            shownDialog.hide();
        }
        // This flag is set on both outcomes, as soon as any answer comes back.
        AppUtils.putBoolean("is_video_permission_first", true);
        if (granted) {
            ActivityResultLauncher launcher = this.fragment.permissionLauncher;
            Context context = this.context;
            if (launcher != null) {
                launcher.launch(new Intent(context, PhotoListActivity.class));
            }
        } else {
            AppUtils.putBoolean("refuse_read_pic_permission", true);
        }
    }
}
