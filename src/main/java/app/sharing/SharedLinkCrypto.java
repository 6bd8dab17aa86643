package app.sharing;

import h7.Intrinsics;
import p7.Charsets;
import p7.StringsKt;
import t6.Pair;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals link payloads with AES-GCM under a fresh random key per call, and parses share URLs back
 * into id and key.
 */
public abstract class SharedLinkCrypto {

    // Associated data bound into every encrypted link payload.
    public static final byte[] AAD;

    static {
        byte[] bytes = "bearing-short-link-v1".getBytes(Charsets.a);
        Intrinsics.d(bytes, "getBytes(...)");
        AAD = bytes;
    }

    public static Pair encrypt(byte[] plaintext) {
        try {
            // A 16-byte key means AES-128. Unpadded base64url of 16 bytes is 22 characters, which
            // matches the key group in parseUrl.
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            // The 12-byte nonce is the standard GCM size. Because a new key is made per call, a
            // nonce is never used twice under one key.
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE. doFinal appends a 128-bit tag to the ciphertext.
            cipher.init(1, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            // The AAD must be added before doFinal. Decryption needs the same bytes, or the tag
            // check fails.
            cipher.updateAAD(AAD);
            // Payload layout: version byte 1, the nonce, then the ciphertext.
            byte[] header = u6.k_2.p0(new byte[]{1}, nonce);
            byte[] ciphertext = cipher.doFinal(plaintext);
            Intrinsics.d(ciphertext, "doFinal(...)");
            byte[] payload = u6.k_2.p0(header, ciphertext);
            // The limit covers the whole payload: 1 + 12 + plaintext + 16 tag bytes. So the
            // plaintext can be at most 65507 bytes.
            if (payload.length > 65536) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String encodedKey = Base64.getUrlEncoder().withoutPadding().encodeToString(key);
            return new Pair(payload, encodedKey);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns (id, key) from a trimmed share URL, or null if it doesn't match. The scheme and www
     * are optional, and a slash before # is allowed. The id is 11 characters and the key 22.
     */
    public static Pair parseUrl(String text) {
        Intrinsics.e(text, "text");
        Pattern pattern = Pattern.compile("^(?:https://)?(?:www\\.)?sharehost\\.example/b/([A-Za-z0-9_-]{11})/?#([A-Za-z0-9_-]{22})$");
        Intrinsics.d(pattern, "compile(...)");
        String trimmed = StringsKt.t0(text).toString();
        Intrinsics.e(trimmed, "input");
        Matcher matcher = pattern.matcher(trimmed);
        Intrinsics.d(matcher, "matcher(...)");
        b4.n_2 match = !matcher.matches() ? null : new b4.n_2(18, matcher, trimmed);
        if (match == null) {
            return null;
        }
        if (((p7.h_2) match.d) == null) {
            match.d = new p7.h_2(match);
        }
        p7.h_2 groups = (p7.h_2) match.d;
        Intrinsics.b(groups);
        Object id = groups.get(1);
        if (((p7.h_2) match.d) == null) {
            match.d = new p7.h_2(match);
        }
        p7.h_2 groups2 = (p7.h_2) match.d;
        Intrinsics.b(groups2);
        return new Pair(id, groups2.get(2));
    }

    /**
     * Throws the Throwable unchanged. The generic cast lets checked exceptions pass without being
     * wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
