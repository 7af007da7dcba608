package com.galvibex.generatemaster.activity;

import com.galvibex.generatemaster.databinding.ActPlayVideoBinding;

/**
 * Copies the player position to the seek bar and start label every 50 ms. It stops re-posting once
 * the player is null or h() is false, and must be posted again, as on state 3, to resume.
 */
public final class ProgressUpdater implements Runnable {
    public final PlayVideoActivity activity;

    public ProgressUpdater(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        PlayVideoActivity playVideoActivity = this.activity;
        com.google.android.exoplayer2.ExoPlayer f_2Var = playVideoActivity.player;
        if (f_2Var == null || !f_2Var.isPlaying()) {
            return;
        }
        com.google.android.exoplayer2.ExoPlayer g0_2Var = playVideoActivity.player;
        kotlin.jvm.internal.Intrinsics.checkNotNull(g0_2Var);
        int A = (int) g0_2Var.getCurrentPosition();
        ((ActPlayVideoBinding) playVideoActivity.getBinding()).seekBar.setProgress(A);
        ((ActPlayVideoBinding) playVideoActivity.getBinding()).startTime.setText(PlayVideoActivity.formatTime(A));
        // A 50 ms delay gives about 20 updates per second.
        playVideoActivity.handler.postDelayed(this, 50L);
    }
}
