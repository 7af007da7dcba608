// Stand-in for the app's server, chat model and text-to-image host (local runs and tests only):
// helpers that make the media files it serves, plus md5 and an ordered-map builder.
//
// Images: a plain PNG/JPEG filled with one colour computed from the input text (javax.imageio, headless).
// Videos: NOT a playable video. A small deterministic ISO-BMFF-shaped byte file ("ftyp" box, a "free" box
// naming its source, an "mdat" box of 2 KiB derived from the input), saved under an .mp4 name.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

final class Media {
    private Media() {}

    /** An insertion-ordered map from key/value pairs (values may be null), for JSON objects. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static byte[] md5Bytes(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lowercase hex md5 of the UTF-8 bytes. */
    static String md5(String s) { return HexFormat.of().formatHex(md5Bytes(s.getBytes(StandardCharsets.UTF_8))); }

    /** An image of the given size filled with the colour of the text's md5; format "png" or "jpg". */
    static byte[] image(String text, int width, int height, String format) {
        byte[] d = md5Bytes(text.getBytes(StandardCharsets.UTF_8));
        BufferedImage img = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(d[0] & 0xff, d[1] & 0xff, d[2] & 0xff));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Deterministic "video" bytes for a source text and input bytes (see the file comment: not playable). */
    static byte[] video(String source, byte[] input) {
        byte[] s = source.getBytes(StandardCharsets.UTF_8), in = input == null ? new byte[0] : input;
        long x = ByteBuffer.wrap(md5Bytes(ByteBuffer.allocate(s.length + in.length).put(s).put(in).array())).getLong();
        byte[] data = new byte[2048];
        for (int i = 0; i < data.length; i++) {                       // a 64-bit LCG seeded from the md5
            x = x * 6364136223846793005L + 1442695040888963407L;
            data[i] = (byte) (x >>> 56);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "free", ("standin video for: " + source).getBytes(StandardCharsets.UTF_8));
        box(out, "mdat", data);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(8 + payload.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(payload);
    }
}
