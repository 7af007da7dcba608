/*
 * Handles every tap in ReportDialog by index: 0 closes it, 1 submits the report, 2 and 3 pick
 * images for slots 0 and 1, and any other index picks slot 2. Submitting re-encodes each local
 * image as a JPEG in the cache directory and keeps other paths as they are. It then sends them
 * with the text through ApiHelper.getComplaint, whose result and error go to ReportResultConsumer.
 * An IOException while writing a file is rethrown unchecked and stops the submit.
 */
package com.galvibex.generatemaster.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galvibex.generatemaster.MasterApp;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import checks.Checks;
import app.util.AppUtils;

public final class ReportSubmitClickListener implements View.OnClickListener {

    public final ReportDialog dialog;
    public final int index;

    public ReportSubmitClickListener(ReportDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            if (index == 0) {
                dialog.dismiss();
            } else if (index == 1) {
                // canSubmit comes from ReportDialog's text watcher; while it is false the tap does
                // nothing.
                if (dialog.canSubmit) {
                    if (dialog.onSubmit != null) {
                        // onSubmit runs before the images are processed and the request is made.
                        dialog.onSubmit.invoke();
                    }
                    int userId = AppUtils.getUserData().getUserId();
                    ArrayList<String> reportImages = new ArrayList<>();
                    for (String path : (ArrayList<String>) dialog.imagePaths) {
                        if (Checks.isLocalFile(path)) {
                            List<String> pathParts = kotlin.text.StringsKt.split(path, new String[]{"/"}, false, 0);
                            // The copy keeps the original file name, taken as the part after the
                            // last slash; for example, /a/b/img.png gives img.png.
                            String fileName = (String) kotlin.collections.CollectionsKt.last(pathParts);

                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            // decodeFile fills only opts.outWidth and opts.outHeight, which
                            // calculateInSampleSize(opts) reads.
                            BitmapFactory.decodeFile(path, opts);

                            // A sample size above 1 decodes fewer pixels, so large pictures take
                            // less memory; for example, 2 halves both the width and the height.
                            opts.inSampleSize = Checks.calculateInSampleSize(opts);
                            opts.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
                            // A file that is no picture is left out of the report.
                            if (bitmap == null) continue;

                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                            int quality = 100;
                            bitmap.compress(format, quality, outputStream);

                            // Re-encodes in steps of 5 while the JPEG exceeds 4 MiB (4194304
                            // bytes) and quality is above 10. Quality goes 100, 95 and so on, and
                            // at worst stops at 10 even if the result is still larger. reset drops
                            // the previous attempt's bytes first.
                            while (outputStream.toByteArray().length > (4 * 1024 * 1024L) && quality > 10) {
                                outputStream.reset();
                                quality -= 5;
                                bitmap.compress(format, quality, outputStream);
                            }

                            // Written to the app cache directory under the original name,
                            // replacing any file already there with that name.
                            File cacheDir = MasterApp.instance.getCacheDir();
                            File savedFile = new File(cacheDir, fileName);
                            FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
                            fileOutputStream.write(outputStream.toByteArray());
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            // The bitmap's pixel memory is freed as soon as its bytes are written.
                            bitmap.recycle();
                            reportImages.add(savedFile.getPath());
                        } else {
                            reportImages.add(path);
                        }
                    }

                    // ReportResultConsumer index 0 handles the success value and index 1 the
                    // error; both close the dialog.
                    ApiHelper.getInstance()
                            .getComplaint(
                                    userId,
                                    dialog.complaintType,
                                    ((com.galvibex.generatemaster.databinding.DialogReportInfoBinding) dialog.getBinding()).editView.getText().toString(),
                                    dialog.targetId,
                                    reportImages
                            )
                            .subscribe(
                                    new ReportResultConsumer(dialog, 0),
                                    new ReportResultConsumer(dialog, 1)
                            );
                }
            } else if (index == 2) {
                dialog.pickImage(0);
            } else if (index == 3) {
                dialog.pickImage(1);
            } else {
                dialog.pickImage(2);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception is thrown as
        // is. The RuntimeException return type only lets callers write throw, which is never
        // reached.
        throw (T) thrown;
    }
}
