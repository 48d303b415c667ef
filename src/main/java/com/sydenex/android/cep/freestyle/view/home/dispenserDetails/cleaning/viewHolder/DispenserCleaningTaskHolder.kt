package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleCleaningTaskBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningEventListener
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningModel
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Binds one cleaning task row. The click listeners are replaced on every bind, so a recycled
 * holder always acts on the task it currently shows.
 */
class DispenserCleaningTaskHolder(val binding: FreestyleCleaningTaskBinding, onEvents: DispenserCleaningEventListener) : RecyclerView.ViewHolder(binding.root) {
    private val eventListener = onEvents

    fun bind(item: DispenserCleaningModel.DispenserCleaningTaskModel) {
        binding.text.text = item.text

        // Completed takes priority over overdue. Every branch sets both username labels, because a
        // recycled row may still show the state of an earlier task.
        when {
            item.isCompleted -> {
                binding.usernameCompleted.visibility = View.VISIBLE
                binding.usernameOverdue.visibility = View.GONE
                binding.usernameCompleted.text = item.username
                binding.completeButton.setImageResource(R.drawable.ic_checkbox_checked)
            }
            item.isOverdue -> {
                binding.usernameCompleted.visibility = View.GONE
                binding.usernameOverdue.visibility = View.VISIBLE
                binding.usernameOverdue.text = item.username
                binding.completeButton.setImageResource(R.drawable.ic_checkbok_unchecked)
            }
            else -> {
                binding.usernameCompleted.visibility = View.GONE
                binding.usernameOverdue.visibility = View.GONE
                binding.completeButton.setImageResource(R.drawable.ic_checkbok_unchecked)
            }
        }

        // A PDF takes priority over a video, and at most one button is shown. The secondary click
        // below follows the same order.
        if (!item.pdfUrl.isBlank()) {
            binding.pdfButton.visibility = View.VISIBLE
            binding.videoButton.visibility = View.GONE
        } else if (!item.videoUrl.isBlank()) {
            binding.pdfButton.visibility = View.GONE
            binding.videoButton.visibility = View.VISIBLE
        } else {
            binding.pdfButton.visibility = View.GONE
            binding.videoButton.visibility = View.GONE
        }

        binding.primaryAction.setOnClickListener { v ->
            LogUtil.i("Primary action click")
            // Tapping a task that is already completed sends a re-tick instead of a second
            // completion.
            if (item.isCompleted ) {
                eventListener.onReTickTaskComplete(item.taskId)
            } else {
                eventListener.onTickTaskComplete(item.taskId)
            }
        }
        binding.secondaryAction.setOnClickListener{ v ->
            LogUtil.i("Secondary action click")
            // If both URLs are blank, the tap does nothing, and neither button is visible.
            if (!item.pdfUrl.isBlank()) {
                eventListener.openPdf(item.pdfUrl)
            } else if (!item.videoUrl.isBlank()) {
                eventListener.openVideo(item.videoUrl)
            }
        }
        // Applies the pending binding now, so the recycled view shows the new values in this
        // frame.
        binding.executePendingBindings()
    }
}
