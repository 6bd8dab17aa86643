// Stands in for the Android Keystore's KeyFactory: answers KeyInfo for a key the stand-in keeps (software level).
package androidkeystore;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/** Only getKeySpec(key, KeyInfo.class) is served; keys can't be imported. */
public final class AndroidKeyStoreKeyFactorySpi extends KeyFactorySpi {
    @Override
    protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        throw new InvalidKeySpecException("To generate a key pair in Android Keystore, use KeyPairGenerator");
    }

    @Override
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        throw new InvalidKeySpecException("To generate a key pair in Android Keystore, use KeyPairGenerator");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpecClass) throws InvalidKeySpecException {
        // Only KeyInfo is served here. The Android Keystore's KeyFactory also gives
        // X509EncodedKeySpec and ECPublicKeySpec for its public keys.
        if (keySpecClass == null || !KeyInfo.class.equals(keySpecClass)) {
            throw new InvalidKeySpecException("Unsupported key spec: " + keySpecClass + ". Supported: KeyInfo");
        }
        String alias = AndroidKeyStoreSpi.aliasOf(key);
        AndroidKeyStoreSpi.StoredKey k = alias == null ? null : AndroidKeyStoreSpi.KEYS.get(alias);
        if (k == null) {
            throw new InvalidKeySpecException("Key is not in the Android Keystore");
        }
        // Keys made with the JDK live in process memory: not inside secure hardware, software security level.
        return (T) new KeyInfo(alias, false, KeyProperties.ORIGIN_GENERATED, k.keySize,
                null, null, null, k.purposes, new String[0], new String[0], k.digests, new String[0],
                false, 0, 0, false, false, false, false, false, k.unlockedDeviceRequired,
                KeyProperties.SECURITY_LEVEL_SOFTWARE, KeyProperties.UNRESTRICTED_USAGE_COUNT);
    }

    @Override
    protected Key engineTranslateKey(Key key) throws InvalidKeyException {
        throw new InvalidKeyException("Importing keys is not supported by the Android Keystore stand-in");
    }
}
