/*
 * Holds the binding for the footer row right after the payments; the adapter puts a clickable link
 * text into its messageView.
 */
package com.sydenex.android.cep.myCoke.view.components.paymentOptions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ComponentPaymentFooterBinding

@StabilityInferred(parameters = 0)
class PaymentFooterViewHolder(val binding: ComponentPaymentFooterBinding) : RecyclerView.ViewHolder(binding.root)
