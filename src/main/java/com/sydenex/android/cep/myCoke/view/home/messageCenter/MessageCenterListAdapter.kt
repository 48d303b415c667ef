/*
 * Adapter for the message center list, fed a list of header, item and footer rows. getItemViewType
 * maps each row to the hashCode of its subclass, and onCreateViewHolder turns that code back into
 * the matching holder. onBindViewHolder then casts the holder according to the row's type. Holders
 * capture headerListener and itemClickListener when they are created, so set those before the list
 * is shown.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.databinding.MessageCenterFooterBinding
import com.sydenex.android.cep.databinding.MessageCenterHeaderBinding
import com.sydenex.android.cep.databinding.MessageCenterItemBinding

class MessageCenterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var headerListener: MessageCenterHeaderListener? = null
    var itemClickListener: MessageCenterItemClickListener? = null
    /**
     * A null list counts as zero rows; assigning a new list does not notify the adapter.
     */
    var items: List<MessageCenterItemModel>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Yields null when items is null or the position is past the end.
        val model = items?.elementAtOrNull(position)

        // Any row that is neither header nor item, including null, maps to the footer type.
        return when (model) {
            is MessageCenterItemModel.Header -> MessageCenterItemModel.Header::class.hashCode()
            is MessageCenterItemModel.Item -> MessageCenterItemModel.Item::class.hashCode()
            else -> MessageCenterItemModel.Footer::class.hashCode()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items?.elementAtOrNull(position)

        // The casts hold only while this mapping and onCreateViewHolder agree; footers and null
        // rows are left unbound.
        when (model) {
            is MessageCenterItemModel.Header -> {
                (holder as MessageCenterHeaderViewHolder).bindHeader(model)
            }
            is MessageCenterItemModel.Item -> {
                (holder as MessageCenterItemViewHolder).bindItem(model)
            }
            else -> {}
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (viewType) {
                // Throws if the parent's context is not a FragmentActivity; the activity becomes
                // the lifecycle owner so LiveData in the layout is observed, then attachActivity
                // sets up the options view.
                MessageCenterItemModel.Header::class.hashCode() -> { // Header
                    val activity = parent.context as FragmentActivity
                    val binding = MessageCenterHeaderBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )

                    val holder = MessageCenterHeaderViewHolder(binding, headerListener)

                    binding.lifecycleOwner = activity

                    holder.attachActivity(activity)

                    holder
                }
                MessageCenterItemModel.Footer::class.hashCode() -> { // Footer
                    MessageCenterFooterViewHolder(
                            MessageCenterFooterBinding.inflate(
                                    LayoutInflater.from(parent.context), parent, false
                            )
                    )
                }
                else -> { // Message center item
                    // Every view type other than header and footer lands here, with the same
                    // FragmentActivity cast as the header.
                    val activity = parent.context as FragmentActivity
                    val binding = MessageCenterItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )

                    val holder = MessageCenterItemViewHolder(binding, itemClickListener)

                    binding.lifecycleOwner = activity

                    holder
                }
            }
}
