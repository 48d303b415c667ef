/*
 * Binds one cleaning task row from a DispenserCleaningTaskModel. It shows the task text, uses the
 * checked and overdue flags to pick which username label and checkbox image appear, and shows at
 * most one of the PDF and video views. The two action views get click handlers that pass the task
 * id or a URL to the DispenserCleaningEventListener given at construction. Each bind sets every
 * visibility again, so a recycled holder keeps nothing from its previous item.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleCleaningTaskBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningEventListener
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningModel
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserCleaningTaskHolder(val binding: FreestyleCleaningTaskBinding, onEvents: DispenserCleaningEventListener) : RecyclerView.ViewHolder(binding.root) {
    private val eventListener = onEvents

    fun bind(item: DispenserCleaningModel.DispenserCleaningTaskModel) {
        binding.freestyleCleaningText.text = item.text

        // Checked is tested before overdue, so an item with both flags set shows the completed
        // username and the checked image. With neither flag set, both username labels are hidden.
        when {
            item.checked -> {
                binding.freestyleCleaningUsernameCompleted.visibility = View.VISIBLE
                binding.freestyleCleaningUsernameOverdue.visibility = View.GONE
                binding.freestyleCleaningUsernameCompleted.text = item.username
                binding.freestyleCleaningComplete.setImageResource(R.drawable.ic_checkbox_checked)
            }
            item.overdue -> {
                binding.freestyleCleaningUsernameCompleted.visibility = View.GONE
                binding.freestyleCleaningUsernameOverdue.visibility = View.VISIBLE
                binding.freestyleCleaningUsernameOverdue.text = item.username
                binding.freestyleCleaningComplete.setImageResource(R.drawable.ic_checkbok_unchecked)
            }
            else -> {
                binding.freestyleCleaningUsernameCompleted.visibility = View.GONE
                binding.freestyleCleaningUsernameOverdue.visibility = View.GONE
                binding.freestyleCleaningComplete.setImageResource(R.drawable.ic_checkbok_unchecked)
            }
        }

        // A PDF takes priority over a video. When both URLs are non-blank, only the PDF view
        // appears, and the secondary click also opens the PDF. A URL made only of whitespace
        // counts as absent.
        if (!item.pdfUrl.isBlank()) {
            binding.freestyleCleaningPdf.visibility = View.VISIBLE
            binding.freestyleCleaningVideo.visibility = View.GONE
        } else if (!item.videoUrl.isBlank()) {
            binding.freestyleCleaningPdf.visibility = View.GONE
            binding.freestyleCleaningVideo.visibility = View.VISIBLE
        } else {
            binding.freestyleCleaningPdf.visibility = View.GONE
            binding.freestyleCleaningVideo.visibility = View.GONE
        }

        // The listeners are replaced on every bind and capture the current item, so a recycled row
        // acts on its new task. A checked task sends onReTickTaskComplete and an unchecked one
        // sends onTickTaskComplete, both with item.id.
        binding.freestyleCleaningPrimaryAction.setOnClickListener { v ->
            LogUtil.i("Primary action click")
            if (item.checked ) {
                eventListener.onReTickTaskComplete(item.id)
            } else {
                eventListener.onTickTaskComplete(item.id)
            }
        }
        binding.freestyleCleaningSecondaryAction.setOnClickListener{ v ->
            LogUtil.i("Secondary action click")
            if (!item.pdfUrl.isBlank()) {
                eventListener.openPdf(item.pdfUrl)
            } else if (!item.videoUrl.isBlank()) {
                eventListener.openVideo(item.videoUrl)
            }
        }
        // Applies the pending data-binding changes now rather than on the next frame, so the row
        // is measured and drawn with this item's values.
        binding.executePendingBindings()
    }
}
