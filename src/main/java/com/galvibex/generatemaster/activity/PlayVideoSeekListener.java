/*
 * Keeps the progress bar and the elapsed time label of PlayVideoActivity in step with its seek
 * bar.
 */
package com.galvibex.generatemaster.activity;

import android.widget.SeekBar;

import com.galvibex.generatemaster.databinding.ActPlayVideoBinding;

public final class PlayVideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayVideoActivity activity;

    public PlayVideoSeekListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change is mirrored, whether it comes from a drag or from code such as
        // ProgressUpdater, because fromUser is never checked.
        if (seekBar == null) {
            return;
        }
        PlayVideoActivity playVideoActivity = this.activity;
        ((ActPlayVideoBinding) playVideoActivity.getBinding()).progressBar.setProgress(seekBar.getProgress());
        ((ActPlayVideoBinding) playVideoActivity.getBinding()).startTime.setText(PlayVideoActivity.formatTime(seekBar.getProgress()));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting and stopping a drag only read the activity, so this listener never moves the
        // player's position itself.
        int i2 = PlayVideoActivity.DEFAULT_MODE;
        this.activity.getClass();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        int i2 = PlayVideoActivity.DEFAULT_MODE;
        this.activity.getClass();
    }
}
