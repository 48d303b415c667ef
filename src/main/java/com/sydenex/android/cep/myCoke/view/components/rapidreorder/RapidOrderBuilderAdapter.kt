/*
 * Shows rapid-order cards in a RecyclerView and builds the list of cards it shows. A caller gets
 * cards from buildCards, which returns at most one card for the requested type, and passes them to
 * setItemList, which stores the list and refreshes every row. Each row is inflated once in
 * onCreateViewHolder, where its click is wired, and then filled by bind, which switches layouts,
 * images and colours on the card's cardtype. A click looks up the row's current position and hands
 * that item to onItemClick, which only logs until setOnItemClick replaces it.
 */
package com.sydenex.android.cep.myCoke.view.components.rapidreorder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.RapidOrderBuilderItemBinding
import com.sydenex.android.cep.myCoke.model.RapidOrderBuilderItem
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderFeatureConfigData
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS

class RapidOrderBuilderAdapter :
    RecyclerView.Adapter<RapidOrderBuilderAdapter.ViewPagerViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until setItemList runs. Both onBindViewHolder and
     * handleItemClick index it by adapter position.
     */
    private var itemList: List<RapidOrderBuilderItem> = listOf()

    /**
     * Read when the click happens, not when the holder is created, so a lambda passed to
     * setOnItemClick also applies to rows that already exist.
     */
    private var onItemClick: (RapidOrderBuilderItem, Int) -> Unit =
        { card, position -> logCardClick(card, position) }

    inner class ViewPagerViewHolder(val binding: RapidOrderBuilderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibility and text are set on every bind because a recycled holder may still show the
         * layout of the card it held before. The defaults come first: the proposed-order layout is
         * shown, the download layout is hidden, and both title pairs get the same text. The
         * branches then hide or show what each card type needs.
         */
        fun bind(card: RapidOrderBuilderItem) {
            binding.rapidOrderTitle.text = card.title
            binding.rapidOrderSubtitle.text = card.subtitle
            binding.rapidOrderNewTitle.text = card.title
            binding.rapidOrderNewSubtitle.text = card.subtitle
            binding.orderDownloadLayout.visibility = View.GONE
            binding.proposedOrderLayout.visibility = View.VISIBLE

            // Download cards (type 9) hide the proposed-order layout and all six title, subtitle
            // and image views. Only the download layout is shown, with its own title, subtitle and
            // icon.
            if (card.cardtype == RAPID_ORDER_TYPE.ORDER_DOWNLOAD) {
                binding.proposedOrderLayout.visibility = View.GONE
                binding.orderDownloadLayout.visibility = View.VISIBLE
                binding.orderDownloadTitle.text = card.title
                binding.orderDownloadSubtitle.text = card.subtitle
                binding.rapidOrderNewImage.visibility = View.GONE
                binding.rapidOrderNewTitle.visibility = View.GONE
                binding.rapidOrderNewSubtitle.visibility = View.GONE
                binding.rapidOrderTitle.visibility = View.GONE
                binding.rapidOrderSubtitle.visibility = View.GONE
                binding.rapidOrderImage.visibility = View.GONE
                FS.Resources_setImageResource(binding.orderDownloadImage,R.drawable.download_icon)
            } else if (card.cardtype == RAPID_ORDER_TYPE.ADAPTER_CARD_TYPE) {
                // Proposed-order cards (type 8) show the new-style image, title and subtitle and
                // hide the plain ones.
                binding.rapidOrderNewImage.visibility = View.VISIBLE
                binding.rapidOrderNewTitle.visibility = View.VISIBLE
                binding.rapidOrderNewSubtitle.visibility = View.VISIBLE
                binding.rapidOrderTitle.visibility = View.GONE
                binding.rapidOrderSubtitle.visibility = View.GONE
                binding.rapidOrderImage.visibility = View.GONE
                FS.Resources_setImageResource(binding.rapidOrderNewImage,R.drawable.iv_new_proposed_order_icon)
            } else  {
                // Any other cardtype falls through to the plain title, subtitle and grey reorder
                // image.
                binding.rapidOrderTitle.visibility = View.VISIBLE
                binding.rapidOrderSubtitle.visibility = View.VISIBLE
                binding.rapidOrderImage.visibility = View.VISIBLE
                FS.Resources_setImageResource(binding.rapidOrderImage,R.drawable.reorder_grey_bg)
            }

            // Colours are chosen in a second pass on the same cardtype. Config colours come from
            // proposedOrderFeature and fall back to white when they are missing or cannot be
            // parsed; for example, a null labelColor gives white text.
            when (card.cardtype) {
                RAPID_ORDER_TYPE.ADAPTER_CARD_TYPE -> {
                    binding.cardView.setBackgroundResource(R.drawable.iv_proposed_order_new)
                    binding.cardView.setCardBackgroundColor(Color.parseColor("#000000"))
                    val proposedOrderData = card.proposedOrderFeature
                    val labelColor = parseColorOrDefault(proposedOrderData?.labelColor, "#FFFFFF")
                    val descriptionColor =
                        parseColorOrDefault(proposedOrderData?.descriptionColor, "#FFFFFF")
                    binding.rapidOrderNewTitle.setTextColor(labelColor)
                    binding.rapidOrderNewSubtitle.setTextColor(descriptionColor)
                }

                RAPID_ORDER_TYPE.ORDER_DOWNLOAD -> {
                    binding.cardView.setBackgroundResource(R.drawable.bg_black_round_corners_ordertab)
                    val proposedOrderData = card.proposedOrderFeature
                    val labelColor = parseColorOrDefault(proposedOrderData?.labelColor, "#FFFFFF")
                    val descriptionColor =
                        parseColorOrDefault(proposedOrderData?.descriptionColor, "#FFFFFF")
                    binding.rapidOrderSubtitle.setTextColor(labelColor)
                    binding.rapidOrderTitle.setTextColor(descriptionColor)
                }

                else -> {
                    // Unknown types take app colour resources instead of config values: a white
                    // card, a red title and a dim-grey subtitle.
                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    binding.rapidOrderTitle.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.mc_red)
                    )
                    binding.rapidOrderSubtitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.mc_dim_gray
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val binding: RapidOrderBuilderItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.rapid_order_builder_item,
                parent, false
            )

        // Set once for each inflated holder, using the list size at that moment. bind does not
        // change it.
        binding.setQuantity(itemList.size)

        val viewHolder = ViewPagerViewHolder(binding)

        // The listener is attached here rather than in bind, so each holder has exactly one. It
        // passes the holder so that the position is looked up when the click happens.
        binding.cardView.setOnClickListener {
            handleItemClick(viewHolder, this)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        // The position comes from RecyclerView and stays below getItemCount, which is
        // itemList.size.
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    fun setOnItemClick(onItemClick: (RapidOrderBuilderItem, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds and no
     * item animations run.
     */
    fun setItemList(itemList: List<RapidOrderBuilderItem>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    companion object {
        /**
         * adapterPosition is NO_POSITION (-1) while the holder's place is not known, such as
         * during the layout pass after a data change. Such clicks are dropped instead of indexing
         * itemList with -1.
         */
        private fun handleItemClick(holder: ViewPagerViewHolder, adapter: RapidOrderBuilderAdapter) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The companion can read the adapter's private onItemClick and itemList, because
            // Kotlin gives a companion access to its class's private members.
            adapter.onItemClick(adapter.itemList[position], position)
        }

        private fun logCardClick(card: RapidOrderBuilderItem, position: Int) {
            LogUtil.i("onRapidOrderBuilderClick: $card , $position")
        }

        /**
         * Returns an empty list when context is null or when cardtype is neither 8 nor 9;
         * otherwise it returns one card of that type. Both cards are built on each call, but only
         * the matching one is added. A null proposedOrderData gives the proposed-order card an
         * empty title, an empty subtitle and the grey image.
         */
        fun buildCards(
            context: Context?,
            cardtype: Int,
            proposedOrderData: ProposedOrderFeatureConfigData?
        ): List<RapidOrderBuilderItem> {
            val cards = mutableListOf<RapidOrderBuilderItem>()

            context?.let {
                val featureTitle = proposedOrderData?.label ?: ""
                val featureSubtitile = proposedOrderData?.description ?: ""
                // Define the drawable resource based on the analyticsLabel
                val drawableResId = if (proposedOrderData?.analyticsLabel == "New") {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.iv_new_proposed_order_icon
                    )!!
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.proposed_order_round_grey_bg
                    )!!
                }

                val proposedOrderCard = RapidOrderBuilderItem(
                    drawableResId,
                    featureTitle,
                    featureSubtitile,
                    RAPID_ORDER_TYPE.ADAPTER_CARD_TYPE,
                    proposedOrderData
                )
                // The download card's title and subtitle come from string resources, not from
                // proposedOrderData. That data is still attached so that bind can read its
                // colours.
                val orderDownload = RapidOrderBuilderItem(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.download_icon
                    )!!,
                    context.getString(R.string.proposed_order_title),
                    context.getString(R.string.order_download_subtitle),
                    RAPID_ORDER_TYPE.ORDER_DOWNLOAD, proposedOrderData
                )
                when (cardtype) {
                    RAPID_ORDER_TYPE.ADAPTER_CARD_TYPE -> cards.add(proposedOrderCard)
                    RAPID_ORDER_TYPE.ORDER_DOWNLOAD -> cards.add(orderDownload)
                }
            }
            return cards
        }

        /**
         * Null or empty input uses defaultColor directly. A string that Color.parseColor rejects,
         * such as "#12", throws IllegalArgumentException and also falls back. The default is
         * parsed again inside the catch with no guard, so it must be a valid colour string or the
         * exception escapes.
         */
        fun parseColorOrDefault(colorString: String?, defaultColor: String): Int {
            return try {
                if (colorString.isNullOrEmpty()) Color.parseColor(defaultColor)
                else Color.parseColor(colorString)
            } catch (e: IllegalArgumentException) {
                Color.parseColor(defaultColor)
            }
        }
    }
}
