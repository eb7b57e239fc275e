// Stand-in for the app's REST backend, which can't be had here: encrypts reply payloads the way the
// app's decryptor expects them (OpenSSL / CryptoJS "Salted__" format).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * base64("Salted__" + 8 random salt bytes + AES-256-CBC/PKCS5 ciphertext). Key (32 bytes) and IV
 * (16 bytes) come from EVP_BytesToKey with MD5 and one iteration over passphrase + salt, the same
 * as {@code openssl enc -aes-256-cbc -md md5} and CryptoJS.AES with a string passphrase.
 */
public final class SaltedAes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SaltedAes() {
    }

    public static String encrypt(String plain, String passphrase) {
        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        try {
            // EVP_BytesToKey(MD5, 1 iteration): D1 = MD5(pass + salt), Di = MD5(Di-1 + pass + salt).
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] keyIv = new byte[48];
            byte[] block = new byte[0];
            for (int filled = 0; filled < keyIv.length; filled += block.length) {
                md5.update(block);
                md5.update(passphrase.getBytes(StandardCharsets.UTF_8));
                md5.update(salt);
                block = md5.digest();
                System.arraycopy(block, 0, keyIv, filled, block.length);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyIv, 32), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(keyIv, 32, 48)));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + sealed.length];
            System.arraycopy("Salted__".getBytes(StandardCharsets.US_ASCII), 0, out, 0, 8);
            System.arraycopy(salt, 0, out, 8, 8);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("MD5 or AES-256-CBC is not available", e);
        }
    }
}
