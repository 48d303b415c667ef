/*
 * Order states with an index; SUBMITTED and IN_RETRY share index 0, so index comparisons treat
 * them alike.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

enum class OrderStatusType(val index: Int) {
    SUBMITTED(0),
    IN_RETRY(0),
    PREPARING(1),
    SCHEDULED(2),
    ALERT_NOT_PROCESSED(3),
    OTHER(4),
    ORDER_IS_CANCELLED(5),
    DELIVERED(6),

}
