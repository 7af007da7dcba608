/*
 * Serves the close and copy buttons of PlayVideoTipsDialog. Action 0 dismisses the dialog. Any
 * other action copies the dialog's content to the clipboard as plain text and shows a short toast
 * (length 0 is LENGTH_SHORT) saying the copy succeeded.
 */
package com.galvibex.generatemaster.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public final class PlayVideoTipsClickListener implements View.OnClickListener {
    public final int action;
    public final PlayVideoTipsDialog dialog;

    public PlayVideoTipsClickListener(PlayVideoTipsDialog playVideoTipsDialog, int action) {
        this.action = action;
        this.dialog = playVideoTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                PlayVideoTipsDialog playVideoTipsDialog = this.dialog;
                String content = playVideoTipsDialog.content;
                ClipboardManager clipboard = (ClipboardManager) playVideoTipsDialog.getContext().getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText("label", content);
                // If no clipboard service is returned, the copy is skipped, and the toast below is
                // shown either way.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(playVideoTipsDialog.getContext(), "复制成功", 0).show();
                return;
        }
    }
}
