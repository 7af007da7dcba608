/*
 * Shows a fixed custom toast on the player screen when run. Action 0 and every other action show
 * the same text, so the action code does not change what the user sees.
 */
package com.galvibex.generatemaster.activity;

import com.galvibex.generatemaster.utils.CommonUtilsKt;

public final class PlayVideoToastRunnable implements Runnable {
    public final int action;
    public final PlayVideoActivity activity;

    public PlayVideoToastRunnable(PlayVideoActivity playVideoActivity, int i) {
        this.action = i;
        this.activity = playVideoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        PlayVideoActivity playVideoActivity = this.activity;
        switch (i) {
            case 0:
                CommonUtilsKt.showCustomToast(playVideoActivity, "已保存相册");
                return;
            default:
                CommonUtilsKt.showCustomToast(playVideoActivity, "已保存相册");
                return;
        }
    }
}
