/*
 * Models the load state of notification alert data as one of three cases: Loading, Available with
 * the fetched data, or Error holding an FCException that defaults to a generic TechnicalException
 * when none is given.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.freestyle.model.FreestyleNotificationAlertDataModel

sealed class FreestyleNotificationAlertState {
    data class Available(var noticationAlertData: FreestyleNotificationAlertDataModel) : FreestyleNotificationAlertState()
    data class Error(
        val error: FCException = TechnicalException(
            TechnicalErrorType.GENERIC
        )
    ) : FreestyleNotificationAlertState()

    object Loading : FreestyleNotificationAlertState()
}
