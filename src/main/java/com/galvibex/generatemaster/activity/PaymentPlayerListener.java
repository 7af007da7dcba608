/*
 * Connects ExoPlayer events to PaymentPageActivity. When the first frame renders, it hides the
 * thumbnail image and, if musicEnabled is set, starts the rotation animation. When playback ends,
 * it calls cycleRadioSelection unless videoRadio3 is the checked button. The activity's binding,
 * player and musicEnabled are read when each event fires, so the listener always sees the
 * activity's current state.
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
import com.galvibex.generatemaster.databinding.ActivityPaymentPageBinding;

import java.util.List;

import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.video.VideoSize;

/**
 * Player listener with two modes. Mode 0 reacts only in onPlaybackStateChanged and any other mode
 * only in onRenderedFirstFrame. All other callbacks do nothing.
 */
public final class PaymentPlayerListener implements Player.Listener {
    /**
     * Any value other than 0 behaves the same, because both active callbacks test only for 0.
     */
    public final int mode;
    public final PaymentPageActivity activity;

    public PaymentPlayerListener(PaymentPageActivity paymentPageActivity, int n) {
        this.mode = n;
        this.activity = paymentPageActivity;
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldValue, Player.PositionInfo newValue, int n) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void onIsLoadingChanged(boolean bl) {
    }

    @Override
    public final void onSurfaceSizeChanged(int n, int n2) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onEvents(Player player, Player.Events value) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean bl) {
    }

    @Override
    public final void onRepeatModeChanged(int n) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int n) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onAudioSessionIdChanged(int n) {
    }

    /**
     * Playback errors are ignored, so a failed video neither hides the thumbnail nor advances the
     * selection.
     */
    @Override
    public final void onPlayerError(PlaybackException exoPlaybackException) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onIsPlayingChanged(boolean bl) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        // The switch returns for mode 0, and every other mode drops out of it to the code below.
        switch (this.mode) {
            case 0: {
                return;
            }
            default: 
        }
        PaymentPageActivity paymentPageActivity = this.activity;
        ((ActivityPaymentPageBinding) paymentPageActivity.getBinding()).thumbnailImage.setVisibility(8);
        // musicEnabled is read when the frame arrives, not when the listener is built.
        if (paymentPageActivity.musicEnabled) {
            paymentPageActivity.startRotationAnimation();
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem value, int n) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean bl) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean bl, int n) {
    }

    @Override
    public final void onDeviceVolumeChanged(int n, boolean bl) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException exoPlaybackException) {
    }

    @Override
    public final void onPlaybackStateChanged(int n) {
        // default is listed first, but only mode 0 falls out of the switch to the checks below.
        switch (this.mode) {
            default: {
                return;
            }
            case 0: 
        }
        // Only STATE_ENDED can advance the selection. A null player or one still playing stops
        // here.
        if (n != Player.STATE_ENDED) return;
        PaymentPageActivity paymentPageActivity = this.activity;
        com.google.android.exoplayer2.ExoPlayer player = paymentPageActivity.player;
        if (player == null || player.isPlaying()) return;
        // When videoRadio3 is checked, the ended video leaves the selection as it is. With any
        // other button checked, the selection advances. If nothing is checked, the group reports
        // -1, which never equals videoRadio3's id, so the selection also advances.
        if (((ActivityPaymentPageBinding) paymentPageActivity.getBinding()).videoRadioGroup.getCheckedRadioButtonId() == ((ActivityPaymentPageBinding) paymentPageActivity.getBinding()).videoRadio3.getId()) return;
        paymentPageActivity.cycleRadioSelection();
    }
}
