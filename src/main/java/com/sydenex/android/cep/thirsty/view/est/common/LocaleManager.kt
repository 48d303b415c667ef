/*
 * Tracks the last seen region and language from LocationManager and reports through a callback
 * whether either has changed since the previous check. Each call saves the current values, so the
 * baseline moves forward.
 */
package com.sydenex.android.cep.thirsty.view.est.common

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil

class LocaleManager {
    private var language: String = ""
    private var region: String = ""


    fun checkLocaleChange(onChange: (Boolean) -> Unit) {
        val currentLanguage = LocationManager.getUpperLanguageCode()
        val currentRegion = LocationManager.countryCode
        // Empty fields mean no earlier check, so the first call always reports false; region is
        // compared before language, ignoring case.
        if (region.isNotEmpty() && !region.equals(currentRegion, true)) {
            LogUtil.i("Region is changed and function got invoked")
            onChange(true)
            saveCurrentLocale()
        } else if (language.isNotEmpty() && !language.equals(currentLanguage, true)) {
            LogUtil.i("language is changed and function got invoked")
            onChange(true)
            saveCurrentLocale()
        } else {
            LogUtil.i("No changes in the Locale")
            onChange(false)
            saveCurrentLocale()
        }
    }

    private fun saveCurrentLocale() {
        language = LocationManager.getUpperLanguageCode()
        region = LocationManager.countryCode
    }

}
