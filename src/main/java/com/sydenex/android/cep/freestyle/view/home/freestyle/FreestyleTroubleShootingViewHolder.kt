/*
 * Binds the troubleshooting row. It inserts the item's support number into the contact-us string
 * and makes that number a clickable span; tapping the span asks the FreestyleEventListener to call
 * support with the same number.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.SpannableMovementMethod
import com.sydenex.android.cep.databinding.EstEquipmentTroubleShootingCellBinding

@StabilityInferred(parameters = 0)
class FreestyleTroubleShootingViewHolder(
    private var binding: EstEquipmentTroubleShootingCellBinding,
    private val equipmentEventListener: FreestyleEventListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: FreestyleItemModel.EquipmentTroubleShootingModel) {
        binding.equipmentTroubleShootingModel = item
        // Read once so the formatted text, the span target and the click callback all use the same
        // number.
        val supportNumber = item.supportNumber
        val context = binding.root.context
        binding.tvTroubleShootingSummary.text = AppUtility.getClickableSpan(
            String.format(context.getString(R.string.est_contact_us), item.supportNumber),
            context, supportNumber, 0, true, false
        ) { v ->
            equipmentEventListener.onCallSupport(supportNumber)
        }
        // Setting a movement method lets the TextView route touches to the clickable span; without
        // it, tapping the number would do nothing.
        binding.tvTroubleShootingSummary.movementMethod =
            SpannableMovementMethod()
    }
}
