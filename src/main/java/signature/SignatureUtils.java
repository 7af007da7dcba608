package signature;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signature of a text-to-image host request: HMAC-SHA1 of "path&timestamp&nonce" with the
 * secret key, in URL-safe Base64 without padding, so it can go straight into the query string.
 */
public final class SignatureUtils {
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    private SignatureUtils() {
    }

    public static String sign(String path, String timestamp, String nonce) {
        String content = path + "&" + timestamp + "&" + nonce;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
