/*
 * Fills one RecyclerView row for a freestyle dispenser. It sets the binding variables and builds
 * two rounded GradientDrawables in code: a status badge in item.statusColor, and an action button
 * in the dispenser colour or black. It picks a green or red status icon and labels the button with
 * or without a count. Button clicks go to FreestyleEventListener with the item's dispenser.
 * executePendingBindings runs at the end so the row's views update now, not on the next frame.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.EquipmentFreestyleDispenserItemBinding

class FreestyleDispenserViewHolder(
    private val binding: EquipmentFreestyleDispenserItemBinding,
    val freestyleEventListener: FreestyleEventListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FreestyleItemModel.EquipmentFreestyleDispenserItemModel, dispenserImageBaseUrl: String) {
        binding.dispenserItemModel = item
        val status = item.cleaningTasks
        // Parsed on every bind, even when the button ends up black. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read, such as an empty one.
        val bgColor = Color.parseColor(item.dispensercolor)

        val statusBg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius =
                binding.root.context.resources.getDimension(R.dimen.margin_5)
            // statusColor is a colour resource id, resolved here; the fill and the 1-pixel stroke
            // use the same colour.
            setColor(
                ContextCompat.getColor(
                    binding.root.context,
                    item.statusColor
                )
            )
            setStroke(
                1, ContextCompat.getColor(
                    binding.root.context,
                    item.statusColor
                )
            )
        }
        binding.flavorText.background = statusBg

        // The icon is green only when cleaningTasks equals the localized R.string.complete text
        // exactly; any other value gives red.
        actionButtonStatusIcon(
            status == ContextCompat.getString(binding.root.context, R.string.complete),
            binding.statusText
        )
        binding.setDispenserName(dispenserImageBaseUrl)

        val actionBg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius =
                binding.root.context.resources.getDimension(R.dimen.margin_5)
            setColor(
                if (item.totalStatusValue <= 0) ContextCompat.getColor(
                    binding.root.context,
                    R.color.black
                )
                else bgColor
            )
        }

        val actionText = if (item.totalStatusValue > 0) {
            // String.format here uses the device's default locale for the number.
            String.format(
                ContextCompat.getString(binding.root.context, R.string.manage_value),
                item.totalStatusValue
            )
        } else {
            ContextCompat.getString(binding.root.context, R.string.manage)
        }

        binding.actionButton.text = actionText
        binding.actionButton.background = actionBg
        // Each bind replaces the previous click listener, so a recycled row reports only the item
        // it now shows.
        binding.actionButton.setOnClickListener { view ->
            freestyleEventListener.onDispenserSelected(view, item.freestyleDispenser)
        }

        binding.executePendingBindings()
    }

    /**
     * Only the start drawable is set; the zeros leave top, end and bottom without a drawable.
     */
    private fun actionButtonStatusIcon(isSuccess: Boolean, statusText: TextView) {
        if (isSuccess) {
            statusText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_dispenser_status_green,
                0,
                0,
                0
            )
        } else {
            statusText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_dispenser_status_red,
                0,
                0,
                0
            )
        }
    }
}
