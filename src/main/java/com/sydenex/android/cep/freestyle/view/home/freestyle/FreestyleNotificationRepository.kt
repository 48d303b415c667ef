/*
 * Fetches dispenser colours and notification alert data by passing each suspend call straight to a
 * NotificationItemDataSource and returning its APIResult unchanged. When no argument is given, the
 * data source is a new FirebaseNotificationsDataSource.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.DispenserColorModel
import com.sydenex.android.cep.myCoke.model.datamodels.NotificationAlertData

class FreestyleNotificationRepository(val dataSource: NotificationItemDataSource = FirebaseNotificationsDataSource()) {
    suspend fun getDispenserColors(): APIResult<DispenserColorModel, FCException> {
        return dataSource.fetchDispenserColors()
    }
    suspend fun getNotificationAlertData(): APIResult<NotificationAlertData, FCException> {
        return dataSource.fetchNotificationAlerts()
    }
}
