package com.galvibex.generatemaster.activity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.a2_2;
import com.google.android.exoplayer2.b2_2;
import com.google.android.exoplayer2.c2_2;
import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.g1_2;
import com.google.android.exoplayer2.i1_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.w2_2;
import com.google.android.exoplayer2.y1;
import com.galvibex.generatemaster.databinding.ActPlayVideoBinding;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import java.util.List;

/**
 * Player listener for PlayVideoActivity. Kind 0 reacts only to z(). Any other kind reacts only to
 * k(), o() and x(). All other callbacks are empty.
 */
public final class PlayerEventListener implements c2_2 {
    public final int kind;
    public final PlayVideoActivity activity;

    public PlayerEventListener(PlayVideoActivity playVideoActivity, int i2) {
        this.kind = i2;
        this.activity = playVideoActivity;
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void B(com.google.android.exoplayer2.q_2 q_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void C(int i2, d2_2 d2_2Var, d2_2 d2_2Var2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void D(i1_2 i1_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void E(boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void F(int i2, int i3) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void G(i5.x_2 x_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void H(y1 y1Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void I(Metadata metadata) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void J() {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void N(b2_2 b2_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void Q(boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void a(int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void b(d5.z_2 z_22) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void c(int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void f(t4.c_2 c_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void h() {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void i(int i2) {
    }

    /**
     * A non-null error sends the activity to handlePlayError.
     */
    @Override // com.google.android.exoplayer2.c2_2
    public final void k(ExoPlaybackException exoPlaybackException) {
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
    public final void l(w2_2 w2_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void n(boolean z2) {
    }

    /**
     * Cancels the activity's pending dismiss.
     */
    @Override // com.google.android.exoplayer2.c2_2
    public final void o() {
        switch (this.kind) {
            case 0:
                return;
            default:
                this.activity.cancelPendingDismiss();
                return;
        }
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void q(g1_2 g1_2Var, int i2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void r(a2_2 a2_2Var) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void s(boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void t(List list) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void u(int i2, boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void v(int i2, boolean z2) {
    }

    @Override // com.google.android.exoplayer2.c2_2
    public final void w(float f2) {
    }

    /**
     * The error may be null here, and handlePlayError runs only when one is present.
     */
    @Override // com.google.android.exoplayer2.c2_2
    public final void x(ExoPlaybackException exoPlaybackException) {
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
    public final void z(int i2) {
        switch (this.kind) {
            case 0:
                // Only state 3 is handled. Each report of it sets the bar limits again, posts
                // another ProgressUpdater and, while needDownload holds, starts a download.
                if (i2 == 3) {
                    PlayVideoActivity playVideoActivity = this.activity;
                    com.google.android.exoplayer2.g0_2 g0_2Var = playVideoActivity.player;
                    // Falls back to 0 without a player. The int cast wraps values above
                    // Integer.MAX_VALUE, for example 2147483648 becomes -2147483648.
                    long F = g0_2Var != null ? g0_2Var.F() : 0L;
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).seekBar.setMax((int) F);
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).progressBar.setMax((int) F);
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).endTime.setText(PlayVideoActivity.formatTime((int) F));
                    // Starts the polling loop that ProgressUpdater keeps re-posting while the
                    // player reports h().
                    playVideoActivity.handler.post(new ProgressUpdater(playVideoActivity));
                    if (playVideoActivity.needDownload) {
                        String str = playVideoActivity.videoUrl;
                        // isDownloading is set before subscribing. The body goes to
                        // PlayVideoConsumer kind 0 and errors go to
                        // ApiConsumers.ON_DOWNLOAD_ERROR.
                        playVideoActivity.isDownloading = true;
                        PlayVideoConsumer playVideoConsumer = new PlayVideoConsumer(playVideoActivity, 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ApiHelper.getInstance().getDownloadVideo(str).subscribe(playVideoConsumer, ApiConsumers.ON_DOWNLOAD_ERROR), "subscribe(...)");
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
