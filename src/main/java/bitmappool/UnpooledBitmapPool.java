/*
 * Pool that keeps nothing: get and getDirty both allocate a new mutable bitmap, put recycles the
 * bitmap at once, and trimMemory does nothing.
 */
package bitmappool;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import utils.BitmapUtils;

public final class UnpooledBitmapPool implements BitmapPool {

    @Override
    public final Bitmap getDirty(final int w, final int h, final Bitmap.Config c) {
        Intrinsics.checkNotNullParameter(c, "config");
        // The double negation leaves isHardware unchanged: a hardware config is refused because
        // createBitmap here gives a mutable bitmap.
        if (!!BitmapUtils.isHardware(c)) {
            throw new IllegalArgumentException("Cannot create a mutable hardware bitmap.".toString());
        }
        final Bitmap bitmap = Bitmap.createBitmap(w, h, c);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, height, config)");
        return bitmap;
    }

    @Override
    public final void trimMemory(final int level) {}

    @Override
    public final Bitmap get(final int w, final int h, final Bitmap.Config c) {
        Intrinsics.checkNotNullParameter(c, "config");
        return getDirty(w, h, c);
    }

    @Override
    public final void put(final Bitmap bitmap) {
        bitmap.recycle();
    }
}
