/*
 * Models the three kinds of row in the message center list: a header carrying notification
 * options, one item per notification, and a footer. The adapter picks each row's view type and
 * holder from which subclass the row is. Item stores the notification's fields together with
 * per-row UI state: the button state and horizontal bias as observable values, a close offset and
 * the shown date text. Its secondary constructor copies a history entry and fills the date text
 * when the item is created.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import android.content.Context
import android.text.format.DateUtils

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.myCoke.extensions.toHourSeparator
import com.sydenex.android.cep.myCoke.model.NotificationHistoryItem
import com.sydenex.android.cep.myCoke.model.NotificationHistoryItemData
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem

import java.util.Date

sealed class MessageCenterItemModel {

    class Header(val notificationOptions: List<NotificationOptionItem>) : MessageCenterItemModel()

    /**
     * read and the UI-state fields are mutable so a row can change after creation; buttonsState
     * starts CLOSED, xBias starts at 0, and dateText stays empty unless passed in or set by
     * updateDateText.
     */
    class Item(
            val id: String,
            val title: String,
            val type: String,
            val message: String,
            val date: Long,
            var read: Boolean,
            val imgUrl: String?,
            val data: NotificationHistoryItemData,
            var buttonsState: MutableLiveData<ButtonsState> = MutableLiveData(ButtonsState.CLOSED),
            var xBias: MutableLiveData<Float> = MutableLiveData(0f),
            var dXClose: Float = 0f,
            var dateText: String = ""
    ) : MessageCenterItemModel() {

        /**
         * The image URL comes from the matching option's normal image, or is null when no option
         * is given; the other fields are copied from the history entry.
         */
        constructor(
                notificationHistoryItem: NotificationHistoryItem,
                option: NotificationOptionItem?,
                context: Context
        ) : this(
                id = notificationHistoryItem.id,
                title = notificationHistoryItem.title,
                type = notificationHistoryItem.category,
                message = notificationHistoryItem.detailBody,
                date = notificationHistoryItem.date,
                read = notificationHistoryItem.read,
                imgUrl = option?.normalImage,
                data = notificationHistoryItem.data
        ) {
            updateDateText(context)
        }

         /**
          * Picks the text from the date as it stands at call time: a time of day for today, the
          * localized yesterday string, or a full locale date otherwise, so the text goes stale
          * once the day changes unless this is called again.
          */
         fun updateDateText(context: Context) {
            val today: Boolean
            val yesterday: Boolean
            val timestamp = date
            // This local date shadows the property, which is why the timestamp is read into
            // timestamp first.
            val date = Date(timestamp)

            val text: String

            // Yesterday is found by adding one day and asking isToday, e.g. a timestamp from
            // yesterday at 22:00 plus 24 hours lands today at 22:00.
            if (DateUtils.isToday(timestamp)) {
                today = true
                yesterday = false
            } else if (DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)) {
                today = false
                yesterday = true
            } else {
                today = false
                yesterday = false
            }

            if (today) {
                val timeStamp: String = Constants.getTimeOnlyFormat().format(date)

                text = timeStamp.toHourSeparator()

            } else if (yesterday) {
                text = context.getString(R.string.message_center_date_yesterday)
            } else {
                text = Constants.getLocaleDateFormat().format(date)
            }

            dateText = text
        }

    }

    /**
     * A single shared instance serves every footer row.
     */
    object Footer : MessageCenterItemModel()
}
