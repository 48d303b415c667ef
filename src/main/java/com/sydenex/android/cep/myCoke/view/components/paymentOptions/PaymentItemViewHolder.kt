/*
 * Binds one OrderPayment to a payment row by handing it to the layout binding and building the row
 * title from a string resource chosen by payment type.
 */
package com.sydenex.android.cep.myCoke.view.components.paymentOptions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentPaymentItemBinding
import com.sydenex.android.cep.myCoke.model.OrderPayment

@StabilityInferred(parameters = 0)
class PaymentItemViewHolder(val binding: ComponentPaymentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: OrderPayment) {
        binding.orderPayment = item
        // Credit cards show card type and account number, e-checks only the account number; any
        // other type sets no title here.
        if (item.type == OrderPayment.PaymentType.CREDIT_CARD) {
            binding.title = itemView.context.getString(R.string.order_detail_cred_card_ending, item.cardType, item.accountNumber)
        } else if (item.type == OrderPayment.PaymentType.ECHECK) {
            binding.title = itemView.context.getString(R.string.order_detail_echeck_ending, item.accountNumber)
        }
    }
}
