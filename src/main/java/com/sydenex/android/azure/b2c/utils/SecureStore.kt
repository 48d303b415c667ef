/*
 * Keeps one process-wide encrypted preferences manager, a hash of the app's signing certificate
 * and a session identifier stamped with its save time. setupStore must run first. Until then
 * securedSharedPrefManager is null, so saves and resets do nothing, sessionUUID returns null and
 * keyhash stays null. A session value goes out through saveSessionUUID as SessionUUID JSON and
 * comes back through the sessionUUID getter. resetSessionUUID blanks it to an empty string, which
 * the getter then reports as null.
 */
package com.sydenex.android.azure.b2c.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.SigningInfo
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.securedsharedpref.SecuredSharedPrefManager
import org.json.JSONException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SecureStore {

    private const val SESSION_ID_TAG = "SESSION_ID_TAG"

    private const val SHARED_PREF_NAME = "B2C-SHARED-PREF"
    private var securedSharedPrefManager: SecuredSharedPrefManager? = null
    @JvmStatic
    var keyhash: String? = null
        private set

    @JvmStatic
    val currentTimeInSec: Long
    get() {
        // Whole seconds since the epoch, truncated, unlike the millisecond stamps stored with
        // session ids.
        return System.currentTimeMillis() / 1000
    }
    @SuppressLint("PackageManagerGetSignatures")
    private fun getKH(applicationContext: Context): String {
        // Returned unchanged when the algorithm or package lookup fails or no certificates come
        // back.
        var keyHash = "KEYHASH-RANDOM"
        try {
            // One digest instance is reused across the loop. digest() resets it, so each pass
            // hashes only that certificate, and the result is the hash of the last certificate in
            // the list.
            val instance: MessageDigest = MessageDigest.getInstance("SHA")
            // From API 28 the signing certificate history is read; older versions use the
            // deprecated signatures array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signingInfo: SigningInfo? = packageInfo.signingInfo
                signingInfo?.signingCertificateHistory?.let {
                    for (signature in it) {
                        instance.update(signature.toByteArray())
                        // Base64.DEFAULT ends the text with a newline, which the trim on return
                        // removes.
                        keyHash = String(Base64.encode(instance.digest(), Base64.DEFAULT))
                    }
                }
            } else {
                val packageInfo = applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName,
                    PackageManager.GET_SIGNATURES
                )

                packageInfo.signatures?.let {
                    for (signature in it) {
                        instance.update(signature.toByteArray())
                        keyHash = String(Base64.encode(instance.digest(), Base64.DEFAULT))
                    }
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.e("NoSuchAlgorithmException found")
            LogUtil.e(e)
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.e("PackageManager.NameNotFoundException found")
            LogUtil.e(e)
        }
        return keyHash.trim()
    }

    @JvmStatic
    fun setupStore(context: Context) {
        securedSharedPrefManager = SecuredSharedPrefManager(
            context,
            SHARED_PREF_NAME,
            0
        )
        // Computed once per setup and then served through the read-only keyhash property.
        keyhash = getKH(context)
    }

    @JvmStatic
    fun resetSessionUUID() {
        try {
            // An empty value, not a removed key, marks the session as cleared.
            securedSharedPrefManager?.putString(SESSION_ID_TAG, "")
            LogUtil.i("resetSessionUUID(): Session UUID Reset Successfully")
        } catch (e: JSONException) {
            LogUtil.e("JSONException in reset Session UUID")
            LogUtil.e(e)
        }
    }

    @JvmStatic
    val sessionUUID: SessionUUID?
        get() {
            val serializedUUID = securedSharedPrefManager?.getString(SESSION_ID_TAG, "")

            // Empty means never saved or reset. Unparseable JSON is printed and also yields null.
            if (!TextUtils.isEmpty(serializedUUID) && serializedUUID != null) {
                try {
                    return SessionUUID.deserialize(serializedUUID)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return null
        }


    @JvmStatic
    fun saveSessionUUID(uuid: String) {
        // Stored in milliseconds because UUID.getUUID compares it against
        // System.currentTimeMillis().
        val currentTime = System.currentTimeMillis()
        val sessionUUID = SessionUUID(uuid, currentTime)
        try {
            securedSharedPrefManager?.putString(
                SESSION_ID_TAG,
                SessionUUID.serialize(sessionUUID)
            )
        } catch (e: JSONException) {
            LogUtil.e("JSONException in saveSessionUUID")
            LogUtil.e(e)
        }

    }
}
