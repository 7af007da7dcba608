// Stand-in for the app's server, chat model and text-to-image host (local runs and tests only):
// helpers that make the media files it serves, plus md5 and an ordered-map builder.
//
// Images: a plain PNG/JPEG filled with one colour computed from the input text (javax.imageio, headless).
// Videos: a small deterministic MP4 ("ftyp" box, a "free" box naming its source, a "moov" box describing one
// one-second H.263 video track of four samples, an "mdat" box of 2 KiB derived from the input). A player can
// open it (track, size, duration), but the samples are not encoded frames: there is no picture to decode.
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

    /** Deterministic video bytes for a source text and input bytes (see the file comment: no real frames). */
    static byte[] video(String source, byte[] input) {
        byte[] s = source.getBytes(StandardCharsets.UTF_8), in = input == null ? new byte[0] : input;
        long x = ByteBuffer.wrap(md5Bytes(ByteBuffer.allocate(s.length + in.length).put(s).put(in).array())).getLong();
        byte[] data = new byte[2048];
        for (int i = 0; i < data.length; i++) {                       // a 64-bit LCG seeded from the md5
            x = x * 6364136223846793005L + 1442695040888963407L;
            data[i] = (byte) (x >>> 56);
        }
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        box(head, "ftyp", "isom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
        box(head, "free", ("standin video for: " + source).getBytes(StandardCharsets.UTF_8));
        int moovSize = moov(0, data.length).length;      // the chunk offset field has a fixed size
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(head.toByteArray());
        out.writeBytes(moov(head.size() + moovSize + 8, data.length));
        box(out, "mdat", data);
        return out.toByteArray();
    }

    /** moov of a 1 s, 160x120 H.263 track (timescale 1000) whose samples are four equal parts of one chunk. */
    private static byte[] moov(int chunkOffset, int dataLength) {
        int samples = 4, w = 160, h = 120;
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        ByteBuffer mvhd = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        for (int m : matrix) mvhd.putInt(m);
        mvhd.put(new byte[24]).putInt(2);
        ByteBuffer tkhd = ByteBuffer.allocate(84).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(1000)
                .put(new byte[8]).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        for (int m : matrix) tkhd.putInt(m);
        tkhd.putInt(w << 16).putInt(h << 16);
        byte[] mdhd = ByteBuffer.allocate(24).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
                .putShort((short) 0x55c4).putShort((short) 0).array();
        byte[] hdlr = ByteBuffer.allocate(37).putInt(0).putInt(0).put("vide".getBytes(StandardCharsets.ISO_8859_1))
                .put(new byte[12]).put("VideoHandler\0".getBytes(StandardCharsets.ISO_8859_1)).array();
        byte[] vmhd = ByteBuffer.allocate(12).putInt(1).array();
        ByteArrayOutputStream dref = new ByteArrayOutputStream();
        dref.writeBytes(ByteBuffer.allocate(8).putInt(0).putInt(1).array());
        box(dref, "url ", ByteBuffer.allocate(4).putInt(1).array());
        ByteBuffer entry = ByteBuffer.allocate(78).put(new byte[6]).putShort((short) 1).put(new byte[16])
                .putShort((short) w).putShort((short) h).putInt(0x480000).putInt(0x480000).putInt(0).putShort((short) 1)
                .put(new byte[32]).putShort((short) 0x18).putShort((short) -1);
        ByteArrayOutputStream stsd = new ByteArrayOutputStream();
        stsd.writeBytes(ByteBuffer.allocate(8).putInt(0).putInt(1).array());
        box(stsd, "H263", entry.array());
        ByteBuffer stsz = ByteBuffer.allocate(12 + 4 * samples).putInt(0).putInt(0).putInt(samples);
        for (int i = 0; i < samples; i++) stsz.putInt(dataLength / samples);
        ByteArrayOutputStream stbl = new ByteArrayOutputStream();
        box(stbl, "stsd", stsd.toByteArray());
        box(stbl, "stts", ByteBuffer.allocate(16).putInt(0).putInt(1).putInt(samples).putInt(1000 / samples).array());
        box(stbl, "stsc", ByteBuffer.allocate(20).putInt(0).putInt(1).putInt(1).putInt(samples).putInt(1).array());
        box(stbl, "stsz", stsz.array());
        box(stbl, "stco", ByteBuffer.allocate(12).putInt(0).putInt(1).putInt(chunkOffset).array());
        ByteArrayOutputStream minf = new ByteArrayOutputStream(), dinf = new ByteArrayOutputStream();
        box(dinf, "dref", dref.toByteArray());
        box(minf, "vmhd", vmhd);
        box(minf, "dinf", dinf.toByteArray());
        box(minf, "stbl", stbl.toByteArray());
        ByteArrayOutputStream mdia = new ByteArrayOutputStream(), trak = new ByteArrayOutputStream(), moov = new ByteArrayOutputStream();
        box(mdia, "mdhd", mdhd);
        box(mdia, "hdlr", hdlr);
        box(mdia, "minf", minf.toByteArray());
        box(trak, "tkhd", tkhd.array());
        box(trak, "mdia", mdia.toByteArray());
        box(moov, "mvhd", mvhd.array());
        box(moov, "trak", trak.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "moov", moov.toByteArray());
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(8 + payload.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(payload);
    }
}
