/*
 * Fetches the menu options from GetConfigManager as a multi-language model and has
 * LocationManager.parseLocalizedModel turn it into a Menu for the listener given at construction.
 * The listener gets the parsed Menu on success. A JsonSyntaxException raised during parsing
 * reaches it as a PARSE TechnicalException, and a fetch failure reaches it unchanged.
 */
package com.sydenex.android.cep.myCoke.provider.menu

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.Menu
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.JsonSyntaxException

class GetMenuOperation(listener: Listener<Menu>) : BaseOperation<Menu>(listener) {

    override fun perform() {
        LogUtil.i("Retrieving side bar items link")

        GetConfigManager.getMenuOptions(object : Listener<MultiLanguageModel>() {

            override fun onSuccess(result: MultiLanguageModel) {
                try {
                    // The callback's second argument is ignored. The success log runs only after
                    // the listener has been called.
                    LocationManager.parseLocalizedModel(result, Menu::class.java) { parsed, _ ->
                        listener.onSuccess(parsed)
                        LogUtil.i("Successfully retrieved sidebar items ${parsed}")
                    }
                } catch (e: JsonSyntaxException) {
                    // Only JsonSyntaxException thrown during this call is caught. Callers see a
                    // generic PARSE error, not the Gson message.
                    LogUtil.e("Error parsing content of menu from firebase")
                    listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                }
            }

            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving sidebar menu items")
                // Fetch errors keep their original FCException type, so callers can tell them
                // apart from parse failures.
                listener.onError(exception)
            }

        })

    }

}
