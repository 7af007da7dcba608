/*
 * Handles the activity results and permission results of PreviewPictureActivity, with kind
 * choosing which. Kinds 0 and 1 follow a read-image permission request or a return from a launched
 * activity, and once access is granted they open PhotoListActivity through reportCameraLauncher.
 * Kind 2 adds a picked image path to the report dialog. Kind 3 and the default call savePhoneImg
 * once access is granted. Denials in kind 0 and the default store the refuse_read_pic_permission
 * flag through AppUtils.
 */
package com.galvibex.generatemaster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.galvibex.generatemaster.dialog.ReportDialog;
import com.galvibex.generatemaster.utils.AppUtils;

import java.util.Iterator;
import java.util.Map;

public final class PreviewPermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final PreviewPictureActivity activity;

    public PreviewPermissionCallback(PreviewPictureActivity previewPictureActivity, int i2) {
        this.kind = i2;
        this.activity = previewPictureActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                PreviewPictureActivity previewPictureActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i2 = PreviewPictureActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPictureActivity, "this$0");
                Dialog dialog = AppUtils.tipDialog;
                // The shared tip dialog from AppUtils is hidden, not dismissed, and only when it
                // exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = AppUtils.tipDialog;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dialog2);
                    dialog2.hide();
                }
                // A null result makes checkNotNull throw NullPointerException before any branch
                // runs.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ActivityResultLauncher launcher = previewPictureActivity.reportCameraLauncher;
                    // A missing launcher skips the photo list without any message, here and in
                    // kind 1.
                    if (launcher != null) {
                        launcher.launch(new Intent(previewPictureActivity, PhotoListActivity.class));
                        return;
                    }
                    return;
                }
                // A denial only stores refuse_read_pic_permission as true, and nothing is launched
                // or shown.
                AppUtils.putBoolean("refuse_read_pic_permission", true);
                return;
            case 1:
                PreviewPictureActivity previewPictureActivity2 = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = PreviewPictureActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPictureActivity2, "this$0");
                // API 33 and up checks READ_MEDIA_IMAGES and older versions READ_EXTERNAL_STORAGE.
                // Result code -1 is Activity.RESULT_OK and 0 from checkSelfPermission is
                // PERMISSION_GRANTED, so both an OK result and a current grant are required.
                String str = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                if (activityResult.getResultCode() == -1 && ContextCompat.checkSelfPermission(previewPictureActivity2, str) == 0) {
                    ActivityResultLauncher launcher2 = previewPictureActivity2.reportCameraLauncher;
                    if (launcher2 != null) {
                        launcher2.launch(new Intent(previewPictureActivity2, PhotoListActivity.class));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PreviewPictureActivity previewPictureActivity3 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i4 = PreviewPictureActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPictureActivity3, "this$0");
                if (activityResult2.getResultCode() == -1) {
                    // lazyOf wraps the dialog that getReportDialog has already returned, so the
                    // dialog is fetched right here and both getValue calls give the same instance.
                    kotlin.Lazy reportDialog = kotlin.LazyKt.lazyOf(previewPictureActivity3.getReportDialog());
                    if (((ReportDialog) reportDialog.getValue()).isShowing()) {
                        Intent intent = activityResult2.getData();
                        Uri data;
                        // A null intent, a null data Uri or a null path each end the branch
                        // without adding anything, as does a dialog that is not showing.
                        String path = (intent == null || (data = intent.getData()) == null) ? null : data.getPath();
                        if (path != null) {
                            ((ReportDialog) reportDialog.getValue()).addImage(path);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PreviewPictureActivity previewPictureActivity4 = this.activity;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i5 = PreviewPictureActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPictureActivity4, "this$0");
                // Like kind 1, API 33 and up checks READ_MEDIA_IMAGES, older versions
                // READ_EXTERNAL_STORAGE.
                if (activityResult3.getResultCode() == -1 && ContextCompat.checkSelfPermission(previewPictureActivity4, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    // savePhoneImg runs only with RESULT_OK and a current read permission, and
                    // otherwise nothing happens.
                    previewPictureActivity4.savePhoneImg();
                    return;
                }
                return;
            default:
                PreviewPictureActivity previewPictureActivity5 = this.activity;
                Map map = (Map) obj;
                int i6 = PreviewPictureActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPictureActivity5, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(map);
                // The result maps each requested permission to whether it was granted, and an
                // empty map leaves z2 true, so it counts as granted.
                boolean isEmpty = map.isEmpty();
                boolean z2 = true;
                if (!isEmpty) {
                    // The first false value ends the loop, so one grant and one denial give z2
                    // false and store the refusal flag.
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            z2 = false;
                            break;
                        }
                    }
                }
                if (z2) {
                    previewPictureActivity5.savePhoneImg();
                    return;
                } else {
                    AppUtils.putBoolean("refuse_read_pic_permission", true);
                    return;
                }
        }
    }
}
