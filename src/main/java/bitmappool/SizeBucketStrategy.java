/*
 * Pools bitmaps by allocation size and serves a request with a pooled bitmap of at least the
 * needed bytes and at most four times them, reconfigured to the requested width, height and
 * config. Each size has a group whose list holds its bitmaps; get moves the used group next to the
 * head and put adds new groups just before it. sizeCounts mirrors how many bitmaps each size holds
 * so ceilingKey can find the smallest fitting size, and put and get must keep both structures in
 * step.
 */
package bitmappool;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.collections.q_2;

import linked.LinkedEntry;

import kotlin.jvm.internal.Intrinsics;

import utils.BitmapUtils;
import utils.ContextFileUtils;

/**
 * A {@link BitmapStrategy} that groups {@link Bitmap}s by allocation size and reconfigures a reused one to the
 * requested size and {@link Bitmap.Config}.
 */
public final class SizeBucketStrategy implements BitmapStrategy {
    /**
     * groups.c maps a size to its LinkedEntry and groups.b is the head entry the groups are linked
     * around.
     */
    public final k_2 groups = new k_2(9);
    /**
     * Size to number of pooled bitmaps of that size; a key exists only while its count is
     * positive.
     */
    public final TreeMap sizeCounts = new TreeMap();

    /**
     * Called after a bitmap leaves a group; a count of 1 removes the key so ceilingKey stops
     * offering that size.
     */
    public final void decrementSize(final int key) {
        final int intValue = (int) q_2.J((Map)this.sizeCounts, key);
        if (intValue == 1) {
            sizeCounts.remove(key);
        } else {
            sizeCounts.put(key, intValue - 1);
        }
    }

    @Override
    public final Bitmap get(final int w, final int h, final Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Bytes needed: width times height times bytes per pixel (1 for ALPHA_8, 2 for RGB_565 and
        // ARGB_4444, 8 for RGBA_F16 from API 26, otherwise 4). Example: 100 x 50 in ARGB_8888
        // gives 20000.
        final int n = w * h * (config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) ? 8 : 4);
        // A larger size is only taken when it is at most four times the requested one.
        final Integer value = (Integer) this.sizeCounts.ceilingKey(n);
        Integer n2;
        if (value != null) {
            Integer value2;
            // Example: with n at 20000, a pooled size of 60000 is used, but 90000 exceeds 80000
            // and the lookup falls back to exactly 20000, which may hold nothing.
            if (value > n * 4) {
                value2 = null;
            } else {
                value2 = value;
            }
            if (value2 != null) {
                n2 = value2;
            } else {
                n2 = n;
            }
        } else {
            n2 = n;
        }
        final k_2 groups = this.groups;
        final Map groupsByKey = (HashMap) groups.c;
        // A miss creates and keeps an empty group, so a get for an unseen size adds one to groups.
        Object found = groupsByKey.get(n2);
        if (found == null) {
            found = new LinkedEntry(n2);
            groupsByKey.put(n2, found);
        }
        final LinkedEntry a2 = (LinkedEntry) found;
        // Unlink the group and put it right after the head.
        final LinkedEntry c = a2.prev;
        final LinkedEntry d = a2.next;
        c.getClass();
        Intrinsics.checkNotNullParameter(d, "<set-?>");
        c.next = d;
        final LinkedEntry d1 = a2.next;
        final LinkedEntry c1 = a2.prev;
        d1.getClass();
        Intrinsics.checkNotNullParameter(c1, "<set-?>");
        d1.prev = c1;
        final LinkedEntry head = (LinkedEntry) groups.b;
        Intrinsics.checkNotNullParameter(head, "<set-?>");
        a2.prev = head;
        final LinkedEntry d2 = ((LinkedEntry) groups.b).next;
        Intrinsics.checkNotNullParameter(d2, "<set-?>");
        a2.next = d2;
        d2.prev = a2;
        final LinkedEntry c2 = a2.prev;
        c2.getClass();
        c2.next = a2;
        // Takes the most recently put bitmap of the group; an empty or missing list yields null.
        final ArrayList list = a2.values;
        Bitmap bitmap;
        if (list != null && !list.isEmpty()) {
            bitmap = (Bitmap) list.remove(ContextFileUtils.lastIndex(list));
        } else {
            bitmap = null;
        }
        // The count is lowered only on a hit; n2 is never below n, so the reused bitmap was filed
        // under at least the bytes reconfigure needs.
        if (bitmap != null) {
            this.decrementSize(n2);
            bitmap.reconfigure(w, h, config);
        }
        return bitmap;
    }

    @Override
    public final void put(final Bitmap bitmap) {
        // Keyed by BitmapUtils.allocationSize, the value that get compares its byte count n
        // against.
        final int key = BitmapUtils.allocationSize(bitmap);
        final Integer boxedKey = key;
        final k_2 groups = this.groups;
        final Map groupsByKey = (HashMap) groups.c;
        Object value = groupsByKey.get(boxedKey);
        if (value == null) {
            final LinkedEntry a2 = new LinkedEntry(boxedKey);
            value = a2;
            // Unlink the new group and put it right before the head.
            final LinkedEntry c = a2.prev;
            final LinkedEntry d = a2.next;
            c.getClass();
            Intrinsics.checkNotNullParameter(d, "<set-?>");
            c.next = d;
            final LinkedEntry d2 = a2.next;
            final LinkedEntry c2 = a2.prev;
            d2.getClass();
            Intrinsics.checkNotNullParameter(c2, "<set-?>");
            d2.prev = c2;
            final LinkedEntry tail = ((LinkedEntry) groups.b).prev;
            Intrinsics.checkNotNullParameter(tail, "<set-?>");
            a2.prev = tail;
            final LinkedEntry head = (LinkedEntry) groups.b;
            Intrinsics.checkNotNullParameter(head, "<set-?>");
            a2.next = head;
            head.prev = a2;
            final LinkedEntry c3 = a2.prev;
            c3.getClass();
            c3.next = a2;
            groupsByKey.put(boxedKey, value);
        }
        final LinkedEntry a4 = (LinkedEntry)value;
        // Value lists are created on first put; get treats a null list as empty.
        if (a4.values == null) {
            a4.values = new ArrayList();
        }
        a4.values.add(bitmap);
        final Integer count = (Integer)sizeCounts.get(key);
        int i;
        if (count == null) {
            i = 0;
        } else {
            i = count;
        }
        // A new size starts at 1 and each put adds one, matching each bitmap added to the group.
        sizeCounts.put(key, i + 1);
    }

    @Override
    public final String toString() {
        return "SizeStrategy: entries=" + this.groups + ", sizes=" + this.sizeCounts;
    }
}
