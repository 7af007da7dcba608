/*
 * Carries ExoPlayer events from the player built in HotVideoDialog.initView back to that dialog's
 * view binding. The dialog registers a new instance after prepare and before setPlayWhenReady, so
 * the listener is in place before playback is started. Its only state is the dialog it was built
 * with.
 */
package com.galvibex.generatemaster.dialog;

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
import com.galvibex.generatemaster.databinding.DialogHotVideoBinding;

import java.util.List;

/**
 * Player listener of the hot video dialog; hides the cover image on
 * {@link #onRenderedFirstFrame()}.
 */
public final class HotVideoPlayerListener implements Player.Listener {
    /**
     * Strong reference to the dialog; onRenderedFirstFrame reaches the cover image through the
     * dialog's binding, so that binding must exist before it can run.
     */
    public final HotVideoDialog dialog;

    public HotVideoPlayerListener(HotVideoDialog hotVideoDialog) {
        this.dialog = hotVideoDialog;
    }

    /**
     * Every callback except onRenderedFirstFrame has an empty body, so this listener reacts to no
     * other player event.
     */
    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo first, Player.PositionInfo second, int value) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata data) {
    }

    @Override
    public final void onIsLoadingChanged(boolean flag) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    public final void J() {
    }

    /**
     * A playback error that comes before the first frame leaves the cover visible, because nothing
     * here reacts to it and onRenderedFirstFrame does not arrive.
     */
    @Override
    public final void onPlayerError(PlaybackException value) {
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
    }

    @Override
    public final void onPlaybackStateChanged(int value) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters value) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onCues(com.google.android.exoplayer2.text.CueGroup value) {
    }

    public final void h() {
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    public final void k(ExoPlaybackException error) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean flag) {
    }

    /**
     * ExoPlayer delivers this call on the player's application looper, the thread the player was
     * built on, and the view is changed on that same thread.
     */
    @Override
    public final void onRenderedFirstFrame() {
        // The binding is read when the callback fires rather than cached, so it reflects whatever
        // the dialog's getBinding returns at that moment.
        DialogHotVideoBinding binding = (DialogHotVideoBinding) this.dialog.getBinding();
        // 4 is View.INVISIBLE. Unlike GONE, the cover keeps its layout space, so nothing around it
        // moves when it disappears.
        binding.idHotVideoImage.setVisibility(4);
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int value) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean flag) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onVolumeChanged(float value) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }
}
