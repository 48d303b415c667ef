/*
 * Holds one training link as a raw Gson JsonObject, with no typed fields read from it.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.JsonObject

class TrainingLink (
    val config: JsonObject
)
