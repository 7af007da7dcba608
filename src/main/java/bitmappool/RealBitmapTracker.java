/*
 * Reference-counts bitmaps and, once an entry's count drops to zero or below while its pooled flag
 * is set, removes it, hands the bitmap to cache and posts an r_2 task for it on the main thread.
 * markPending sets or clears the flag, acquire raises the count and release lowers it; all three
 * are synchronized on the instance and share entries and trimCalls. Entries do not keep bitmaps
 * alive, and trimExpired prunes the collected ones after enough calls.
 */
package bitmappool;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.r_2;

import coil.memory.w_2;

import collection.SparseObjectArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import utils.ArraySearch;

/**
 * Counts references to bitmaps, keyed by identity hash code and held through {@link WeakReference}s.
 */
public final class RealBitmapTracker implements BitmapTracker {
    /**
     * Bound to the main looper when the class loads, so tasks posted from release run on the main
     * thread whichever thread called release.
     */
    public static final Handler mainHandler;
    /**
     * Counts trimExpired calls; it is only ever incremented, so once it passes 50 it stays past.
     */
    public int trimCalls;
    public final w_2 cache;
    public final BitmapPool pool;

    /**
     * Maps an identity hash code to a TrackedBitmap, one entry per key, so putting a second bitmap
     * with the same hash replaces the first.
     */
    public final SparseObjectArray entries;

    public RealBitmapTracker(final w_2 cache, final BitmapPool pool) {
        this.cache = cache;
        this.pool = pool;
        entries = new SparseObjectArray();
    }

    @Override
    public final synchronized void markPending(final Bitmap bitmap, final boolean isCached) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        final int identityHashCode = System.identityHashCode(bitmap);
        if (isCached) {
            // A cached bitmap that already has an entry keeps its flag and count; only a new entry
            // starts out pooled.
            if (findEntry(identityHashCode, bitmap) == null) {
                entries.put(identityHashCode, new TrackedBitmap(new WeakReference(bitmap), true));
            }
        } else {
            TrackedBitmap trackedBitmap;
            if ((trackedBitmap = findEntry(identityHashCode, bitmap)) == null) {
                trackedBitmap = new TrackedBitmap(new WeakReference(bitmap), false);
                entries.put(identityHashCode, trackedBitmap);
            }
            // A non-cached mark clears the flag even on an existing entry, and a later cached mark
            // leaves that entry alone, so release will not pool this bitmap while the entry lasts.
            trackedBitmap.pooled = false;
        }
        trimExpired();
    }

    @Override
    public final synchronized boolean release(final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        final int identityHashCode = System.identityHashCode(bitmap);
        final TrackedBitmap entry = this.findEntry(identityHashCode, bitmap);
        // An untracked bitmap, or one whose hash slot now belongs to another bitmap, returns false
        // and skips trimExpired.
        if (entry == null) {
            return false;
        }
        final TrackedBitmap trackedBitmap = entry;
        --trackedBitmap.count;
        // Example: one acquire then one release takes the count from 1 to 0, and with pooled set
        // this returns true. Without a prior acquire the count goes from 0 to -1, which also
        // qualifies.
        boolean pooled = entry.count <= 0 && entry.pooled;
        if (pooled) {
            // Removes the entry by overwriting its slot with DELETED and setting garbage; the key
            // and value arrays are not shifted here.
            final SparseObjectArray entries = this.entries;
            final int index = ArraySearch.binarySearch(entries.keys, entries.count, identityHashCode);
            if (index >= 0) {
                final Object[] values = entries.values;
                final Object deleted = SparseObjectArray.DELETED;
                if (values[index] != deleted) {
                    values[index] = deleted;
                    entries.garbage = true;
                }
            }
            // The entry is already gone, so a later acquire of this bitmap starts a new entry at
            // count zero with the flag cleared.
            cache.e(bitmap);
            RealBitmapTracker.mainHandler.post(new r_2(this, 8, bitmap));
        }
        trimExpired();
        return pooled;
    }

    @Override
    public final synchronized void acquire(final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        final int identityHashCode = System.identityHashCode(bitmap);
        TrackedBitmap trackedBitmap;
        if ((trackedBitmap = findEntry(identityHashCode, bitmap)) == null) {
            trackedBitmap = new TrackedBitmap(new WeakReference(bitmap), false);
            entries.put(identityHashCode, trackedBitmap);
        }
        ++trackedBitmap.count;
        trimExpired();
    }

    /**
     * Once 50 operations have passed, every call drops the entries whose bitmap has been collected.
     */
    public final void trimExpired() {
        // Post-increment: calls 1 to 50 see 0 to 49 and return, and the 51st and every later call
        // scan all entries.
        final int trimCalls = this.trimCalls++;
        if (trimCalls < 50) {
            return;
        }
        // Indexes are gathered first and then each slot is overwritten in place, which moves no
        // other value, so the gathered indexes stay valid.
        final ArrayList<Integer> list = new ArrayList<Integer>();
        final SparseObjectArray entries = this.entries;
        int i = 0;
        final int size = entries.size();
        if (size > 0) {
            int index = 0;
            while (true) {
                final int nextIndex = index + 1;
                if (((TrackedBitmap) entries.valueAt(index)).reference.get() == null) {
                    list.add(index);
                }
                if (nextIndex >= size) {
                    break;
                }
                index = nextIndex;
            }
        }
        final int lastIndex = list.size() - 1;
        if (lastIndex >= 0) {
            while (true) {
                final int next = i + 1;
                final int index = list.get(i).intValue();
                final Object[] values = entries.values;
                final Object deleted = SparseObjectArray.DELETED;
                if (values[index] != deleted) {
                    values[index] = deleted;
                    entries.garbage = true;
                }
                if (next > lastIndex) {
                    return;
                }
                i = next;
            }
        }
    }

    /**
     * Returns the entry only when its weak reference still points to this very bitmap; a collected
     * referent or another bitmap under the same hash gives null.
     */
    public final TrackedBitmap findEntry(final int identityHashCode, final Bitmap bitmap) {
        boolean b = false;
        final TrackedBitmap trackedBitmap = (TrackedBitmap) entries.get(identityHashCode, null);
        if (trackedBitmap != null && trackedBitmap.reference.get() == bitmap) {
            b = true;
        }
        return b ? trackedBitmap : null;
    }

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
