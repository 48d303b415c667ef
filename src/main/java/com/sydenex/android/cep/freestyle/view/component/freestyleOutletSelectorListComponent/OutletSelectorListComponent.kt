/*
 * Shows a bottom-sheet dialog that lists outlets and marks the current one with a radio button.
 * showWithSelection builds the models, hands them to the adapter and shows the dialog. onCreate
 * then wires the cancel button and attaches the adapter to the RecyclerView. A row tap goes from
 * the view holder to the internal listener. That listener dismisses the sheet, moves the selected
 * flag, forwards the outlet to the external listener and refreshes the rows.
 */
package com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class OutletSelectorListComponent(
    context: Context
) : BottomSheetDialog(context, R.style.MCDBottomSheetDialog_Theme) {

    val adapter: OutletSelectorListAdapter
    private val outletSelectedListener: OutletSelectorListOnOutletSelected = object : OutletSelectorListOnOutletSelected{
        override fun onOutletSelected(outlet: EquipmentOutletUiState) {
            this@OutletSelectorListComponent.dismiss()
            // Matches on both ids and isFreestyle, so outlets that share ids but differ in
            // freestyle type stay distinct. If nothing matches, the index is -1 and every row ends
            // up unselected.
            val selectedIdx = models.indexOfFirst {
                it.id.equals(outlet.ids) && it.outlet.isFreestyle == outlet.isFreestyle
            }
            models.forEachIndexed{ idx, it ->
                it.selected = (idx == selectedIdx)
            }
            selectedListener?.onOutletSelected(outlet)
            adapter.setOutlets(models)
        }

    }
    private var selectedListener: OutletSelectorListOnOutletSelected? = null
    /**
     * Replaced on each showWithSelection call. The click handler flips the selected flags on these
     * same instances in place.
     */
    var models: List<OutletSelectorListModel> = arrayListOf()
        private set

    init {
        setContentView(View.inflate(this.context, R.layout.outlet_selector_list, null))
        adapter = OutletSelectorListAdapter(outletSelectedListener)
    }

    fun setSelectedListener(listener: OutletSelectorListOnOutletSelected?){
        selectedListener = listener
    }

    fun setupCancelButton() {
        val button = findViewById<View>(R.id.address_list_btn_cancel)
        if(button != null) {
            button.setOnClickListener { view ->
                LogUtil.i("Cancel clicked")
                dismiss()

            }
        }
    }

    fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.address_list_recyclerView)

        if(recyclerView != null) {
            recyclerView.setAdapter(adapter)
        }
    }

    fun showWithSelection(outlet: EquipmentOutletUiState, outlets: List<EquipmentOutletUiState>){
        val selectedIdx = outlets.indexOfFirst {
            it.ids.equals(outlet.ids) && it.isFreestyle == outlet.isFreestyle
        }
        // For example, with three outlets and a match at index 1, only the second model gets
        // selected set to true.
        models = outlets.mapIndexed { idx, it -> OutletSelectorListModel(it,  idx == selectedIdx)}.toList()
        adapter.setOutlets(models)
        this.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCancelButton()
        setupRecyclerView()
    }


}
