/*
 * Runs one of two small tasks, chosen by kind. Kind 0 resets the guide to its first page and
 * resumes that page's video player. Any other kind clears the exitPending flag on MainActivity.
 * The host must be the activity the kind expects, or run() throws ClassCastException.
 */
package com.galvibex.generatemaster.activity;

import com.google.android.exoplayer2.ExoPlayer;
import com.galvibex.generatemaster.adapter.GuidePagerAdapter;
import com.galvibex.generatemaster.fragment.GuideVideoFragment;
import com.galvibex.generatemaster.root.RootActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GuideMainRunnable implements Runnable {

    // Selects which task this runnable performs.
    public final int kind;

    public final RootActivity host;

    public GuideMainRunnable(RootActivity host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RootActivity host = this.host;
        switch (i) {
            case 0:
                GuideActivity guideActivity = (GuideActivity) host;
                int i2 = GuideActivity.defaultCode;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                // currentPosition is reset before the adapter is checked, so it changes even when
                // the adapter is unassigned and the next lines throw.
                guideActivity.currentPosition = 0;
                GuidePagerAdapter guidePagerAdapter = guideActivity.adapter;
                if (guidePagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Only the fragment cached at position 0 is touched; if that page has no fragment
                // yet, or its player is still null, nothing plays and no error is raised.
                GuideVideoFragment guideVideoFragment = (GuideVideoFragment) guidePagerAdapter.fragmentsByPosition.get(0);
                if (guideVideoFragment != null) {
                    ExoPlayer exoPlayer = guideVideoFragment.player;
                    if (exoPlayer != null) {
                        // Resumes playback of the first page's video.
                        exoPlayer.setPlayWhenReady(true);
                        return;
                    }
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) host;
                int i9 = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only the flag is cleared; nothing else on the activity changes.
                mainActivity.exitPending = false;
                return;
        }
    }
}
