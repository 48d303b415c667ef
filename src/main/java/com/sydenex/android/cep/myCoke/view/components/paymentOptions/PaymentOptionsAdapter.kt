/*
 * Feeds a RecyclerView with one row per OrderPayment, followed by two fixed footer rows, and
 * tracks the chosen payment through each payment's own isSelected flag. The fragment passes a list
 * to setPayments, taps come back through OnClickPaymentOption, and selectPayment moves the flag
 * and then redraws only the two rows involved. getItemViewType picks the row kind from where the
 * position falls relative to the list size, and onCreateViewHolder and onBindViewHolder switch on
 * that kind.
 */
package com.sydenex.android.cep.myCoke.view.components.paymentOptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.SpannableMovementMethod
import com.sydenex.android.cep.databinding.ComponentPaymentFooterBinding
import com.sydenex.android.cep.databinding.ComponentPaymentFooterSavePaymentBinding
import com.sydenex.android.cep.databinding.ComponentPaymentItemBinding
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class PaymentOptionsAdapter(
    val lifecycleOwner: LifecycleOwner,
    val onClickPaymentOption: OnClickPaymentOption
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list by reference, not a copy, so isSelected changes made here show in
     * the list that was passed in.
     */
    private var payments = ArrayList<OrderPayment>()

    /**
     * Returns the first payment whose isSelected is true. Returns null when none is flagged or the
     * list is empty.
     */
    fun getSelectedPayment(): OrderPayment? {
        for (payment in payments) {
            if (payment.isSelected) return payment
        }
        return null
    }

    fun setPayments(payments: ArrayList<OrderPayment>) {
        LogUtil.i("PaymentOptionsAdapter: setList with size ${payments.size}")
        this.payments = payments
        notifyDataSetChanged()
    }

    /**
     * Flags newPayment and clears the old selection. Passing the payment already selected, or null
     * while nothing is selected, returns early without notifying.
     */
    fun selectPayment(newPayment: OrderPayment?) {
        val payment = getSelectedPayment()

        if (payment == newPayment) {
            return
        }

        newPayment?.isSelected = true
        payment?.isSelected = false

        val oldIndex = payments.indexOf(payment)
        val newIndex = payments.indexOf(newPayment)

        // Only the two rows whose flag changed are rebound, not the whole list.
        notifyItemChanged(oldIndex)
        notifyItemChanged(newIndex)
    }

    override fun getItemCount(): Int {
        // Adds two rows for the footers. With 3 payments the count is 5: positions 0 to 2 are
        // payments, 3 is the footer and 4 is the save-payment footer. An empty list still shows
        // both footers.
        return payments.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == payments.size) {
            ViewType.FOOTER.type
        } else if (position == payments.size + 1) {
            ViewType.FOOTER_SAVE_PAYMENT.type
        } else {
            ViewType.ITEM.type
        }
    }

    /**
     * The when has branches for ITEM and FOOTER only, so the save-payment footer row gets nothing
     * bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        LogUtil.i("PaymentOptionsAdapter: onBindViewHolder position: $position")

        var paymentViewHolder: PaymentItemViewHolder
        when (getItemViewType(position)) {
            ViewType.ITEM.type -> {
                paymentViewHolder = holder as PaymentItemViewHolder
                // Gives the row layout the shared callback; the layout decides how a tap reaches
                // onItemClick.
                paymentViewHolder.binding.setOptionClickListener(onClickPaymentOption)
                // The position indexes payments directly because item rows fill positions 0 to
                // size-1, before the footers.
                val payment = payments[position]
                paymentViewHolder.bind(payment)
            }

            ViewType.FOOTER.type -> {
                val footerViewHolder = holder as PaymentFooterViewHolder
                val context = footerViewHolder.binding.messageView.context

                footerViewHolder.binding.messageView.text = AppUtility.getClickableSpan(
                    context.getString(R.string.order_detail_visit_mycoke),
                    context,
                    context.getString(R.string.my_coke_website),
                    isUnderline = true,
                    isBold = false
                ) {
                    // This lambda runs when the span is tapped and forwards the tap to
                    // onFooterClick.
                    onClickPaymentOption.onFooterClick()
                }

                // A TextView only acts on ClickableSpan taps when its movement method handles
                // them, so this is set along with the text.
                footerViewHolder.binding.messageView.movementMethod = SpannableMovementMethod()

            }
        }
    }

    /**
     * Each binding gets lifecycleOwner so LiveData in its layout can update. Any view type other
     * than ITEM or FOOTER_SAVE_PAYMENT, which means FOOTER, falls into the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtil.i("PaymentOptionsAdapter: onCreateViewHolder")
        if (viewType == ViewType.ITEM.type) {
            val binding = DataBindingUtil.inflate<ComponentPaymentItemBinding>(
                LayoutInflater.from(parent.context), R.layout.component_payment_item,
                parent, false
            )
            binding.lifecycleOwner = lifecycleOwner
            return PaymentItemViewHolder(binding)
        } else if (viewType == ViewType.FOOTER_SAVE_PAYMENT.type) {
            val binding = DataBindingUtil.inflate<ComponentPaymentFooterSavePaymentBinding>(
                LayoutInflater.from(parent.context), R.layout.component_payment_footer_save_payment,
                parent, false
            )
            binding.lifecycleOwner = lifecycleOwner
            return PaymentFooterSavePaymentViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ComponentPaymentFooterBinding>(
                LayoutInflater.from(parent.context), R.layout.component_payment_footer,
                parent, false
            )
            binding.lifecycleOwner = lifecycleOwner
            return PaymentFooterViewHolder(binding)
        }
    }

    /**
     * Numeric view types returned by getItemViewType; the values only need to be distinct.
     */
    enum class ViewType(val type: Int) {
        FOOTER(0),
        ITEM(1),
        FOOTER_SAVE_PAYMENT(2)
    }
}
