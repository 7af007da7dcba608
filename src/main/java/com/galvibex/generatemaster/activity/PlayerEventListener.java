/*
 * Connects player callbacks to PlayVideoActivity's screen. With kind 0 it waits for the ready
 * state to size the seek bar, progress bar and end label to the video duration, then starts
 * position polling and a one-time download of a remote video. With any other kind it sends player
 * errors to handlePlayError and closes the loading dialog once the first frame appears. Both kinds
 * read and write the activity's player, binding, handler and isRemote and isLoaded flags directly.
 */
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
 * Player listener for PlayVideoActivity. Kind 0 reacts only to onPlaybackStateChanged. Any other
 * kind reacts only to onPlayerError, onRenderedFirstFrame and onPlayerErrorChanged. All other
 * callbacks are empty.
 */
public final class PlayerEventListener implements Player.Listener {
    public final int kind;
    public final PlayVideoActivity activity;

    /**
     * Only player is null-checked in the callbacks below, while the binding and handler are used
     * as they are.
     */
    public PlayerEventListener(PlayVideoActivity playVideoActivity, int kind) {
        this.kind = kind;
        this.activity = playVideoActivity;
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // With kind 0 the error is dropped, and only other kinds call handlePlayError, which
        // receives the activity but not the error itself.
        switch (this.kind) {
            case 0:
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                PlayVideoActivity.handlePlayError(this.activity);
                return;
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    /**
     * Closes the activity's loading dialog.
     */
    @Override
    public final void onRenderedFirstFrame() {
        switch (this.kind) {
            case 0:
                return;
            default:
                this.activity.stopDelayDialog();
                return;
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // A null error here means a previous error was cleared and is ignored, and a
                // non-null error calls handlePlayError just as onPlayerError does.
                if (error != null) {
                    PlayVideoActivity.handlePlayError(this.activity);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (this.kind) {
            case 0:
                // Only STATE_READY is handled. Each report of it sets the bar limits again, posts
                // another ProgressUpdater and, until a remote video is downloaded, downloads it.
                if (playbackState == Player.STATE_READY) {
                    // The duration is in milliseconds and is narrowed to int to match the
                    // positions ProgressUpdater writes, and it stays exact only below
                    // Integer.MAX_VALUE, about 24.8 days.
                    PlayVideoActivity playVideoActivity = this.activity;
                    com.google.android.exoplayer2.ExoPlayer player = playVideoActivity.player;
                    // With no player the duration falls back to 0, which sets both maxima to 0 and
                    // shows formatTime(0) as the end time.
                    long duration = player != null ? player.getDuration() : 0L;
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).seekBar.setMax((int) duration);
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).progressBar.setMax((int) duration);
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).endTime.setText(PlayVideoActivity.formatTime((int) duration));
                    // Starts the polling loop that ProgressUpdater keeps re-posting while the
                    // player is playing.
                    playVideoActivity.handler.post(new ProgressUpdater(playVideoActivity));
                    // The download starts only for a remote video that is not yet loaded, so later
                    // ready reports, such as after buffering, skip it.
                    if (playVideoActivity.isRemote && !playVideoActivity.isLoaded) {
                        String str = playVideoActivity.videoUrl;
                        // isLoaded is set before subscribing. The body goes to
                        // PlayVideoConsumer kind 0 and errors go to
                        // ResponseConsumer.errorHandler.
                        playVideoActivity.isLoaded = true;
                        PlayVideoConsumer playVideoConsumer = new PlayVideoConsumer(playVideoActivity, 0);
                        // The check throws NullPointerException if subscribe returns null, and the
                        // request starts as soon as subscribe is called.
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
