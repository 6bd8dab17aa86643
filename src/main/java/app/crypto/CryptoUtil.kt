/*
 * Provides hashing, hex and Base64 conversion, the exact texts that get signed or time-stamped,
 * and ECDSA verification. The payload builders join fixed prefixes and hash strings with newlines,
 * so signer and verifier must build byte-identical text. verifySignature then rebuilds a P-256
 * public key from its raw point and checks a signature over such a text.
 */
package app.crypto

import app.evidence.Derivative
import app.evidence.Record
import app.evidence.Seal
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/**
 * SHA-256, Base64 and ECDSA helpers shared by the seal, the check links and the evidence packages.
 * Every hash text is lower-case hex, so values written and values checked compare equal.
 */
object CryptoUtil {
    // DER header of a P-256 SubjectPublicKeyInfo; the 65-byte uncompressed point follows it.
    private val P256_KEY_PREFIX = hexToBytes("3059301306072a8648ce3d020106082a8648ce3d030107034200")

    @JvmStatic
    fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    /**
     * The digest comes from a new MessageDigest on every call, so no digest state is shared
     * between callers.
     */
    @JvmStatic
    fun sha256Hex(bytes: ByteArray): String = bytesToHex(sha256(bytes))

    @JvmStatic
    fun sha256Hex(text: String): String = sha256Hex(text.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytesToHex(bytes)

    /**
     * Uses the basic Base64 alphabet; malformed text throws IllegalArgumentException.
     */
    @JvmStatic
    fun unb64(text: String): ByteArray = Base64.getDecoder().decode(text)

    /**
     * The text the seal signature covers: source image hash, sealed image hash and metadata hash
     * (the commitment root for version 4). A check link carries them as o, h and m.
     */
    @JvmStatic
    fun signingPayload(seal: Seal): String =
        "bearing-local-seal-v" + seal.signaturePayloadVersion + "\n" + seal.sourceImageSHA256 + "\n" +
            seal.imageSHA256 + "\n" + seal.metadataSHA256

    // The text a later stamp's signature covers.
    @JvmStatic
    fun signingPayload(record: Record, derivative: Derivative): String =
        "bearing-derivative-v1\n" + record.recordId() + "\n" + derivative.renderedAt + "\n" +
            record.seal.imageSHA256 + "\n" + record.seal.metadataSHA256 + "\n" + derivative.sha256

    /**
     * The text whose SHA-256 is sent to the time-stamp authority. A check link rebuilds it from its
     * seal as "bearing-local-seal-v4\n" + o + "\n" + h + "\n" + sig.
     */
    @JvmStatic
    fun sealBytes(seal: Seal): String =
        "bearing-local-seal-v4\n" + seal.sourceImageSHA256 + "\n" + seal.imageSHA256 + "\n" + seal.signatureBase64

    /**
     * SHA256withECDSA over the UTF-8 payload; the signature is DER and the key the Base64 of the
     * 65-byte uncompressed P-256 point. Any malformed input verifies as false.
     */
    @JvmStatic
    fun verifySignature(signatureBase64: String, publicKeyBase64: String, payload: String): Boolean = runCatching {
        // The raw key bytes are appended to the fixed header to form the encoding that
        // X509EncodedKeySpec expects.
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(P256_KEY_PREFIX + unb64(publicKeyBase64)))
        Signature.getInstance("SHA256withECDSA").run {
            initVerify(key)
            update(payload.toByteArray(Charsets.UTF_8))
            verify(unb64(signatureBase64))
        }
    }.getOrDefault(false)

    /**
     * Reads two hex digits per output byte, so the input string's length must be even.
     */
    private fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

/**
 * Masking with 0xff keeps negative bytes at two digits: -1 becomes ff, not a sign-extended value.
 */
fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }

/**
 * A top-level shortcut to the same basic decoder.
 */
fun unb64(text: String): ByteArray = CryptoUtil.unb64(text)

// Short display form of a public key: the first 16 hex digits of its SHA-256, in groups of four.
fun fingerprint(bytes: ByteArray): String = CryptoUtil.sha256Hex(bytes).take(16).chunked(4).joinToString(" ")
