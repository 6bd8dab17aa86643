// Stands in for the Android Keystore JCA provider ("AndroidKeyStore"), which Robolectric does not have.
package androidkeystore;

import java.security.Provider;
import java.security.Security;

/**
 * JCA provider named "AndroidKeyStore": a KeyStore, an EC KeyPairGenerator taking a KeyGenParameterSpec and an EC
 * KeyFactory answering KeyInfo. Keys are EC key pairs made by the JDK and kept in memory for the life of the process.
 * Signing itself is done by the JDK's own Signature implementations on the returned private key.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Android Keystore stand-in (keys in memory, software only, no StrongBox)");
        // Only these three services are registered. The Android Keystore provider also offers
        // others, such as KeyPairGenerator.RSA and KeyGenerator.
        put("KeyStore.AndroidKeyStore", AndroidKeyStoreSpi.class.getName());
        put("KeyPairGenerator.EC", AndroidKeyStoreKeyPairGeneratorSpi.class.getName());
        put("KeyFactory.EC", AndroidKeyStoreKeyFactorySpi.class.getName());
    }

    /**
     * Registers the provider unless one of this class is already registered. A provider of the same name loaded by
     * another class loader (an earlier Robolectric sandbox) is replaced, since it would not know this loader's
     * KeyGenParameterSpec class.
     */
    public static synchronized void install() {
        Provider existing = Security.getProvider(NAME);
        if (existing != null) {
            if (existing.getClass() == AndroidKeyStoreProvider.class) {
                return;
            }
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }
}
