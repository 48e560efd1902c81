package crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** Encrypts small data (such as a symmetric key) with an RSA public key. */
public final class PublicKeyCipher {
    private PublicKeyCipher() {
    }

    /**
     * publicKey is the Base64 text of an X.509 RSA key; the result is Base64 text. Throws when the
     * key cannot be read or the data not encrypted.
     */
    public static String encrypt(String publicKey, byte[] data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
