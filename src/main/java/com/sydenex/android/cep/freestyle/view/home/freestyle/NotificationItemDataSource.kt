/*
 * Declares two suspend fetches, notification alerts and dispenser colors, each returning an
 * APIResult typed with the data on success and an FCException on failure.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.DispenserColorModel
import com.sydenex.android.cep.myCoke.model.datamodels.NotificationAlertData

interface NotificationItemDataSource {
    suspend fun fetchNotificationAlerts(): APIResult<NotificationAlertData, FCException>

    suspend fun fetchDispenserColors(): APIResult<DispenserColorModel, FCException>
}
