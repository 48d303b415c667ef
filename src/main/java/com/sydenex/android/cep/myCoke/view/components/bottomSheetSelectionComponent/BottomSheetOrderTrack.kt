/*
 * Shows an order's tracking numbers in a bottom sheet dialog, with a loading shimmer, an error
 * message, and retry and cancel buttons. A caller opens it with showItems, which stores the model
 * and shimmer flag that onCreate hands to the adapter on first show. Later results go through
 * updateContent, which refreshes the adapter and then the error views. Tapping a tracking link
 * opens it in an external app. Cancel and retry both dismiss the sheet and report back through the
 * OrderRecentBottomSheetCTAListener given to the constructor.
 */
package com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCTextView
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderRecentBottomSheetCTAListener
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderRecentTrackingNumberAdapter
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderRecentTrackingNumberSelected
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

@StabilityInferred(parameters = 0)
class BottomSheetOrderTrack(context: Context, listenerCancelCTA: OrderRecentBottomSheetCTAListener) : BottomSheetDialog(context, R.style.MCDBottomSheetDialog_Theme){

    var orderStatus: OrderStatusModel = OrderStatusModel()
    private val cancelListener = listenerCancelCTA
    var  showShimmer: Boolean = false

    init {
        val layout = View.inflate(this.context, R.layout.track_order_hyperlink_list, null)
        setContentView(layout)
    }
    /**
     * Declared before trackingNumberAdapter because property initializers run in order, and the
     * adapter would otherwise receive an uninitialized listener. Links that no installed app can
     * view are ignored.
     */
    val listener: OrderRecentTrackingNumberSelected =
        object : OrderRecentTrackingNumberSelected {
            override fun onLinkSelected(webLink: String) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webLink))
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }

    private val trackingNumberAdapter =
        OrderRecentTrackingNumberAdapter(context, listener)

    companion object{
        // Dismisses first, then tells the listener through onDismiss.
        fun onCancelClick(track: BottomSheetOrderTrack, view: View){
            LogUtil.i("Cancel clicked")
            track.dismiss()
            track.cancelListener.onDismiss()
        }

        // Reverts the failure styling set in showErrorState, dismisses the sheet and passes the
        // same order to the listener's onOrderSelected.
        fun onTryAgainClick(
            errorContainer: View?,
            tryAgainBtn: View,
            cancelButton: Button,
            track: BottomSheetOrderTrack,
            orderStatus: OrderStatusModel,
        view: View
        ){
            LogUtil.i("try again clicked")
            errorContainer?.visibility = View.GONE
            tryAgainBtn.visibility = View.GONE
            cancelButton.setBackgroundResource(R.drawable.mc_button_shape_black)
            cancelButton.setTextColor(Color.WHITE)
            track.dismiss()
            track.cancelListener.onOrderSelected(orderStatus)
        }
    }
    private fun setupCancelButton(){
        val cancelBtn = findViewById<View>(R.id.btn_cancel)
        cancelBtn?.setOnClickListener { onCancelClick(this, it) }
    }

    /**
     * Runs from onCreate, which a dialog calls only on its first show. Later showItems calls
     * change the fields but not the adapter, so refreshes go through updateContent.
     */
    private fun setupTrackingList() {
        val recyclerView = findViewById<RecyclerView>(R.id.tracking_number_list)
        recyclerView?.apply {
            this.adapter = trackingNumberAdapter
            trackingNumberAdapter.setShowShimmer(showShimmer)
            trackingNumberAdapter.setItems(orderStatus)
        }
    }
     /**
      * Acts only when the order has no tracking info; otherwise the views are left as they are.
      * Expects btn_cancel to be a Button and the message view to be an FCTextView, since the casts
      * fail otherwise. The retry click listener is replaced on each call.
      */
     fun showErrorState(items: OrderStatusModel, isFailure: Boolean){

         val tryAgainButton = findViewById<View>(R.id.btn_retry)
         val cancelButton = findViewById<View>(R.id.btn_cancel) as Button

         if(items.trackingInfo.isEmpty()) {
             val messageView = findViewById<View>(R.id.tracking_number_error_message) as FCTextView

             if (isFailure) {
                 messageView.text = context.getString(R.string.We_were_not_able_to_retrieve_the_tracking_numbers_for_the_order)
                 tryAgainButton?.visibility = View.VISIBLE

                 cancelButton.setTextColor(Color.BLACK)
                 cancelButton.setBackgroundResource(R.drawable.bg_white_corner_radius_5_with_black_stroke)

             } else {
                 messageView.text = context.getString(R.string.Tracking_info_is_not_yet_available_for_this_order)
                 tryAgainButton?.visibility = View.GONE
             }

             val messageContainer = findViewById<View>(R.id.error_msg_container)
             messageContainer?.visibility = View.VISIBLE

             tryAgainButton?.setOnClickListener {
                 onTryAgainClick(messageContainer, tryAgainButton, cancelButton, this, items, it)
             }
         }
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCancelButton()
        setupTrackingList()
    }

    fun showItems(items: OrderStatusModel, showShimmer: Boolean) {
        this.orderStatus = items
        this.showShimmer = showShimmer
        show()
    }

    /**
     * For example, updateContent(emptyOrder, isFailure = true) clears the list and turns the
     * shimmer off. It then shows the retrieval-failure message with the retry button and a
     * restyled cancel button.
     */
    fun updateContent(
        items: OrderStatusModel,
        showShimmer: Boolean = false,
        isFailure: Boolean = false
    ) {
        this.orderStatus = items
        this.showShimmer = showShimmer
        this.trackingNumberAdapter.setShowShimmer(showShimmer)
        this.trackingNumberAdapter.setItems(items = orderStatus)
        showErrorState(orderStatus, isFailure)
    }
}
