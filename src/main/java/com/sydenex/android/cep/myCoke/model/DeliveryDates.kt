/*
 * Wraps a list of DeliveryDate built from either delivery-date result type. A null result or a
 * null list gives an empty list.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateResult
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryResponseForV2

class DeliveryDates(val dates: List<DeliveryDate> = emptyList()) {
    constructor(result: DeliveryDateResult?): this(result?.dates?.map(::DeliveryDate) ?: emptyList())

    /**
     * Only each date string is passed, so cut-off fields stay empty.
     */
    constructor(result: DeliveryResponseForV2?): this(result?.deliveryDates?.map {DeliveryDate(it.deliveryDate)} ?: emptyList())
}
