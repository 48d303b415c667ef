/*
 * Fills the no-equipment row. It chooses header and contact text by whether the selected outlet's
 * country counts as Canadian, and makes the support number inside the contact text tappable so it
 * reaches the listener's call-support handler.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.SpannableMovementMethod
import com.sydenex.android.cep.databinding.EquipmentNotFoundBinding

class EquipmentNotFoundViewHolder(val binding: EquipmentNotFoundBinding,
                                  private val equipmentEventListener: EquipmentEventListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: EquipmentItemModel.EquipmentNotFoundModel) {
        // Hands the model to the layout's data-binding variable; the texts below are set directly
        // instead.
        binding.equipmentItem = item
        val context = binding.root.context

        // The model holds a string resource id; it is resolved once so the same text is both shown
        // and used as the span's target.
        val supportNumber = context.getString(item.supportNumber)

        val isCanada = AppUtility.isCanadaCustomer(item.selected.outletCountry)

        // Conditional UI for Canada users
        val subtitleHeader = if (isCanada) context.getString(R.string.trouble_with_equipment) else context.getString(
            R.string.est_equipment_not_assigned)
        binding.subtitleHeader.text = subtitleHeader


        val subtitle = if(isCanada) {
            String.format(context.getString(R.string.restrict_canadian_support), supportNumber)
        } else {
            String.format(context.getString(R.string.est_contact_us), supportNumber)
        }

        binding.contactUs.text = AppUtility.getClickableSpan(
            subtitle, context,
            supportNumber, 0, true, false
        ) { onContactClick(supportNumber) }
        // A TextView ignores taps on clickable spans without a movement method, so the
        // support-number link would do nothing without this line.
        binding.contactUs.movementMethod = SpannableMovementMethod()

    }

    private fun onContactClick(supportNumber: String) {
        equipmentEventListener.onCallSupport(supportNumber)
    }
}
