/*
 * Shows a non-cancelable bottom sheet that lists trackingInfoList through TrackingIdAdapter, which
 * receives the listener for clicks. The cancel and close buttons both dismiss it.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import android.content.Context
import android.os.Bundle

import com.sydenex.android.cep.databinding.TrackingIdBottomSheetBinding
import com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo
import com.google.android.material.bottomsheet.BottomSheetDialog

class MultipleTrackingIdBottomSheet(context: Context) : BottomSheetDialog(context) {
    /**
     * All three lateinit fields must be assigned before the dialog is created, or onCreate throws.
     */
    lateinit var trackingInfoList: List<TrackingInfo>
    lateinit var listener: OnTrackingIdClick
    lateinit var binding: TrackingIdBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setCancelable(false)
        binding.recyclerviewTrackingList.adapter = TrackingIdAdapter(trackingInfoList, listener)

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
