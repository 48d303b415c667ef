/*
 * Wraps one required, non-null ProposedOrderItems value under the name items.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ProposedOrderContent(val items : ProposedOrderItems)
