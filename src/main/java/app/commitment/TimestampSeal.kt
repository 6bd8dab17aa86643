/*
 * Obtains and checks time-stamp tokens over a 32-byte digest, with the certificate given to the
 * constructor as the only trust anchor. requestTimestamp sends a query with a random nonce to an
 * authority over HTTP. It runs the reply through validateResponse and returns a JSON record
 * holding the raw reply, the nonce and the time. verifyTimestamp reads such a record back and
 * re-runs validateResponse on the stored reply and nonce, turning any failure into a fixed
 * message. validateResponse is the shared core: it checks the DER framing by hand, then the
 * token's contents and signer, and returns its time.
 */
package app.commitment

import app.crypto.bytesToHex
import app.crypto.unb64
import app.evidence.MetadataHelpers.getStringOrDefault
import app.evidence.MetadataHelpers.metadataOf
import app.evidence.MetadataHelpers.utcNowIso
import app.sharing.sendHttpRequest
import kotlinx.serialization.json.JsonObject
import java.math.BigInteger
import java.security.SecureRandom
import java.security.cert.CertPathBuilder
import java.security.cert.CertStore
import java.security.cert.CertificateFactory
import java.security.cert.CollectionCertStoreParameters
import java.security.cert.PKIXBuilderParameters
import java.security.cert.TrustAnchor
import java.security.cert.X509CertSelector
import java.security.cert.X509Certificate
import java.time.Instant
import java.util.Arrays
import java.util.Base64
import kotlin.math.abs
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.tsp.TSPAlgorithms
import org.bouncycastle.tsp.TimeStampRequestGenerator
import org.bouncycastle.tsp.TimeStampResponse

/**
 * certificateBytes is parsed as an X.509 certificate on every validation and serves as the sole
 * trust anchor for the signer's certificate path.
 */
class TimestampSeal(val certificateBytes: ByteArray) {
    val provider = BouncyCastleProvider()

    fun requestTimestamp(digest: ByteArray): JsonObject {
        // Both here and in validateResponse, BigInteger(1, nonce) reads these bytes as unsigned,
        // so the same bytes always give the same value.
        val nonce = ByteArray(8).also { SecureRandom().nextBytes(it) }
        // Keep the nonce positive and its leading byte non-zero
        nonce[0] = (nonce[0].toInt() and 0x7f).coerceAtLeast(1).toByte()
        val requestedAt = utcNowIso()
        val requestGenerator = TimeStampRequestGenerator().apply { setCertReq(true) }
        // The authority can be changed with the bearing.tsa.url system property, and the URL used
        // is recorded in the result.
        val authorityUrl = System.getProperty("bearing.tsa.url", "https://freetsa.org/tsr")
        // Only the body of the returned pair is used. setCertReq asks the authority to include its
        // certificate, which validateResponse needs in order to find the signer.
        val response = sendHttpRequest(
            authorityUrl,
            "POST",
            requestGenerator.generate(TSPAlgorithms.SHA256, digest, BigInteger(1, nonce)).encoded,
            null,
            "application/timestamp-query"
        ).second
        val instant = validateResponse(response, digest, nonce)
        // Besides the signature checks, the authority's time must lie within 300 seconds of the
        // local clock in either direction, so a genTime 301 s ahead fails.
        if (abs(instant.epochSecond - Instant.now().epochSecond) > 300L) {
            throw IllegalArgumentException("Timestamp is outside the expected time window")
        }
        // The stored reply and nonce are exactly what verifyTimestamp later needs to repeat the
        // full validation.
        return metadataOf(
            "authorityURL" to authorityUrl,
            "requestedAt" to requestedAt,
            "genTime" to instant.toString(),
            "imprintSHA256" to bytesToHex(digest),
            "responseBase64" to Base64.getEncoder().encodeToString(response),
            "requestNonceBase64" to Base64.getEncoder().encodeToString(nonce),
        )
    }

    /**
     * Returns a status text rather than throwing: any failed require, decode or parse yields the
     * fallback message.
     */
    fun verifyTimestamp(token: JsonObject, digest: ByteArray): String = runCatching {
        require(getStringOrDefault(token, "imprintSHA256", "") == bytesToHex(digest))
        // Records without a stored nonce still verify but skip the nonce comparison, and the
        // message says so.
        val nonce = getStringOrDefault(token, "requestNonceBase64", "")
            .takeIf { it.isNotEmpty() }?.let(::unb64)
        val response = unb64(getStringOrDefault(token, "responseBase64", ""))
        val instant = validateResponse(response, digest, nonce)
        // Only whole seconds are compared, so a stored genTime that differs only in its fractional
        // part still matches.
        require(instant.epochSecond == Instant.parse(getStringOrDefault(token, "genTime", "")).epochSecond)
        if (nonce == null) "Authority signature verified; legacy request nonce unavailable. Revocation not checked."
        else "Authority signature verified; request nonce verified. Revocation not checked."
    }.getOrElse { "Timestamp could not be verified" }

