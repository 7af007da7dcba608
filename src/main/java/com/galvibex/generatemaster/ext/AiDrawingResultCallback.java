/*
 * Handles three kinds of activity result for the AI drawing fragment. Kind 0 takes a Boolean
 * permission result, and kind 1 takes an ActivityResult after which it re-checks the image-read
 * permission. Both of these open PhotoListActivity through the fragment's pickAlbumLauncher. Any
 * other kind takes an ActivityResult carrying an image URI and adds that image's path to the
 * fragment's report dialog, but only while that dialog is showing.
 */
package com.galvibex.generatemaster.ext;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.galvibex.generatemaster.activity.PhotoListActivity;
import com.galvibex.generatemaster.dialog.ReportDialog;
import com.galvibex.generatemaster.fragment.AIDrawingFragment;
import com.galvibex.generatemaster.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;

public final class AiDrawingResultCallback<O> implements ActivityResultCallback<O> {
    public final int kind;

    public final AIDrawingFragment fragment;

    public AiDrawingResultCallback(AIDrawingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(O obj) {
        int kind = this.kind;
        // Only the default branch uses this flag: it stays true only when the report dialog exists
        // and is currently showing.
        boolean showing = true;
        AIDrawingFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this_initLauncher");
                // tipDialog is a static dialog shared through AppUtils. It is hidden whatever the
                // answer, so it never stays over the album screen or the denied state.
                Dialog dialog = AppUtils.tipDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = AppUtils.tipDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.hide();
                }
                // A null result throws here. True means the permission was granted.
                Intrinsics.checkNotNull(it);
                if (it) {
                    Context it2 = fragment.getContext();
                    Intrinsics.checkNotNull(it2);
                    // If pickAlbumLauncher has not been registered yet, a grant opens nothing.
                    ActivityResultLauncher launcher = fragment.pickAlbumLauncher;
                    if (launcher != null) {
                        launcher.launch(new Intent(it2, PhotoListActivity.class));
                    }
                } else {
                    // A denial is saved under refuse_read_pic_permission, so the refusal outlives
                    // this screen.
                    AppUtils.putBoolean("refuse_read_pic_permission", true);
                }
                return;
            case 1:
                ActivityResult it3 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this_initLauncher");
                // From API 33 the media-specific image permission applies; older versions use the
                // storage read permission.
                String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                // -1 is RESULT_OK and 0 is PERMISSION_GRANTED, so the album opens only on an OK
                // result and only if the permission is granted now.
                if (it3.getResultCode() == -1) {
                    Context it4 = fragment.getContext();
                    Intrinsics.checkNotNull(it4);
                    if (ContextCompat.checkSelfPermission(it4, permission) == 0) {
                        Context it5 = fragment.getContext();
                        Intrinsics.checkNotNull(it5);
                        ActivityResultLauncher launcher2 = fragment.pickAlbumLauncher;
                        if (launcher2 != null) {
                            launcher2.launch(new Intent(it5, PhotoListActivity.class));
                        }
                    }
                }
                return;
            default:
                ActivityResult it6 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this_initLauncher");
                // Lazy.getValue creates the report dialog on first access. A result that arrives
                // while the dialog is missing or hidden is dropped.
                if (it6.getResultCode() == -1) {
                    Lazy reportDialog = fragment.reportDialog;
                    ReportDialog reportDialog2 = (ReportDialog) reportDialog.getValue();
                    if (reportDialog2 == null || !reportDialog2.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        Intent intent = it6.getData();
                        // The path comes from the returned Intent's data URI. A missing Intent,
                        // URI or path stops the chain, and nothing is added.
                        Uri data = intent != null ? intent.getData() : null;
                        String path = data != null ? data.getPath() : null;
                        if (path != null) {
                            ReportDialog reportDialog3 = (ReportDialog) reportDialog.getValue();
                            if (reportDialog3 != null) {
                                reportDialog3.addImage(path);
                            }
                        }
                    }
                }
                return;
        }
    }
}
