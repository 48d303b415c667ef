/*
 * Reads language, country and locale strings from the device's default locale and uses them to
 * pick localized content. Only es, en and fr count as supported; any other language falls back to
 * English or Locale.US. The three parse functions follow one path: pick a placeholder set, then
 * pick a content item (each with a fallback to an entry whose list is empty), substitute
 * placeholder values into the content's JSON text, deserialize it with Gson and pass the result
 * and the placeholder set to a callback. Locale values are read from Locale.getDefault() on every
 * access and are not cached.
 */
package com.sydenex.android.cep.myCoke.provider.localization

import com.sydenex.android.cep.myCoke.model.ItemPlaceHolder
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.datamodels.ItemsPlaceholder
import com.sydenex.android.cep.myCoke.model.datamodels.NotificationAlertData
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Locale

object LocationManager {
    /**
     * getSupportedLanguage, locale, getLocaleRegion and isSupportedLanguage all check against this
     * list.
     */
    private val supportedLanguages = listOf("es", "en", "fr")
    /**
     * getLocaleRegion reads this map, and the "en" entry is its fallback. Unlike getLocaleString,
     * English always maps to en_US here, whatever the country.
     */
    val languageLocales = mapOf(
        "es" to "es",
        "en" to "en_US", // United States
        "fr" to "fr_CA" // Canada (French)
    )
    /**
     * Hyphenated tag of the default locale, for example "fr-CA".
     */
    @JvmStatic
    val languageTag: String
        get() = Locale.getDefault().toLanguageTag()

    @JvmStatic
    fun getSupportedLanguage(): String {
        // A device language of "de" returns "en".
        return if (languageCode in supportedLanguages) {
            languageCode
        } else {
            "en"
        }
    }

    @JvmStatic
    val languageCode: String
        get() = Locale.getDefault().language

    /**
     * For example, "fr" becomes "FR", using the default locale's case rules.
     */
    fun getUpperLanguageCode(): String {
        return Locale.getDefault().language.uppercase(Locale.getDefault())
    }

    /**
     * Keeps the full default locale, region included, when its language is supported.
     */
    val locale: Locale
        get() = if (languageCode in supportedLanguages) {
            Locale.getDefault()
        } else {
            Locale.US
        }

    @JvmStatic
    fun getLocaleRegion(): String? {
        // Depends only on language, not country: "fr" gives "fr_CA" even on a France locale, and
        // "de" gives "en_US".
        return if (languageCode in supportedLanguages) {
            languageLocales[languageCode]
        } else {
            languageLocales["en"]
        }
    }

    @JvmStatic
    fun <T> parseLocalizedModel(
        multiLanguageModel: MultiLanguageModel,
        modelClass: Class<T>,
        callback: (T, ItemPlaceHolder) -> Unit,
    ) {
        // find returns the first match in list order, so an entry keyed by the language wins over
        // the empty-key fallback wherever it sits.
        val itemPlaceHolder = multiLanguageModel.itemsPlaceholder.find { placeHolder ->
            placeHolder.placeholderKey.any { it == languageCode }
        } ?: multiLanguageModel.itemsPlaceholder.find { placeHolder ->
            placeHolder.placeholderKey.isEmpty()
        }

        // The content item is matched against the country code, not the language. It is looked up
        // only once a placeholder set has been found.
        val jsonLanguages = itemPlaceHolder?.let {
            multiLanguageModel.items.find { languageItem ->
                languageItem.languageRegions.any { it == countryCode }
            } ?: multiLanguageModel.items.find { languageItem ->
                languageItem.languageRegions.isEmpty()
            }
        }

        // If either lookup finds nothing, the callback is simply not invoked.
        if (itemPlaceHolder != null && jsonLanguages != null) {
            val contentString = jsonLanguages.content.toString()
            // Plain text replacement over the whole JSON string, applied in list order, so later
            // keys also see text inserted by earlier ones. Example: key "{name}" with value "Ana"
            // turns "Hi {name}" into "Hi Ana". Entries whose key or value is null or empty are
            // skipped. Inserted values must keep the text valid JSON.
            val finalContentString =
                itemPlaceHolder.placeholderValues.fold(contentString) { content, placeholderValue ->
                    if (placeholderValue.key.isNullOrEmpty() || placeholderValue.value.isNullOrEmpty()) {
                        content
                    } else {
                        content.replace(placeholderValue.key, placeholderValue.value)
                    }
                }

            // The callback runs synchronously, before this function returns.
            callback.invoke(
                Gson().fromJson(finalContentString, modelClass),
                itemPlaceHolder
            )
        }
    }

