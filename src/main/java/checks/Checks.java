package checks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The picture and path checks that the upload and video code uses.
 */
public final class Checks {
    /** The longer side that a picture is sampled down to before it is uploaded. */
    private static final int MAX_UPLOAD_SIDE = 2048;

    private Checks() {
    }

    /** The power of two that brings the decoded bounds in opts within MAX_UPLOAD_SIDE. */
    public static int calculateInSampleSize(BitmapFactory.Options opts) {
        int sampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sampleSize > MAX_UPLOAD_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** A path of a file on this device, not a web address. */
    public static boolean isLocalFile(String path) {
        return path != null && !path.startsWith("http") && new File(path).isFile();
    }

    public static boolean isValidPath(String path) {
        return isLocalFile(path);
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** A decoded picture with a width and a height, so its aspect ratio can be taken. */
    public static boolean isValidImage(Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}
