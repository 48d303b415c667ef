package com.sydenex.android.securedsharedpref

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.securedsharedpref.util.EncryptionUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import kotlin.text.Charsets

/**
 * This is class is assigned to Secure shared preference mangages
 */
class SecuredSharedPrefManager {

    /**
     * Writes encode values as UTF-8 before encrypting, and reads decode the decrypted bytes with
     * Charsets.UTF_8, so both sides must keep the same charset.
     */
    private val characterEncoding = "UTF-8"
    private val sharedPreferences: SharedPreferences

    /***
     * @param context - context of the android app
     * @param name  - name of preference
     * @param mode  - mode of private preference
     */
    constructor(context: Context, name: String, mode: Int) {
        LogUtil.i("SecuredSharedPrefManager called withcontext = [$context], name = [$name], mode = [$mode]")
        // Settings are stored in a preference file chosen by name and mode, so instances with the
        // same name share their keys.
        sharedPreferences = context.getSharedPreferences(name, mode)
        // This runs before any get or put on this instance can reach EncryptionUtils.
        EncryptionUtils.init(context)
    }

    /***
     * @param context - context of the android app
     */
    constructor(context: Context) {
        // This uses the app's default preference file, so clearSharedPref on such an instance also
        // removes keys written by other code into that file.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        EncryptionUtils.init(context)
    }

    companion object {

        private const val AES_MODE = "AES/ECB/PKCS7Padding"

        /**
         * Check whether application context/tag objects are valid or not
         *
         * @param applicationContext - context of android application
         * @param tag  - tag to be need to appended when logs need to printed
         */
        private fun validateInitializeLogsParameters(applicationContext: Context?, tag: String?) {
            // This log line runs before the checks, so null or empty arguments are still logged.
            LogUtil.i("validateInitializeLogsParameters called with applicationContext = [$applicationContext], tag = [$tag]")
            // Throws IllegalArgumentException for a null context or a null or empty tag, before
            // LogUtil.init is reached.
            if (applicationContext == null) {
                throw  IllegalArgumentException("Application Context cannot be null.")
            }
            if (TextUtils.isEmpty(tag)) {
                throw  IllegalArgumentException("Tag cannot be null or empty.")
            }
        }

        /**
         * @param applicationContext - context of android application
         * @param tag  - tag to be need to appended when logs need to printed
         * @param logTrackingListener  - logging event logTrackingListener
         * @param logType - type of logs to be printed
         * @param enableFile - file logging flag, only written to the log here
         */
        fun initializeLogs(
                applicationContext: Context?,
                tag: String?,
                logType: LogUtil.LogType,
                enableFile: Boolean,
                logTrackingListener: LogUtil.LogTrackingListener?
        ) {
            LogUtil.i("initializeLogs called with applicationContext = [$applicationContext], tag = [$tag], logType = [$logType], enableFile = [$enableFile], logTrackingListener = [$logTrackingListener]")
            // Validation throws first, so by the time LogUtil.init runs the tag is non-empty and
            // the empty-string fallback is never used.
            validateInitializeLogsParameters(applicationContext, tag)
            // The build mode is always DEBUG here, and enableFile is only logged, never passed on.
            LogUtil.init(
                    tag ?: "",
                    applicationContext,
                    logTrackingListener, LogUtil.BuildMode.DEBUG, logType
            )
        }
    }

    /***
     * this method is used to clear shared preferences
     */
    fun clearSharedPref() {
        LogUtil.i("clearSharedPref called with")
        val editor = sharedPreferences.edit()
        // This removes every key in the preference file, not only the ones written through this
        // class; apply() writes it to disk asynchronously.
        editor.clear()
        editor.apply()
    }

