package nonce;

import java.util.UUID;

/**
 * A fresh random nonce (32 hex characters) for each signed text-to-image request.
 */
public final class NonceUtils {
    private NonceUtils() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
