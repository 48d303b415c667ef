/*
 * Holds the binding for the save-payment footer, the last row of PaymentOptionsAdapter, which
 * inflates it and sets its lifecycle owner.
 */
package com.sydenex.android.cep.myCoke.view.components.paymentOptions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ComponentPaymentFooterSavePaymentBinding

@StabilityInferred(parameters = 0)
class PaymentFooterSavePaymentViewHolder(val binding: ComponentPaymentFooterSavePaymentBinding) : RecyclerView.ViewHolder(binding.root)
