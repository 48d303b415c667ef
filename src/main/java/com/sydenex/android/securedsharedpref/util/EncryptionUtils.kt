package com.sydenex.android.securedsharedpref.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import com.sydenex.android.loggingsdk.util.LogUtil
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * This class is used to encrypt and decrypt encryptedSharedPreferences.
 *
 */
class EncryptionUtils {

    /**
     * for internal purpose.
     */
    companion object {

        private lateinit var applicationContext: Context

        private const val AES_MODE: String = "AES/ECB/PKCS5Padding"
        private const val characterEncoding: String = "UTF-8"

        /**
         * Init method. Used to initialize the application context.
         */
        fun init(context: Context) {
            LogUtil.i("init called with context = [$context]")
            applicationContext = context
        }

        /**
         * encryptData method. Used to encrypt the encryptedSharedPreferences.
         */
        @JvmStatic
        fun encryptData(input: ByteArray): String {
            val cipher = Cipher.getInstance(AES_MODE)
            var keyBytes = getKH().toByteArray(StandardCharsets.UTF_8)
            keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(keyBytes), 16)
            val key = SecretKeySpec(keyBytes, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return Base64.encodeToString(cipher.doFinal(input), Base64.DEFAULT)
        }

        /**
         * decryptData method. Used to decrypt the encryptedSharedPreferences.
         */
        @JvmStatic
        @SuppressLint("GetInstance")
        fun decryptData(encrypted: ByteArray): ByteArray {
            val cipher = Cipher.getInstance(AES_MODE)
            var keyBytes = getKH().toByteArray(StandardCharsets.UTF_8)
            keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(keyBytes), 16)
            val key = SecretKeySpec(keyBytes, "AES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            return cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
        }

        /**
         * getKH method. Used to compute the unique key of the app signature to
         * use as hashkey for encryption and decryption
         */
        @JvmStatic
        @SuppressLint("PackageManagerGetSignatures")
        fun getKH() : String {
            var keyHash = "KEYHASH-RANDOM"
            try {
                val info = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    applicationContext.packageManager.getPackageInfo(
                        applicationContext.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                } else {
                    applicationContext.packageManager.getPackageInfo(
                        applicationContext.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                }
                // A package with no signing certificate keeps the default key hash.
                val signingInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    info.signatures.orEmpty()
                } else {
                    info.signingInfo?.signingCertificateHistory.orEmpty()
                }
                for (signature in signingInfo) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    keyHash = String(Base64.encode(md.digest(), Base64.DEFAULT))
                }
            } catch (e: NoSuchAlgorithmException) {
                // falls back to the default key hash
            } catch (e: PackageManager.NameNotFoundException) {
                // falls back to the default key hash
            }
            return keyHash
        }
    }
}
