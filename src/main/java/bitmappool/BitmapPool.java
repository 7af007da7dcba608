/*
 * Contract for getting bitmaps of a width, height and config, giving them back, and trimming
 * memory by level.
 */
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapPool {

    Bitmap getDirty(final int w, final int h, final Bitmap.Config config);

    void trimMemory(final int level);

    Bitmap get(final int w, final int h, final Bitmap.Config config);

    void put(final Bitmap bitmap);
}
