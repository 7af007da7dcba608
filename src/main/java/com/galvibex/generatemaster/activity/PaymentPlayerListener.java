package com.galvibex.generatemaster.activity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.a2_2;
import com.google.android.exoplayer2.b2_2;
import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.g1_2;
import com.google.android.exoplayer2.i1_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.w2_2;
import com.google.android.exoplayer2.y1;
import com.galvibex.generatemaster.databinding.ActivityPaymentPageBinding;

import java.util.List;

import text.CueGroup;

import trackselection.TrackSelectionParameters;

import video.VideoSize;

/**
 * Player listener with two modes. Mode 0 reacts only in z(int) and any other mode only in o(). All
 * other callbacks do nothing.
 */
public final class PaymentPlayerListener implements Player.Listener {
    public final int mode;
    public final PaymentPageActivity activity;

    public PaymentPlayerListener(PaymentPageActivity paymentPageActivity, int n) {
        this.mode = n;
        this.activity = paymentPageActivity;
    }

    @Override
    public final void B(com.google.android.exoplayer2.q_2 value) {
    }

    @Override
    public final void C(int n, d2_2 oldValue, d2_2 newValue) {
    }

    @Override
    public final void D(i1_2 value) {
    }

    @Override
    public final void E(boolean bl) {
    }

    @Override
    public final void F(int n, int n2) {
    }

    @Override
    public final void G(VideoSize videoSize) {
    }

    @Override
    public final void H(y1 value) {
    }

    @Override
    public final void I(Metadata metadata) {
    }

    @Override
    public final void J() {
    }

    @Override
    public final void N(b2_2 value) {
    }

    @Override
    public final void Q(boolean bl) {
    }

    @Override
    public final void a(int n) {
    }

    @Override
    public final void b(TrackSelectionParameters parameters) {
    }

    @Override
    public final void c(int n) {
    }

    @Override
    public final void f(CueGroup cueGroup) {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i(int n) {
    }

    @Override
    public final void k(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public final void l(w2_2 value) {
    }

    @Override
    public final void n(boolean bl) {
    }

    @Override
    public final void o() {
        // Mode 0 ignores this callback.
        switch (this.mode) {
            case 0: {
                return;
            }
            default: 
        }
        // Hides the thumbnail, where 8 is View.GONE. The rotation animation starts only while
        // musicEnabled is set.
        PaymentPageActivity paymentPageActivity = this.activity;
        ((ActivityPaymentPageBinding) paymentPageActivity.getBinding()).thumbnailImage.setVisibility(8);
        if (paymentPageActivity.musicEnabled) {
            paymentPageActivity.startRotationAnimation();
        }
    }

    @Override
    public final void q(g1_2 value, int n) {
    }

    @Override
    public final void r(a2_2 value) {
    }

    @Override
    public final void s(boolean bl) {
    }

    @Override
    public final void t(List list) {
    }

    @Override
    public final void u(int n, boolean bl) {
    }

    @Override
    public final void v(int n, boolean bl) {
    }

    @Override
    public final void w(float f) {
    }

    @Override
    public final void x(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public final void z(int n) {
        // Only mode 0 handles this callback.
        switch (this.mode) {
            default: {
                return;
            }
            case 0: 
        }
        // Only the value 4 can advance the selection. A null player or h() returning true stops
        // here.
        if (n != 4) return;
        PaymentPageActivity paymentPageActivity = this.activity;
        com.google.android.exoplayer2.f_2 player = paymentPageActivity.player;
        if (player == null || player.h()) return;
        // With videoRadio3 checked, the selection is not cycled, so the automatic advance stops at
        // that radio.
        if (((ActivityPaymentPageBinding) paymentPageActivity.getBinding()).videoRadioGroup.getCheckedRadioButtonId() == ((ActivityPaymentPageBinding) paymentPageActivity.getBinding()).videoRadio3.getId()) return;
        paymentPageActivity.cycleRadioSelection();
    }
}
