/*
 * Shows a list of CalendarEvent entries as legend rows, inflating one item_legend row per entry.
 * Each row shows the event's label and data text and switches between two icon groups based on the
 * event type. The adapter keeps the list it is given by reference, so later changes to that list
 * appear only after the usual RecyclerView notify calls.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R

@StabilityInferred(parameters = 0)
class LegendAdapter(private val data: MutableList<CalendarEvent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class LegendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_delivery)
        val typeText: TextView = view.findViewById(R.id.txt_delivery_type)
        val costText: TextView = view.findViewById(R.id.txt_delivery_cost)
        private val offDayGroup: Group = view.findViewById(R.id.grp_off_day)
        private val standardGroup: Group = view.findViewById(R.id.grp_standard)

        fun bind(event: CalendarEvent) {
            typeText.text = event.label
            costText.text = event.data
            // OFF_DAY_DELIVERY shows only the off-day group, and STANDARD_DELIVERY shows only the
            // standard group. The hidden group is INVISIBLE, so it still keeps its space in the
            // row.
            when (event.type) {
                EventType.OFF_DAY_DELIVERY -> {
                    offDayGroup.visibility = View.VISIBLE
                    standardGroup.visibility = View.INVISIBLE
                }
                EventType.STANDARD_DELIVERY -> {
                    standardGroup.visibility = View.VISIBLE
                    offDayGroup.visibility = View.INVISIBLE
                }
                else -> {
                    // For any other type, the off-day group is GONE and takes no space, while the
                    // standard group is INVISIBLE and still does.
                    offDayGroup.visibility = View.GONE
                    standardGroup.visibility = View.INVISIBLE
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_legend, parent, false)
        return LegendViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is LegendViewHolder) holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
