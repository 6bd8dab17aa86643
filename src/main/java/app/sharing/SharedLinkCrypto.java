/*
 * Seals a link payload under a fresh random AES-GCM key and parses share URLs back into their id
 * and key. `encrypt` returns the versioned byte payload together with the key as URL-safe text.
 * `parseUrl` matches text against the configured or default host pattern and returns the
 * 11-character id and the 22-character key, or null. The fixed `AAD` label is bound into every
 * encryption.
 */
package app.sharing;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class SharedLinkCrypto {

    // Associated data bound into every encrypted link payload.
    public static final byte[] AAD;

    static {
        byte[] bytes = "bearing-short-link-v1".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        AAD = bytes;
    }

    public static Pair encrypt(byte[] plaintext) {
        try {
            // 16 random bytes give an AES-128 key. Unpadded URL-safe Base64 of 16 bytes is 22
            // characters, which matches the key group in `parseUrl`.
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt. The 128-bit GCM tag is appended to the ciphertext by `doFinal`.
            cipher.init(1, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            cipher.updateAAD(AAD);
            // Payload layout: version byte 1, the nonce, then the ciphertext.
            byte[] header = ArraysKt.plus(new byte[]{1}, nonce);
            byte[] ciphertext = cipher.doFinal(plaintext);
            Intrinsics.checkNotNullExpressionValue(ciphertext, "doFinal(...)");
            byte[] payload = ArraysKt.plus(header, ciphertext);
            // The size is 1 + 12 + plaintext + 16 tag bytes. A 65507-byte plaintext gives exactly
            // 65536 and passes; one byte more fails.
            if (payload.length > 65536) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String encodedKey = Base64.getUrlEncoder().withoutPadding().encodeToString(key);
            return new Pair(payload, encodedKey);
        } catch (Throwable thrown) {
            // Passes checked exceptions through unchanged instead of wrapping them.
            throw rethrow(thrown);
        }
    }

    public static Pair parseUrl(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String host = System.getProperty("bearing.links.url");
        Pattern pattern = Pattern.compile("^" + (host == null ? "(?:https://)?(?:www\\.)?sharehost\\.example" : Pattern.quote(host)) + "/b/([A-Za-z0-9_-]{11})/?#([A-Za-z0-9_-]{22})$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // Surrounding whitespace is dropped, then the whole string must match. The slash before
        // `#` is optional.
        String trimmed = StringsKt.trim(text).toString();
        Intrinsics.checkNotNullParameter(trimmed, "input");
        Matcher matcher = pattern.matcher(trimmed);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (!matcher.matches()) {
            // Returns null for any text that does not match, rather than throwing.
            return null;
        }
        Object id = matcher.group(1);
        return new Pair(id, matcher.group(2));
    }

    /**
     * The cast to `T` is erased, so the original `Throwable` is thrown unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
