// Stands in for the Android Keystore's KeyStore ("AndroidKeyStore"): the keys made by the stand-in generator.
package androidkeystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** KeyStore view of the keys kept in memory; loading takes no stream and keys can't be imported. */
public final class AndroidKeyStoreSpi extends KeyStoreSpi {
    /** One generated key: private key, self-signed certificate of its public key, and how it was asked for. */
    static final class StoredKey {
        final PrivateKey privateKey;
        final X509Certificate certificate;
        final Date created;
        final int keySize;
        final int purposes;
        final String[] digests;
        final boolean unlockedDeviceRequired;

        StoredKey(PrivateKey privateKey, X509Certificate certificate, int keySize, int purposes, String[] digests,
                boolean unlockedDeviceRequired) {
            this.privateKey = privateKey;
            this.certificate = certificate;
            // The creation date is taken when the entry is made in this process. Entries here
            // vanish with the process, unlike the device keystore, which keeps keys across
            // restarts.
            this.created = new Date();
            this.keySize = keySize;
            this.purposes = purposes;
            this.digests = digests;
            this.unlockedDeviceRequired = unlockedDeviceRequired;
        }
    }

    /** All keys of the process, by alias (the device keystore is one per app). */
    static final Map<String, StoredKey> KEYS = new ConcurrentHashMap<>();

    static String aliasOf(Key key) {
        for (Map.Entry<String, StoredKey> e : KEYS.entrySet()) {
            StoredKey k = e.getValue();
            if (k.privateKey.equals(key) || k.certificate.getPublicKey().equals(key)) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        StoredKey k = KEYS.get(alias);
        return k == null ? null : k.privateKey;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        StoredKey k = KEYS.get(alias);
        return k == null ? null : new Certificate[] {k.certificate};
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        StoredKey k = KEYS.get(alias);
        return k == null ? null : k.certificate;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        StoredKey k = KEYS.get(alias);
        return k == null ? null : new Date(k.created.getTime());
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        // This always throws, while the Android Keystore accepts imported keys given with
        // KeyProtection through setEntry.
        throw new KeyStoreException("Importing keys is not supported by the Android Keystore stand-in");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("Importing keys is not supported by the Android Keystore stand-in");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        // Certificate entries are always refused, and engineIsCertificateEntry always answers
        // false. The Android Keystore does store trusted certificate entries.
        throw new KeyStoreException("Certificate entries are not supported by the Android Keystore stand-in");
    }

    @Override
    public void engineDeleteEntry(String alias) {
        KEYS.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return KEYS.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return KEYS.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, StoredKey> e : KEYS.entrySet()) {
            if (e.getValue().certificate.equals(cert)) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("The Android Keystore can't be stored to a stream");
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        if (stream != null) {
            throw new IllegalArgumentException("InputStream not supported");
        }
    }
}
