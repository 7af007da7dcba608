/*
 * Tracker that keeps no state: each method only throws when handed a null bitmap, and release
 * always returns false, the same answer RealBitmapTracker gives for a bitmap it does not track.
 */
package bitmappool;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpBitmapTracker implements BitmapTracker {
    /**
     * Shared instance built once when the class loads.
     */
    public static final NoOpBitmapTracker INSTANCE;

    static {
        INSTANCE = new NoOpBitmapTracker();
    }

    @Override
    public final void markPending(final Bitmap bitmap, final boolean isCached) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }

    @Override
    public final boolean release(final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        return false;
    }

    @Override
    public final void acquire(final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }
}
