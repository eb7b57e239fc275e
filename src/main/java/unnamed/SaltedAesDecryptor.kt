package unnamed

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the `data` string of ResBodyData: base64 of "Salted__" + 8-byte salt + AES-256-CBC/PKCS5
 * ciphertext, key and IV from EVP_BytesToKey (MD5, one iteration) over passphrase + salt, as
 * `openssl enc -aes-256-cbc -md md5` and CryptoJS write it.
 */
object SaltedAesDecryptor {
    /** The one setting for the passphrase; the backend stand-in reads the same property. */
    val passphrase: String get() = System.getProperty("aiassistant.passphrase", "aiassistant-local")

    /** The plain text, or "" when data is not such a string or the passphrase does not open it. */
    fun decrypt(data: String, passphrase: String): String = try {
        val raw = Base64.getMimeDecoder().decode(data)
        require(raw.size > 16 && String(raw, 0, 8, Charsets.US_ASCII) == "Salted__")
        val salt = raw.copyOfRange(8, 16)
        val md5 = MessageDigest.getInstance("MD5")
        val keyIv = ByteArray(48)
        var block = ByteArray(0)
        var filled = 0
        while (filled < 48) {
            md5.update(block)
            md5.update(passphrase.toByteArray(Charsets.UTF_8))
            md5.update(salt)
            block = md5.digest()
            System.arraycopy(block, 0, keyIv, filled, minOf(block.size, 48 - filled))
            filled += block.size
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyIv.copyOfRange(0, 32), "AES"), IvParameterSpec(keyIv.copyOfRange(32, 48)))
        String(cipher.doFinal(raw, 16, raw.size - 16), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}
