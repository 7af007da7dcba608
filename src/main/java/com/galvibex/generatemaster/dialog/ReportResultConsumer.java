/*
 * Receives the outcome of the complaint request that ReportSubmitClickListener subscribes to:
 * index 0 takes the success value as a String, and index 1 takes the error as a Throwable.
 */
package com.galvibex.generatemaster.dialog;

import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReportResultConsumer implements Consumer {
    public final ReportDialog dialog;
    public final int index;

    public ReportResultConsumer(ReportDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        if (index == 0) {
            String result = (String) o;
            Toast.makeText(dialog.getContext(), result, Toast.LENGTH_SHORT).show();
            // Both paths run onFinish before dismiss, and dismiss also clears the report's images
            // and text, so the dialog reopens empty.
            if (dialog.onFinish != null) {
                dialog.onFinish.invoke();
            }
            new com.google.gson.Gson().toJson(result);
            dialog.dismiss();
        } else {
            Throwable e = (Throwable) o;
            Toast.makeText(dialog.getContext(), "举报失败", Toast.LENGTH_SHORT).show();
            e.getMessage();
            if (dialog.onFinish != null) {
                dialog.onFinish.invoke();
            }
            dialog.dismiss();
        }
    }
}
