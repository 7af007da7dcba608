package com.galvibex.generatemaster.activity;

import com.galvibex.generatemaster.databinding.ActPlayVideoBinding;

/**
 * Copies the player position to the seek bar and start label every 50 ms. It stops re-posting once
 * the player is null or not playing, and must be posted again, as on STATE_READY, to resume.
 */
public final class ProgressUpdater implements Runnable {
    public final PlayVideoActivity activity;

    public ProgressUpdater(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        PlayVideoActivity playVideoActivity = this.activity;
        com.google.android.exoplayer2.ExoPlayer player = playVideoActivity.player;
        if (player == null || !player.isPlaying()) {
            return;
        }
        int position = (int) player.getCurrentPosition();
        ((ActPlayVideoBinding) playVideoActivity.getBinding()).seekBar.setProgress(position);
        ((ActPlayVideoBinding) playVideoActivity.getBinding()).startTime.setText(PlayVideoActivity.formatTime(position));
        // A 50 ms delay gives about 20 updates per second.
        playVideoActivity.handler.postDelayed(this, 50L);
    }
}
