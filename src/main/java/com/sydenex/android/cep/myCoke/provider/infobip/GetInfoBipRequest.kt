/*
 * Its messages list is serialized by Gson as the POST body's messages array.
 */
package com.sydenex.android.cep.myCoke.provider.infobip

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class GetInfoBipRequest(
    val messages: List<Message>
)
