/*
 * Wraps a JSON object in an encrypted envelope: each call generates a fresh 128-bit AES key,
 * encrypts it with the configured public key, and encrypts the data with the selected
 * AesEncryptor. The encryptor is re-chosen from candidates only when the cached activeKey fails
 * isCompatible, and the choice is then cached. When the config or key is missing, or any step
 * fails or throws, encryptPayload returns the input unchanged, so every path yields a JSONObject.
 */
package thinkingdata.encrypt;

import android.text.TextUtils;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.encrypt.TDSecreteKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.KeyGenerator;

import org.json.JSONObject;

import crypto.PublicKeyCipher;

public final class EncryptionManager {
    /**
     * Shared across all managers; getInstance reads it while holding the map's own lock.
     */
    public static final HashMap instances = new HashMap();
    public AesEncryptor activeKey;
    /**
     * Searched in order for the first compatible encryptor; the constructor seeds it with one
     * AesEncryptor.
     */
    public final ArrayList candidates = new ArrayList();
    public final TDConfig config;

    public EncryptionManager(TDConfig config) {
        this.config = config;
        this.candidates.add(new AesEncryptor());
    }

    public static boolean isCompatible(AesEncryptor aesEncryptor, TDSecreteKey secreteKey) {
        // True only for a non-null encryptor and key, a non-empty public key, and asymmetric and
        // symmetric types exactly "RSA" and "AES"; nothing about the encryptor is checked beyond
        // null.
        return (aesEncryptor == null || secreteKey == null || TextUtils.isEmpty(secreteKey.publicKey) || TextUtils.isEmpty("RSA") || TextUtils.isEmpty("AES") || !"RSA".equals(secreteKey.asymmetricEncryption) || !"AES".equals(secreteKey.symmetricEncryption)) ? false : true;
    }

    public static EncryptionManager getInstance(String name) {
        EncryptionManager encryptionManager;
        HashMap hashMap = instances;
        synchronized (hashMap) {
            encryptionManager = (EncryptionManager) hashMap.get(name);
        }
        // Null when no manager is stored under name.
        return encryptionManager;
    }

    public final JSONObject encryptPayload(JSONObject data) {
        AesEncryptor aesEncryptor;
        String encryptedKey;
        try {
            TDConfig tdConfig = this.config;
            if (tdConfig == null) {
                return data;
            }
            TDSecreteKey secreteKey = tdConfig.getSecreteKey();
            if (secreteKey == null || TextUtils.isEmpty(secreteKey.publicKey)) {
                return data;
            }
            // On the first call activeKey is null, so the loop caches the seeded candidate if the
            // key names RSA and AES, and caches null otherwise.
            if (!isCompatible(this.activeKey, secreteKey)) {
                if (secreteKey != null && !TextUtils.isEmpty(secreteKey.publicKey)) {
                    Iterator it = this.candidates.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            aesEncryptor = null;
                            break;
                        }
                        aesEncryptor = (AesEncryptor) it.next();
                        if (aesEncryptor != null && isCompatible(aesEncryptor, secreteKey)) {
                            break;
                        }
                    }
                } else {
                    aesEncryptor = null;
                }
                this.activeKey = aesEncryptor;
            }
            AesEncryptor encryptor = this.activeKey;
            // Null means no candidate matched, so the data goes back unencrypted.
            if (encryptor == null) {
                return data;
            }
            String publicKey = secreteKey.publicKey;
            // Drop a key-type prefix such as "EC:" before using the key.
            if (publicKey.startsWith("EC:")) {
                publicKey = publicKey.substring(publicKey.indexOf(":") + 1);
            }
            AesEncryptor keyHolder = this.activeKey;
            // keyHolder and encryptor are the same object, so the new AES key is stored on the
            // encryptor used below; getClass only forces a null check.
            keyHolder.getClass();
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                keyGenerator.init(128);
                byte[] encoded = keyGenerator.generateKey().getEncoded();
                keyHolder.key = encoded;
                encryptedKey = PublicKeyCipher.encrypt(publicKey, encoded);
            } catch (Exception ignored) {
                // A failure in key generation or the public-key step leaves encryptedKey null,
                // which returns the plain data.
                encryptedKey = null;
            }
            if (!TextUtils.isEmpty(encryptedKey)) {
                String encryptedPayload = encryptor.encrypt(data.toString());
                if (!TextUtils.isEmpty(encryptedPayload)) {
                    JSONObject result = new JSONObject();
                    // The envelope holds the encrypted key as ekey, the key version as pkv and the
                    // ciphertext as payload.
                    result.put("ekey", encryptedKey);
                    result.put("pkv", secreteKey.version);
                    result.put("payload", encryptedPayload);
                    return result;
                }
                return data;
            }
            return data;
        } catch (Exception ignored) {
            return data;
        }
    }
}
