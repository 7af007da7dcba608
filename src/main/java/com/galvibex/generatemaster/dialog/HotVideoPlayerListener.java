package com.galvibex.generatemaster.dialog;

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
import com.galvibex.generatemaster.databinding.DialogHotVideoBinding;

import java.util.List;

/**
 * Player listener of the hot video dialog; hides the cover image on {@link #o()}.
 */
public final class HotVideoPlayerListener implements c2_2 {
    /**
     * Strong reference to the dialog; o() reaches the cover image through the dialog's binding, so
     * that binding must exist before o() can run.
     */
    public final HotVideoDialog dialog;

    public HotVideoPlayerListener(HotVideoDialog hotVideoDialog) {
        this.dialog = hotVideoDialog;
    }

    /**
     * Every callback except o() has an empty body, so this listener reacts to no other player
     * event.
     */
    @Override
    public final void B(com.google.android.exoplayer2.q_2 info) {
    }

    @Override
    public final void C(int value, d2_2 first, d2_2 second) {
    }

    @Override
    public final void D(i1_2 data) {
    }

    @Override
    public final void E(boolean flag) {
    }

    @Override
    public final void F(int first, int second) {
    }

    @Override
    public final void G(i5.x_2 value) {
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
    public final void Q(boolean flag) {
    }

    @Override
    public final void a(int value) {
    }

    @Override
    public final void b(d5.z_2 value) {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void f(t4.c_2 value) {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i(int value) {
    }

    /**
     * Playback errors reported through k and x are ignored here; nothing in this listener hides or
     * changes the cover when they arrive.
     */
    @Override
    public final void k(ExoPlaybackException error) {
    }

    @Override
    public final void l(w2_2 value) {
    }

    @Override
    public final void n(boolean flag) {
    }

    /**
     * The only callback with behaviour. Repeated calls are harmless because it just sets the same
     * visibility again.
     */
    @Override
    public final void o() {
        DialogHotVideoBinding binding = (DialogHotVideoBinding) this.dialog.getBinding();
        // 4 is View.INVISIBLE: the cover stops drawing but keeps its layout space, unlike GONE, so
        // surrounding views are not re-laid out.
        binding.idHotVideoImage.setVisibility(4);
    }

    @Override
    public final void q(g1_2 item, int value) {
    }

    @Override
    public final void r(a2_2 value) {
    }

    @Override
    public final void s(boolean flag) {
    }

    @Override
    public final void t(List list) {
    }

    @Override
    public final void u(int value, boolean flag) {
    }

    @Override
    public final void v(int value, boolean flag) {
    }

    @Override
    public final void w(float value) {
    }

    @Override
    public final void x(ExoPlaybackException error) {
    }

    @Override
    public final void z(int value) {
    }
}