    /**
     * get boolean value from the preference by providing its key
     *
     * @param key - key of the boolean
     * @return boolean value
     */
    fun getBoolean(key: String): Boolean {
        LogUtil.i("getBoolean called with key = [$key]")
        var value = false
        // A missing key comes back as an empty string, and TextUtils.isEmpty also treats null as
        // empty, so both cases keep the starting value.
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                // The stored String's UTF-8 bytes go to decryptData, so it must accept the same
                // text form that encryptData returned on write. String.toBoolean() gives true only
                // for "true" in any letter case; any other text gives false and throws nothing.
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toBoolean()
                else {
                    LogUtil.i("encryptedValue is null")
                    false
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving boolean value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get boolean value from the preference by providing its key and default value
     *
     * @param key - key of the boolean
     * @param defValue - default value of the boolean
     * @return boolean value
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        LogUtil.i("getBoolean called with key = [$key], defValue = [$defValue]")
        var value = defValue
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                // Any decrypted text other than "true" yields false even when defValue is true;
                // only an exception keeps defValue.
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toBoolean()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    false
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving boolean value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get double value from the preference by providing its key
     *
     * @param key - key of the double
     * @return double value
     */
    fun getDouble(key: String): Double {
        LogUtil.i("getDouble called with key = [$key]")
        var value = 0.0
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toDouble()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    0.0
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving double value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get double value from the preference by providing its key and default value
     *
     * @param key - key of the double
     * @param defValue = default value of double
     * @return double value
     */
    fun getDouble(key: String, defValue: Double): Double {
        LogUtil.i("getDouble called with key = [$key], defValue = [$defValue]")
        var value = defValue
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toDouble()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    defValue
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving double value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get Float value from the preference by providing its key
     *
     * @param key - key of the float
     * @return float value
     */
    fun getFloat(key: String): Float {
        LogUtil.i("getFloat called with key = [$key]")
        var value = 0.0f
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                // A value saved with putDouble also parses here, so "1.5" is read back as 1.5f.
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toFloat()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    0.0f
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving float value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get Float value from the preference by providing its key and default value
     *
     * @param key - key of the float
     * @param defValue - default value of float
     * @return float value
     */
    fun getFloat(key: String, defValue: Float): Float {
        LogUtil.i("getFloat called with key = [$key], defValue = [$defValue]")
        var value = defValue
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toFloat()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    defValue
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving float value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get Integer value from the preference by providing its key
     *
     * @param key - key of the Integer
     * @return Integer value
     */
    fun getInt(key: String): Int {
        LogUtil.i("getInt called with key = [$key]")
        // -1 is returned for a missing key, a decryption failure, or text that is not an integer.
        var value = -1
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                // toInt throws on text such as "1.5" or on values outside the Int range, for
                // example a Long saved as "3000000000"; the catch then keeps -1.
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toInt()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    -1
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving integer value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get Integer value from the preference by providing its key and default value
     *
     * @param key - key of the Integer
     * @param defValue - default value of Integer
     * @return int value
     */
    fun getInt(key: String, defValue: Int): Int {
        LogUtil.i("getInt called with key = [$key], defValue = [$defValue]")
        var value = defValue
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                // A Long or Double saved under this key fails to parse, and then defValue is
                // returned.
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toInt()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    defValue
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving integer value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get long value from the preference by providing its key
     *
     * @param key - key of the long
     * @return long value
     */
    fun getLong(key: String): Long {
        LogUtil.i("getLong called with key = [$key]")
        var value = 0L
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                // A value saved with putInt parses here as well, since "42" is valid for toLong.
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toLong()
                else {
                    LogUtil.i("encryptedValue is NULL")
                    0L
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving long value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get long value from the preference by providing its key and default value
     *
     * @param key - key of the long
     * @param defValue = default value of long value
     * @return long value
     */
    fun getLong(key: String, defValue: Long): Long {
        LogUtil.i("getLong called with key = [$key], defValue = [$defValue]")
        var value = defValue
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8).toLong()
                else {
                    LogUtil.i("encryptedValue is null")
                    defValue
                }
            } catch (e: Exception) {
            }
        }
        LogUtil.i(" Retrieving long value from preference: key = [$key], value = [$value]")
        return value
    }

    /**
     * get string value from the preference by providing its key
     *
     * @param key - key of the string value
     * @return string value
     */
    fun getString(key: String): String {
        LogUtil.i("getString called with key = [$key]")
        var value = ""
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                value = if (encryptedValue != null)
                    EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8)
                else ""
            } catch (e: Exception) {
            }
        }
        // The decrypted string is never written to the log; only the key is.
        LogUtil.i(" Retrieving string value from preference: key = [$key], value = [<hidden>]")
        return value
    }

    /**
     * get string value from the preference by providing its key and default value
     *
     * @param key - key of the string value
     * @param defValue - default value of the string
     * @return string value
     */
    fun getString(key: String, defValue: String): String {
        LogUtil.i("getString called with key = [$key], defValue = [$defValue]")
        // The starting value is "", not defValue, so a failed decryption returns "" while only a
        // missing or empty stored entry returns defValue.
        var value = ""
        val encryptedValue = sharedPreferences.getString(key, "")
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                value = if (encryptedValue != null) EncryptionUtils.decryptData(encryptedValue.toByteArray()).toString(Charsets.UTF_8)
                else {
                    LogUtil.i("encryptedValue is null")
                    ""
                }
            } catch (e: Exception) {
            }
            LogUtil.i(" Retrieving string value from preference: key = [$key], value = [<hidden>]")
            // This returns early, so the defValue log line and the defValue return below are
            // reached only when nothing is stored under the key.
            return value
        }
        LogUtil.i(" Retrieving string value from preference: key = [$key], value = [$defValue]")
        return defValue
    }

    /**
     * put boolean value to the preference by providing its key and value
     *
     * @param key - key of the boolean value
     * @param value - boolean value
     */
    fun putBoolean(key: String, value: Boolean) {
        LogUtil.i("putBoolean called with key = [$key], value = [$value]")
        // Values are saved as their decimal text, for example true becomes "true" and 42 becomes
        // "42", and then that text is encrypted.
        val valueToSave = value.toString()
        val editor = sharedPreferences.edit()
        try {
            // encryptData receives the UTF-8 bytes of that text, for example "42" gives the two
            // bytes 0x34 0x32.
            val encryptedValue = EncryptionUtils.encryptData(valueToSave.toByteArray(Charset.forName(characterEncoding)))
            editor.putString(key, encryptedValue)
        } catch (ex: UnsupportedEncodingException) {
            // If encryption throws, the plain text is stored under the same key, and getBoolean
            // then passes it to decryptData like any encrypted value.
            editor.putString(key, valueToSave)
        } catch (ex: Exception) {
            editor.putString(key, valueToSave)
        }
        LogUtil.i(" Storing boolean value in preferences: key = [$key], value = [$value]")
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a get right after this put already sees the new value.
        editor.apply()
    }

    /**
     * put double value to the preference by providing its key and value
     *
     * @param key - key of the double value
     * @param value - double value
     */
    fun putDouble(key: String, value: Double) {
        LogUtil.i("putDouble called with key = [$key], value = [$value]")
        val valueToSave = value.toString()
        val editor = sharedPreferences.edit()
        try {
            val encryptedValue = EncryptionUtils.encryptData(valueToSave.toByteArray(Charset.forName(characterEncoding)))
            editor.putString(key, encryptedValue)
        } catch (ex: UnsupportedEncodingException) {
            editor.putString(key, valueToSave)
        } catch (ex: Exception) {
            editor.putString(key, valueToSave)
        }
        LogUtil.i(" Storing double value in preferences: key = [$key], value = [$value]")
        editor.apply()
    }

    /**
     * put float value to the preference by providing its key and value
     *
     * @param key - key of the float value
     * @param value - float value
     */
    fun putFloat(key: String, value: Float) {
        LogUtil.i("putFloat called with key = [$key], value = [$value]")
        // Storing Float text keeps the float's shortest form, for example 0.1f is written as
        // "0.1".
        val valueToSave = value.toString()
        val editor = sharedPreferences.edit()
        try {
            val encryptedValue = EncryptionUtils.encryptData(valueToSave.toByteArray(Charset.forName(characterEncoding)))
            editor.putString(key, encryptedValue)
        } catch (ex: UnsupportedEncodingException) {
            editor.putString(key, valueToSave)
        } catch (ex: Exception) {
            editor.putString(key, valueToSave)
        }
        LogUtil.i(" Storing float value in preferences: key = [$key], value = [$value]")
        editor.apply()
    }

    /**
     * put integer value to the preference by providing its key and value
     *
     * @param key - key of the integer value
     * @param value - integer value
     */
    fun putInt(key: String, value: Int) {
        LogUtil.i("putInt called with key = [$key], value = [$value]")
        val valueToSave = value.toString()
        val editor = sharedPreferences.edit()
        try {
            val encryptedValue = EncryptionUtils.encryptData(valueToSave.toByteArray(Charset.forName(characterEncoding)))
            editor.putString(key, encryptedValue)
        } catch (ex: UnsupportedEncodingException) {
            editor.putString(key, valueToSave)
        } catch (ex: Exception) {
            editor.putString(key, valueToSave)
        }
        LogUtil.i(" Storing integer value in preferences: key = [$key], value = [$value]")
        editor.apply()
    }

    /**
     * put long value to the preference by providing its key and value
     *
     * @param key - key of the long value
     * @param value - long value
     */
    fun putLong(key: String, value: Long) {
        LogUtil.i("putLong called with key = [$key], value = [$value]")
        val valueToSave = value.toString()
        val editor = sharedPreferences.edit()
        try {
            val encryptedValue = EncryptionUtils.encryptData(valueToSave.toByteArray(Charset.forName(characterEncoding)))
            editor.putString(key, encryptedValue)
        } catch (ex: UnsupportedEncodingException) {
            editor.putString(key, valueToSave)
        } catch (ex: Exception) {
            editor.putString(key, valueToSave)
        }
        LogUtil.i(" Storing long value in preferences: key = [$key], value = [$value]")
        editor.apply()
    }

    /**
     * put string value to the preference by providing its key and value
     *
     * @param key - key of the string value
     * @param value - string value
     */
    fun putString(key: String, value: String) {
        // Unlike the other put methods, the string value is kept out of the log.
        LogUtil.i("putString called with key = [$key], value = [<hidden>]")
        val editor = sharedPreferences.edit()
        try {
            val encryptedValue = EncryptionUtils.encryptData(value.toByteArray(Charset.forName(characterEncoding)))
            editor.putString(key, encryptedValue)
        } catch (ex: UnsupportedEncodingException) {
            // If encoding or encryption fails, the key is removed rather than storing the raw
            // string, so a later getString finds nothing stored.
            editor.remove(key)
        } catch (ex: Exception) {
            // Removing the key through this fallback makes getString(key, defValue) return
            // defValue, because a missing stored value counts as missing.
            editor.remove(key)
        }
        LogUtil.i(" Storing string value in preferences: key = [$key], value = [<hidden>]")
        editor.apply()
    }
}