    @JvmStatic
    fun <T> parseLocalizedAlert(
        multiLanguageModel: NotificationAlertData,
        modelClass: Class<T>,
        callback: (T, ItemsPlaceholder) -> Unit,
    ) {
        // Alerts pick placeholders by a case-insensitive "Android" key rather than by locale.
        val itemPlaceHolder = multiLanguageModel.itemsPlaceholder.find { placeHolder ->
            placeHolder.placeholderKey.any {
                it.equals("Android", true)
            }
        } ?: multiLanguageModel.itemsPlaceholder.find { placeHolder ->
            placeHolder.placeholderKey.isEmpty()
        }

        // Unlike parseLocalizedModel, content here is matched by language code.
        val jsonLanguages = itemPlaceHolder?.let {
            multiLanguageModel.items.find { languageItem ->
                languageItem.languageRegions.any { it == languageCode }
            } ?: multiLanguageModel.items.find { languageItem ->
                languageItem.languageRegions.isEmpty()
            }
        }

        if (itemPlaceHolder != null && jsonLanguages != null) {
            val contentString = jsonLanguages.content.toString()
            val finalContentString =
                itemPlaceHolder.placeholderValues.fold(contentString) { content, placeholderValue ->
                    if (placeholderValue.key.isNullOrEmpty() || placeholderValue.value.isNullOrEmpty()) {
                        content
                    } else {
                        content.replace(placeholderValue.key, placeholderValue.value)
                    }
                }

            callback.invoke(
                Gson().fromJson(finalContentString, modelClass),
                itemPlaceHolder
            )
        }
    }

    /**
     * Appends String.format(placeHolder, value) only when the device country is CA. Example:
     * "path?a=1" with "&lang=%s" and "fr" gives "path?a=1&lang=fr". Otherwise the URL is returned
     * as is, null included.
     */
    fun appendCanadaParam(url: String?, placeHolder: String, value: String): String? {
        var urlTmp = url
        if (urlTmp != null && countryCode == "CA") {
            urlTmp += String.format(placeHolder, value)
        }
        return urlTmp
    }

    /**
     * Same flow as parseLocalizedModel, but with the two codes swapped: the country selects the
     * placeholders and the language selects the content.
     */
    @JvmStatic
    fun <T> parseLocalizedModelByRegion(
        multiLanguageModel: MultiLanguageModel,
        modelClass: Class<T>,
        callback: (T, ItemPlaceHolder) -> Unit,
    ) {
        // Placeholders are picked by country, content by language.
        val itemPlaceHolder = multiLanguageModel.itemsPlaceholder.find { placeHolder ->
            placeHolder.placeholderKey.any { it == countryCode }
        } ?: multiLanguageModel.itemsPlaceholder.find { placeHolder ->
            placeHolder.placeholderKey.isEmpty()
        }

        val jsonLanguages = itemPlaceHolder?.let {
            multiLanguageModel.items.find { languageItem ->
                languageItem.languageRegions.any { it == languageCode }
            } ?: multiLanguageModel.items.find { languageItem ->
                languageItem.languageRegions.isEmpty()
            }
        }

        if (itemPlaceHolder != null && jsonLanguages != null) {
            val contentString = jsonLanguages.content.toString()
            val finalContentString =
                itemPlaceHolder.placeholderValues.fold(contentString) { content, placeholderValue ->
                    if (placeholderValue.key.isNullOrEmpty() || placeholderValue.value.isNullOrEmpty()) {
                        content
                    } else {
                        content.replace(placeholderValue.key, placeholderValue.value)
                    }
                }

            callback.invoke(
                Gson().fromJson(finalContentString, modelClass),
                itemPlaceHolder
            )
        }
    }

    /**
     * Ignores the device locale. It returns the first item whose list contains the language,
     * otherwise the last item with an empty list, otherwise an empty JsonObject. Given [([], A),
     * (["fr"], B)], "fr" returns B and "de" returns A.
     */
    @JvmStatic
    fun getContentForLanguage(multiLanguageModel: MultiLanguageModel, language: String): JsonObject {
        var result = JsonObject()
        for ((locs, content) in multiLanguageModel.items) {
            if (language in locs) {
                return content
            } else if (locs.isEmpty()) {
                result = content
            }
        }
        return result
    }

    /**
     * Compared with "CA" in appendCanadaParam and getLocaleString, and with keys and region lists
     * in the parse functions.
     */
    @JvmStatic
    val countryCode: String
        get() {
            val code = Locale.getDefault().country
            return code.uppercase(Locale.getDefault())
        }

    @JvmStatic
    fun getLocaleString(): String {
        // fr-FR gives "fr_CA", en-CA gives "en_CA", and de-DE gives "en_US".
        return when (languageCode) {
            "fr" -> "fr_CA"
            "es" -> "es"
            "en" -> if (countryCode == "CA") "en_CA" else "en_US"
            else -> "en_US"
        }
    }

    /**
     * An exact, case-sensitive match, so "EN" or "en_US" return false.
     */
    @JvmStatic
    fun isSupportedLanguage(currentLanguage: String): Boolean {
        return currentLanguage in supportedLanguages
    }
}
