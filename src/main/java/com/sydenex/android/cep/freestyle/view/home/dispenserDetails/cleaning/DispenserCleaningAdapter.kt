/*
 * Feeds a RecyclerView with a mixed list of cleaning title rows and task rows, built on
 * ListAdapter so each submitted list is diffed against the current one before rows change. Each
 * row's view type is the hashCode of its model's KClass. onCreateViewHolder inflates a title
 * binding for the title hash and a task binding for every other value. onBindViewHolder then casts
 * the holder back according to the model found at that position. Only task holders receive the
 * constructor's event listener, so taps inside task rows travel back to whoever built the adapter.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleCleaningTaskBinding
import com.sydenex.android.cep.FreestyleCleaningTitleBinding
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.viewHolder.DispenserCleaningTaskHolder
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.viewHolder.DispenserCleaningTitleViewHolder
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserCleaningAdapter(
    onEvents: DispenserCleaningEventListener
) : ListAdapter<DispenserCleaningModel, RecyclerView.ViewHolder>(
    DispenserCleaningModelDiffUtil()
) {

    /**
     * Kept as a field because onCreateViewHolder passes it to every task holder it creates.
     */
    private val eventListener = onEvents

    /**
     * This is utility class for the [DiffUtil] utility.
     */
    private class DispenserCleaningModelDiffUtil :
        DiffUtil.ItemCallback<DispenserCleaningModel>() {
        /**
         * Identity is full == equality of the models, so an edited item shows up as a removal plus
         * an insertion; DiffUtil only calls areContentsTheSame for pairs this method already
         * reported as the same.
         */
        override fun areItemsTheSame(
            oldItem: DispenserCleaningModel,
            newItem: DispenserCleaningModel
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DispenserCleaningModel,
            newItem: DispenserCleaningModel
        ): Boolean {
            // A title compared with a task never matches; two models of the same kind match on id
            // alone.
            return when {
                oldItem is DispenserCleaningModel.DispenserCleaningTitleModel
                        && newItem is DispenserCleaningModel.DispenserCleaningTitleModel -> {
                    oldItem.id == newItem.id
                }

                oldItem is DispenserCleaningModel.DispenserCleaningTaskModel
                        && newItem is DispenserCleaningModel.DispenserCleaningTaskModel -> {
                    oldItem.id == newItem.id
                }

                else -> false
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // getOrNull gives null for a position outside currentList, and null falls through to the
        // logging else branch.
        val currentPosition = currentList.getOrNull(position)

        return when {
            currentPosition is DispenserCleaningModel.DispenserCleaningTitleModel -> {
                // Example: a title model at position 0 returns the title class's hashCode, which
                // is the value onCreateViewHolder tests on its first branch.
                DispenserCleaningModel.DispenserCleaningTitleModel::class.hashCode()
            }

            currentPosition is DispenserCleaningModel.DispenserCleaningTaskModel -> {
                DispenserCleaningModel.DispenserCleaningTaskModel::class.hashCode()
            }

            else -> {
                LogUtil.e("getItemViewType with invalid position: $position")
                // onCreateViewHolder has no case for 0, so this value reaches its else branch and
                // gets a task holder.
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentPosition = currentList.getOrNull(position)

        when {
            // The casts rely on onCreateViewHolder having built the holder for the same model
            // type; a holder of the other type would throw ClassCastException.
            currentPosition is DispenserCleaningModel.DispenserCleaningTitleModel -> {
                (holder as DispenserCleaningTitleViewHolder).bind(currentPosition)
            }

            currentPosition is DispenserCleaningModel.DispenserCleaningTaskModel -> {
                (holder as DispenserCleaningTaskHolder).bind(currentPosition)
            }

            else -> {
                LogUtil.e("onBindViewHolder with invalid position: $position for holder: $holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Throws ClassCastException if the RecyclerView's context is not a FragmentActivity.
        val fragmentActivity = parent.context as FragmentActivity

        return when (viewType) {
            DispenserCleaningModel.DispenserCleaningTitleModel::class.hashCode() -> {
                val binding = FreestyleCleaningTitleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                // Gives the layout a lifecycle owner so LiveData bound in the title layout updates
                // while the activity is active.
                binding.lifecycleOwner = fragmentActivity
                DispenserCleaningTitleViewHolder(binding)
            }

            else -> {
                val binding = FreestyleCleaningTaskBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                binding.lifecycleOwner = fragmentActivity

                DispenserCleaningTaskHolder(binding, onEvents = eventListener)
            }
        }
    }
}