    fun validateResponse(response: ByteArray, digest: ByteArray, nonce: ByteArray?): Instant {
        // The reply must be between 1 byte and 1 MiB, and the digest must be 32 bytes.
        require(response.size in 1..1048576)
        require(digest.size == 32)
        // Walk the DER structure by hand before parsing: single-byte tags only,
        // bounded long-form lengths, nesting limited, one outer SEQUENCE spanning everything.
        val ends = ArrayDeque<Int>()
        ends.addLast(response.size)
        var atOuter = true
        var offset = 0
        while (offset < response.size) {
            // Pop every enclosing element whose content ends exactly here, so the next element is
            // bounded by its real parent.
            while (ends.size > 1 && offset == ends.last()) {
                ends.removeLast()
            }
            val end = ends.last()
            // The tag and the first length byte must both fit inside the parent.
            var contentStart = offset + 2
            require(contentStart <= end)
            val tag = response[offset]
            val tagValue = tag.toInt() and 0xff
            require((tag.toInt() and 0x1f) != 31)
            val lengthByte = response[offset + 1]
            var length = lengthByte.toInt() and 0xff
            if ((lengthByte.toInt() and 0x80) != 0) {
                val lengthBytes = lengthByte.toInt() and 0x7f
                // Long form allows 1 to 4 length bytes with no leading zero byte.
                require(lengthBytes in 1..4 && contentStart + lengthBytes <= end && response[contentStart] != 0.toByte())
                var longLength = 0L
                repeat(lengthBytes) {
                    longLength = (longLength shl 8) + (response[contentStart].toInt() and 0xff)
                    contentStart++
                }
                // Long form is accepted only for lengths of 128 or more, so for example 81 05 is
                // rejected because 5 fits in the short form.
                require(longLength in 128L..1048576L)
                length = longLength.toInt()
            }
            offset = contentStart + length
            require(offset >= contentStart && offset <= end)
            if (atOuter) {
                // The first element must be a SEQUENCE that ends exactly at the last byte, so no
                // trailing data is allowed.
                require(tagValue == 0x30 && offset == response.size)
                atOuter = false
            }
            // A constructed element with content is descended into: its end is pushed and the scan
            // resumes at its first child. Primitive or empty elements are skipped whole.
            if ((tag.toInt() and 0x20) != 0 && length > 0) {
                require(ends.size < 32) { "Timestamp nesting limit exceeded" }
                ends.addLast(offset)
                offset = contentStart
            }
        }
        require(!atOuter && offset == response.size)
        // A round-trip through the DER encoder must reproduce the input byte for byte.
        require(Arrays.equals(ASN1Primitive.fromByteArray(response).getEncoded("DER"), response)) {
            "Timestamp is not a complete DER response"
        }
        val timestampResponse = TimeStampResponse(response)
        require(
            timestampResponse.status == 0 ||
                timestampResponse.status == 1
        )
        val timestamp = timestampResponse.timeStampToken ?: error("No timestamp token")
        val signerInfos = timestamp.toCMSSignedData().signerInfos.signers
        // Exactly one signer is allowed, and its digest algorithm must be one of the two listed
        // identifiers.
        require(signerInfos.size == 1)
        val signerInfo = signerInfos.first()
        require(signerInfo.digestAlgOID in setOf("2.16.840.1.101.3.4.2.1", "2.16.840.1.101.3.4.2.3")) {
            "Unsupported timestamp signature digest"
        }
        val info = timestamp.timeStampInfo
        // The policy, the imprint algorithm and the imprint bytes must all match before the
        // signature is checked.
        require(
            info.policy.id == "1.2.3.4.1" &&
                info.messageImprintAlgOID == TSPAlgorithms.SHA256 &&
                Arrays.equals(info.messageImprintDigest, digest)
        ) { "Timestamp does not cover this seal" }
        if (nonce != null) {
            require(info.nonce == BigInteger(1, nonce)) { "Timestamp nonce mismatch" }
        }
        val signerCertificates = timestamp.certificates.getMatches(null).filter(timestamp.sid::match)
        // Exactly one embedded certificate must match the signer identifier, and its key is used
        // to check the token's signature.
        require(signerCertificates.size == 1)
        val signer = signerCertificates.single()
        timestamp.validate(JcaSimpleSignerInfoVerifierBuilder().setProvider(provider).build(signer))
        val converter = JcaX509CertificateConverter().setProvider(provider)
        val certificate = converter.getCertificate(signer)
        // Extended key usage must be critical and limited to time stamping
        require(certificate.criticalExtensionOIDs?.contains("2.5.29.37") == true)
        require(certificate.getExtendedKeyUsage() == listOf("1.3.6.1.5.5.7.3.8"))
        val anchor = TrustAnchor(
            CertificateFactory.getInstance("X.509")
                .generateCertificate(certificateBytes.inputStream()) as X509Certificate,
            null
        )
        val selector = X509CertSelector().apply { setCertificate(certificate) }
        // Every certificate in the token is offered as a possible intermediate, but the built path
        // must still end at the anchor.
        val intermediates = timestamp.certificates.getMatches(null).map(converter::getCertificate)
        CertPathBuilder.getInstance("PKIX").build(
            PKIXBuilderParameters(setOf(anchor), selector).apply {
                isRevocationEnabled = false
                // The path is checked as of the token's genTime rather than now, so a signer
                // certificate that was valid at that time passes even if it has since expired.
                date = info.genTime
                addCertStore(
                    CertStore.getInstance(
                        "Collection",
                        CollectionCertStoreParameters(intermediates)
                    )
                )
            }
        )
        return info.genTime.toInstant()
    }

}
