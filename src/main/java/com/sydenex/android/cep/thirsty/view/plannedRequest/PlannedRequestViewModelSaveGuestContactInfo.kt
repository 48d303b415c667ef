/*
 * Stores a guest's contact details for guest tickets in the app preferences singleton.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser

suspend fun PlannedRequestViewModel.saveGuestContactInfo(user: OtherUser) {
    AppPreferences
        .getInstance().setGuestTicketUserInfo(user)
}
