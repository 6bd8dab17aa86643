// Stands in for the Android Keystore's EC KeyPairGenerator: makes the pair with the JDK and keeps it under the alias.
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;

/** EC key pairs for a KeyGenParameterSpec; StrongBox is never available here. */
public final class AndroidKeyStoreKeyPairGeneratorSpi extends KeyPairGeneratorSpi {
    private KeyGenParameterSpec spec;
    private SecureRandom random;

    @Override
    public void initialize(int keysize, SecureRandom random) {
        throw new IllegalArgumentException(
                "This KeyPairGenerator must be initialized with a KeyGenParameterSpec");
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("Unsupported params class: "
                    + (params == null ? null : params.getClass().getName()) + ". Supported: KeyGenParameterSpec");
        }
        this.spec = (KeyGenParameterSpec) params;
        this.random = random;
    }

    @Override
    public KeyPair generateKeyPair() {
        if (spec == null) {
            throw new IllegalStateException("Not initialized");
        }
        if (spec.isStrongBoxBacked()) {
            // This always throws when StrongBox is asked for, as on a device without StrongBox. A
            // device that has one would generate the key inside it.
            throw new StrongBoxUnavailableException("No StrongBox on this device (Android Keystore stand-in)");
        }
        try {
            KeyPairGenerator jdk = jdkEcGenerator();
            AlgorithmParameterSpec curve = spec.getAlgorithmParameterSpec();
            if (curve == null) {
                // A key size of 224 falls through to secp256r1 here, while the Android Keystore
                // generates such a key on secp224r1.
                curve = new ECGenParameterSpec(spec.getKeySize() == 384 ? "secp384r1"
                        : spec.getKeySize() == 521 ? "secp521r1" : "secp256r1");
            }
            if (random != null) {
                jdk.initialize(curve, random);
            } else {
                jdk.initialize(curve);
            }
            KeyPair pair = jdk.generateKeyPair();
            int keySize = ((java.security.interfaces.ECPublicKey) pair.getPublic()).getParams().getCurve().getField().getFieldSize();
            // The certificate is always self-signed with SHA256withECDSA and never carries key
            // attestation. The Android Keystore builds an attestation chain when the spec sets an
            // attestation challenge.
            X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    new JcaX509v3CertificateBuilder(
                            X500Name.getInstance(spec.getCertificateSubject().getEncoded()),
                            spec.getCertificateSerialNumber(),
                            spec.getCertificateNotBefore(),
                            spec.getCertificateNotAfter(),
                            X500Name.getInstance(spec.getCertificateSubject().getEncoded()),
                            pair.getPublic())
                            .build(new org.bouncycastle.operator.jcajce.JcaContentSignerBuilder("SHA256withECDSA")
                                    .build(pair.getPrivate())));
            AndroidKeyStoreSpi.KEYS.put(spec.getKeystoreAlias(), new AndroidKeyStoreSpi.StoredKey(
                    pair.getPrivate(), certificate, keySize, spec.getPurposes(),
                    spec.isDigestsSpecified() ? spec.getDigests() : new String[0], spec.isUnlockedDeviceRequired()));
            // The private key is the JDK's own, so its encoded form is available, unlike an
            // Android Keystore private key, whose getEncoded gives null.
            return new KeyPair(certificate.getPublicKey(), pair.getPrivate());
        } catch (ProviderException e) {
            throw e;
        } catch (Exception e) {
            throw new ProviderException("Failed to generate key pair", e);
        }
    }

    /** The first EC generator of another provider (the JDK's SunEC on a plain JVM). */
    private static KeyPairGenerator jdkEcGenerator() throws NoSuchAlgorithmException {
        for (Provider p : Security.getProviders("KeyPairGenerator.EC")) {
            if (!AndroidKeyStoreProvider.NAME.equals(p.getName())) {
                return KeyPairGenerator.getInstance("EC", p);
            }
        }
        throw new NoSuchAlgorithmException("No EC key pair generator besides the Android Keystore stand-in");
    }
}
