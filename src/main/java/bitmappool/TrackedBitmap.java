/*
 * Per-bitmap record: a weak reference, a reference count starting at zero, and whether release may
 * pool it.
 */
package bitmappool;

import java.lang.ref.WeakReference;

public final class TrackedBitmap {
    public final WeakReference reference;
    public int count;
    public boolean pooled;

    public TrackedBitmap(final WeakReference reference, final boolean pooled) {
        this.reference = reference;
        this.count = 0;
        this.pooled = pooled;
    }
}
