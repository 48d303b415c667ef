/*
 * Pairs a list of language-region strings with a JSON object that stays unparsed.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.JsonObject

data class NotificationPermissionsItem(val languageRegions: List<String>, val content: JsonObject)
