// Stand-in for the FFmpegCommand library (com.coder.ffmpeg), written from the app's callers,
// because FFmpegCommand is not on Maven Central. There is no ffmpeg here: the command line is
// parsed and carried out with Android's own APIs as far as they reach.
package com.coder.ffmpeg.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import com.coder.ffmpeg.call.IFFmpegCallBack;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FFmpegCommand {
    private static final int ERROR_COMMAND = 1, ERROR_INPUT = 2, ERROR_OUTPUT = 3;
    /** Options that take no value; every other "-option" consumes the next argument. */
    private static final List<String> FLAGS = Arrays.asList("-y", "-n", "-an", "-vn", "-sn", "-dn");

    private FFmpegCommand() {}

    /**
     * Runs the command synchronously on the calling thread; every callback arrives before this
     * returns. (The app's callbacks post their results to the UI thread themselves.)
     *
     * An image input (anything BitmapFactory can decode) gets the second input drawn over it at
     * the filter's "overlay=x:y" position (bottom-right corner when no overlay is given) and is
     * written in the format named by the output's extension (.png, .jpg/.jpeg, .webp). A video
     * input cannot be re-encoded without a codec, so it is copied to the output unchanged: the
     * watermark and the codec options are ignored.
     */
    public static void runCmd(String[] cmd, IFFmpegCallBack cb) {
        cb.onStart();
        List<String> inputs = new ArrayList<>();
        String filter = null, output = null;
        boolean overwrite = false;
        if (cmd == null || cmd.length == 0) { cb.onError(ERROR_COMMAND, "empty command"); return; }
        for (int i = "ffmpeg".equals(cmd[0]) ? 1 : 0; i < cmd.length; i++) {
            String arg = cmd[i];
            if (arg == null) { cb.onError(ERROR_COMMAND, "null argument at " + i); return; }
            if (arg.startsWith("-") && arg.length() > 1) {
                if (FLAGS.contains(arg)) { overwrite |= arg.equals("-y"); continue; }
                if (i + 1 >= cmd.length || cmd[i + 1] == null) { cb.onError(ERROR_COMMAND, arg + " has no value"); return; }
                String value = cmd[++i];
                if (arg.equals("-i")) inputs.add(value);
                else if (arg.equals("-filter_complex") || arg.equals("-vf") || arg.equals("-filter:v")) filter = value;
            } else {
                output = arg;
            }
        }
        if (inputs.isEmpty()) { cb.onError(ERROR_COMMAND, "no input given (-i)"); return; }
        if (output == null) { cb.onError(ERROR_COMMAND, "no output file given"); return; }
        for (String in : inputs) {
            if (!new File(in).isFile()) { cb.onError(ERROR_INPUT, in + ": No such file"); return; }
        }
        File out = new File(output);
        if (out.exists() && !overwrite) { cb.onError(ERROR_OUTPUT, "File '" + output + "' already exists (no -y)"); return; }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputs.get(0), bounds);
        try {
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                String error = overlayImage(inputs, filter, out);
                if (error != null) { cb.onError(ERROR_COMMAND, error); return; }
            } else {
                copy(new File(inputs.get(0)), out);
            }
        } catch (IOException | RuntimeException e) {
            out.delete();
            cb.onError(ERROR_OUTPUT, "cannot write " + output + ": " + e);
            return;
        }
        cb.onProgress(100, 0L);
        cb.onComplete();
    }

    /** Returns null on success, otherwise the reason the command can't be carried out. */
    private static String overlayImage(List<String> inputs, String filter, File out) throws IOException {
        String name = out.getName().toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format;
        if (name.endsWith(".png")) format = Bitmap.CompressFormat.PNG;
        else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) format = Bitmap.CompressFormat.JPEG;
        else if (name.endsWith(".webp")) format = Bitmap.CompressFormat.WEBP_LOSSY;
        else return "unable to find an image format for output " + out.getName();
        Bitmap base = BitmapFactory.decodeFile(inputs.get(0));
        if (base == null) return "cannot decode " + inputs.get(0);
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        base.recycle();
        if (inputs.size() > 1) {
            Bitmap mark = BitmapFactory.decodeFile(inputs.get(1));
            if (mark == null) return "cannot decode " + inputs.get(1);
            int bigW = result.getWidth(), bigH = result.getHeight(), w = mark.getWidth(), h = mark.getHeight();
            float x = bigW - w, y = bigH - h;
            int at = filter == null ? -1 : filter.indexOf("overlay=");
            if (at >= 0) {
                String[] parts = filter.substring(at + 8).split("[,;\\[]")[0].split(":");
                try {
                    x = eval(parts[0], bigW, bigH, w, h);
                    y = parts.length > 1 ? eval(parts[1], bigW, bigH, w, h) : 0;
                } catch (NumberFormatException e) {
                    return "cannot read overlay position in filter '" + filter + "'";
                }
            }
            new Canvas(result).drawBitmap(mark, x, y, null);
            mark.recycle();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            if (!result.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : 95, os)) {
                throw new IOException("encoder failed");
            }
        } finally {
            result.recycle();
        }
        return null;
    }

    /** Sums terms such as "W-w-22": numbers and the names W/H (main) and w/h (overlay). */
    private static float eval(String expr, int bigW, int bigH, int w, int h) {
        String e = expr.trim();
        if (e.startsWith("x=") || e.startsWith("y=")) e = e.substring(2);
        e = e.replace("main_w", "W").replace("main_h", "H").replace("overlay_w", "w").replace("overlay_h", "h");
        float sum = 0;
        int sign = 1, start = 0;
        for (int i = 0; i <= e.length(); i++) {
            if (i == e.length() || ((e.charAt(i) == '+' || e.charAt(i) == '-') && i > start)) {
                String term = e.substring(start, i).trim();
                float v;
                switch (term) {
                    case "W": v = bigW; break;
                    case "H": v = bigH; break;
                    case "w": v = w; break;
                    case "h": v = h; break;
                    default: v = Float.parseFloat(term);
                }
                sum += sign * v;
                if (i < e.length()) sign = e.charAt(i) == '-' ? -1 : 1;
                start = i + 1;
            }
        }
        return sum;
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
    }
}
