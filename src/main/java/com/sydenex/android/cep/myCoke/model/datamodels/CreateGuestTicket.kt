/*
 * Base holder for the fields every guest ticket shares. Origin defaults to the mobile constant.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Transient marks these base backing fields, so serializers that skip transient fields write only
 * the subclass's overriding copies.
 */
open class CreateGuestTicket(
    @Transient open val externalOutletNumber: String,
    @Transient open val problemDescriptionDetail: String,
    @Transient open val requestedByEmail: String,
    @Transient open val requestedByPhone: String,
    @Transient open val sourceType: String,
    @Transient open val origin: String = ORIGIN_MOBILE
) {
    companion object {
        const val ORIGIN_MOBILE: String = "Mobile"
        const val ORIGIN_PHONE: String = "Phone"
    }
}
