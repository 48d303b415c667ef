/*
 * Turns each network operation snapshot into a list row showing its name, method, URL, status
 * code, start time, duration and a colored indicator. The list is fixed when the adapter is
 * created. getItemCount and onBindViewHolder read it by position, and each bind attaches a click
 * handler that reports the snapshot and its position to the optional listener.
 */
package com.sydenex.android.networkingsdk.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.networkingsdk.NetworkOperationSnapshot
import com.sydenex.android.networkingsdk.databinding.ItemOperationBinding
import java.text.SimpleDateFormat
import java.util.Locale

class OperationsListAdapter(
    private val list: List<NetworkOperationSnapshot>,
    private val itemClickListener: OnItemClickListener?,
) : RecyclerView.Adapter<OperationsListAdapter.OperationViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: OperationViewHolder,
        position: Int,
    ) {
        holder.bindData(list[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OperationViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OperationViewHolder(binding)
    }

    inner class OperationViewHolder(
        private var binding: ItemOperationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(
            networkOperationSnapshot: NetworkOperationSnapshot,
            position: Int,
        ) {
            binding.txtRequestName.text = networkOperationSnapshot.operationName
            binding.txtRequestMethod.text = networkOperationSnapshot.httpMethod.toString()

            binding.txtRequestUrl.text = networkOperationSnapshot.url
            binding.txtStatusCode.text = networkOperationSnapshot.httpStatusCode.toString()

            // A new formatter is built on every bind; Locale.US keeps the digits and text the same
            // whatever the device locale.
            binding.txtStartTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZZ", Locale.US).format(
                    networkOperationSnapshot.startTime,
                )
            // Shows the raw difference with the unit appended, for example a start of 1000 and an
            // end of 1250 give "250 milliseconds".
            val duration = "${networkOperationSnapshot.endTime - networkOperationSnapshot.startTime} milliseconds"
            binding.txtDuration.text = duration
            // Color.parseColor throws IllegalArgumentException if colorCode is not a color string
            // it recognizes, such as "#RRGGBB".
            binding.viewIndicatorGreen.setBackgroundColor(Color.parseColor(networkOperationSnapshot.colorCode))

            itemView.setOnClickListener {
                // The position is the one captured when the row was bound; with a null listener a
                // tap does nothing.
                itemClickListener?.onItemClicked(networkOperationSnapshot, position)
            }
        }
    }
}
