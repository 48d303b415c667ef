/*
 * Fills one case-history row from a CaseHistoryItemView. The status badge and icon depend on
 * whether the status reads Completed. It also sets the account, ticket and date texts, an optional
 * store-number block, and a remote image with a placeholder. The holder keeps the case-type views'
 * original backgrounds from construction, so a recycled row that was painted white for a missing
 * store number gets them back. Tapping view-more passes the ticket number to the shared
 * EquipmentEventListener.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.databinding.EquipmentLatestCaseHistoryItemBinding
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import com.sydenex.android.loggingsdk.util.LogUtil

class EquipmentLatestCaseHistoryItemViewHolder(
    var binding: EquipmentLatestCaseHistoryItemBinding,
    private val equipmentEventListener: EquipmentEventListener

): RecyclerView.ViewHolder(binding.root){
    /**
     * Captured once per holder from the freshly inflated layout, before any bind can paint it
     * white; the store-number branch below puts these back.
     */
    private val caseTypeDataBackground = binding.caseHistoryCaseTypeData.background
    private val caseTypeBackground = binding.caseHistoryCaseType.background

    fun bind(item: CaseHistoryItemView){
        // The match ignores case, so "COMPLETED" also gets the check icon and default badge; any
        // other status, including an empty one, hides the icon and uses the sky-blue badge.
        if (item.caseStatus.equals("Completed",true)){
            binding.caseHistoryStatus.text = item.caseStatus
            binding.statusIcon.setImageResource(R.drawable.tric_correct)
            binding.statusIcon.visibility = View.VISIBLE
            binding.statusContainer.setBackgroundResource(R.drawable.bg_rounded_bottom_left_corners)
        }else{
            binding.caseHistoryStatus.text = item.caseStatus
            binding.statusIcon.visibility = View.GONE
            binding.statusContainer.setBackgroundResource(R.drawable.bg_rounded_bottom_left_corners_sky_blue)
        }

        binding.caseHistoryStatus.text = item.caseStatus
        binding.caseHistoryAccountNameData.text = item.accountName
        binding.caseHistoryNumber.text = item.ticketNumber
        binding.caseHistorySubmittedOnDate.text = AppUtility.reformatDate(item.createdOn)
        binding.caseHistoryAccountNumberData.text = item.accountNumber
        // Each view changed in one branch is also set in the other, because a recycled holder
        // still carries the previous row's visibility and backgrounds. An empty store number hides
        // the store block and turns both case-type views white.
        if (item.storeNumber.isNotEmpty()){
            binding.caseHistoryStoreNumberData.text = item.storeNumber
            binding.caseHistoryCaseTypeData.text = item.problemType
            binding.descriptionContainer3.visibility = View.VISIBLE
            binding.caseHistoryCaseTypeData.background = caseTypeDataBackground
            binding.caseHistoryCaseType.background = caseTypeBackground

        }else{
            binding.descriptionContainer3.visibility = View.GONE
            binding.caseHistoryCaseTypeData.text = item.problemType
            binding.caseHistoryCaseTypeData.setBackgroundColor(itemView.context.resources.getColor(R.color.white,null))
            binding.caseHistoryCaseType.setBackgroundColor(itemView.context.resources.getColor(R.color.white,null))

        }
        LogUtil.i("imageURL link -> ${item.imageUrl}")
        // The placeholder drawable shows in the icon until the loaded image replaces it.
        Glide.with(binding.rootLayout.context)
            .load(item.imageUrl)
            .placeholder(R.drawable.default_casehistory_image)
            .into(binding.dispenserIcon)

        // The listener is replaced on every bind, so a tap reports this item's ticket and not one
        // from before the holder was recycled.
        binding.viewMoreButton.setOnClickListener {
            onTicketClick(item)
        }
    }

    private fun onTicketClick(item: CaseHistoryItemView) {
        equipmentEventListener.onCaseNumberClicked(item.ticketNumber)
    }
}
