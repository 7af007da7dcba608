/*
 * Handles three kinds of activity results on the player screen, chosen by the action code. Action
 * 0 takes a permission-request answer: it hides any visible tip dialog, then opens the photo list
 * through cropLauncher if permission was granted, or stores the refusal in preferences if not.
 * Action 1 opens the photo list only when the returned activity reported RESULT_OK and the
 * image-read permission is now held. Any other action adds a picked image's path to the report
 * dialog while that dialog is showing.
 */
package com.galvibex.generatemaster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.galvibex.generatemaster.dialog.ReportDialog;
import com.galvibex.generatemaster.utils.AppUtils;

public final class PlayVideoResultCallback implements ActivityResultCallback {
    public final int action;
    public final PlayVideoActivity activity;

    public PlayVideoResultCallback(PlayVideoActivity playVideoActivity, int i) {
        this.action = i;
        this.activity = playVideoActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.action;
        PlayVideoActivity playVideoActivity = this.activity;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                // The tip dialog is hidden whatever the answer, before the result is checked.
                Dialog dialog = AppUtils.tipDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = AppUtils.tipDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.hide();
                }
                // The Boolean must be non-null. A grant opens the photo list, while a denial
                // stores refuse_read_pic_permission as true.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ActivityResultLauncher launcher = playVideoActivity.cropLauncher;
                    // If cropLauncher is null, the grant leads to nothing.
                    if (launcher != null) {
                        launcher.launch(new Intent(playVideoActivity, PhotoListActivity.class));
                        return;
                    }
                    return;
                }
                AppUtils.putBoolean("refuse_read_pic_permission", true);
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                // Android 13 (API 33) replaced the storage read permission with READ_MEDIA_IMAGES,
                // so the permission checked depends on the SDK level.
                String str = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                // -1 is Activity.RESULT_OK and 0 is PackageManager.PERMISSION_GRANTED; both must
                // hold before the photo list opens.
                if (activityResult.getResultCode() == -1 && ContextCompat.checkSelfPermission(playVideoActivity, str) == 0) {
                    ActivityResultLauncher launcher2 = playVideoActivity.cropLauncher;
                    if (launcher2 != null) {
                        launcher2.launch(new Intent(playVideoActivity, PhotoListActivity.class));
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i4 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                // A result arriving after the report dialog was closed is ignored.
                if (activityResult2.getResultCode() == -1 && ((ReportDialog) playVideoActivity.getReportDialog()).isShowing()) {
                    Intent intent = activityResult2.getData();
                    Uri data;
                    // The path comes from the result Intent's data Uri; a missing Intent, Uri or
                    // path adds no image.
                    String path = (intent == null || (data = intent.getData()) == null) ? null : data.getPath();
                    if (path != null) {
                        ((ReportDialog) playVideoActivity.getReportDialog()).addImage(path);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
