package com.galvibex.generatemaster.activity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.video.VideoSize;
import com.galvibex.generatemaster.databinding.ActPlayVideoBinding;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import java.util.List;

/**
 * Player listener for PlayVideoActivity. Kind 0 reacts only to z(). Any other kind reacts only to
 * k(), o() and x(). All other callbacks are empty.
 */
public final class PlayerEventListener implements Player.Listener {
    public final int kind;
    public final PlayVideoActivity activity;

    public PlayerEventListener(PlayVideoActivity playVideoActivity, int i2) {
        this.kind = i2;
        this.activity = playVideoActivity;
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onDeviceInfoChanged(DeviceInfo q_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onPositionDiscontinuity(Player.PositionInfo d2_2Var, Player.PositionInfo d2_2Var2, int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onMediaMetadataChanged(MediaMetadata i1_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onIsLoadingChanged(boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onSurfaceSizeChanged(int i2, int i3) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onVideoSizeChanged(VideoSize x_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onPlaybackParametersChanged(PlaybackParameters y1Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onMetadata(Metadata metadata) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onEvents(Player player, Player.Events b2_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onShuffleModeEnabledChanged(boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onRepeatModeChanged(int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters z_22) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onPlaybackSuppressionReasonChanged(int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onCues(CueGroup c_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onAudioSessionIdChanged(int i2) {
    }

    /**
     * A non-null error sends the activity to handlePlayError.
     */
    @Override // com.google.android.exoplayer2.c2_2
    public final void onPlayerError(PlaybackException exoPlaybackException) {
        switch (this.kind) {
            case 0:
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exoPlaybackException, "error");
                PlayVideoActivity.handlePlayError(this.activity);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onTracksChanged(Tracks w2_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onIsPlayingChanged(boolean z2) {
    }

    /**
     * Cancels the activity's pending dismiss.
     */
    @Override // com.google.android.exoplayer2.c2_2
    public final void onRenderedFirstFrame() {
        switch (this.kind) {
            case 0:
                return;
            default:
                this.activity.stopDelayDialog();
                return;
        }
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onMediaItemTransition(MediaItem g1_2Var, int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onAvailableCommandsChanged(Player.Commands a2_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onSkipSilenceEnabledChanged(boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onCues(List list) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onPlayWhenReadyChanged(boolean z2, int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onDeviceVolumeChanged(int i2, boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onVolumeChanged(float f2) {
    }

    /**
     * The error may be null here, and handlePlayError runs only when one is present.
     */
    @Override // com.google.android.exoplayer2.c2_2
    public final void onPlayerErrorChanged(PlaybackException exoPlaybackException) {
        switch (this.kind) {
            case 0:
                return;
            default:
                if (exoPlaybackException != null) {
                    PlayVideoActivity.handlePlayError(this.activity);
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void onPlaybackStateChanged(int i2) {
        switch (this.kind) {
            case 0:
                // Only state 3 is handled. Each report of it sets the bar limits again, posts
                // another ProgressUpdater and, while needDownload holds, starts a download.
                if (i2 == 3) {
                    PlayVideoActivity playVideoActivity = this.activity;
                    com.google.android.exoplayer2.ExoPlayer g0_2Var = playVideoActivity.player;
                    // Falls back to 0 without a player. The int cast wraps values above
                    // Integer.MAX_VALUE, for example 2147483648 becomes -2147483648.
                    long F = g0_2Var != null ? g0_2Var.getDuration() : 0L;
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).seekBar.setMax((int) F);
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).progressBar.setMax((int) F);
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).endTime.setText(PlayVideoActivity.formatTime((int) F));
                    // Starts the polling loop that ProgressUpdater keeps re-posting while the
                    // player reports h().
                    playVideoActivity.handler.post(new ProgressUpdater(playVideoActivity));
                    if (playVideoActivity.isRemote && !playVideoActivity.isLoaded) {
                        String str = playVideoActivity.videoUrl;
                        // isDownloading is set before subscribing. The body goes to
                        // PlayVideoConsumer kind 0 and errors go to
                        // ApiConsumers.ON_DOWNLOAD_ERROR.
                        playVideoActivity.isLoaded = true;
                        PlayVideoConsumer playVideoConsumer = new PlayVideoConsumer(playVideoActivity, 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ApiHelper.getInstance().getDownloadVideo(str).subscribe(playVideoConsumer, ResponseConsumer.errorHandler), "subscribe(...)");
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
