/*
 * Shows a bottom-sheet dialog with outlets as a single-choice list, and passes the choice and a
 * start action to an outside listener. showOutlets builds the row models, marks the one matching
 * the given outlet, fills the adapter and opens the dialog. onCreate connects the buttons and the
 * list to the inflated views. A row click goes through itemListener, which moves the selected flag
 * and redraws the rows. The start button calls onStartPairing only when a row is selected, and
 * both buttons close the dialog.
 */
package com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCTextView
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class PairingOutletSelectorListComponent(context: Context) :
    BottomSheetDialog(context, R.style.MCDBottomSheetDialog_Theme) {
    var outletListener: PairingOutletSelectorListOnOutletSelected? = null
    /**
     * The file-level button handlers read this list to find the selected row, and showOutlets
     * replaces it.
     */
    var outlets: List<PairingOutletSelectorListModel> = ArrayList()
    private val itemListener = object : PairingOutletSelectorListOnOutletSelected {

        override fun onOutletSelected(outlet: EquipmentOutletUiState) {

            // A row matches when both its id and its freestyle flag equal the clicked outlet's.
            // With no match, indexOfFirst returns -1, so every row is cleared.
            val selected = outlets.indexOfFirst {
                it.id == outlet.ids && it.outlet.isFreestyle == outlet.isFreestyle
            }

            outlets.forEachIndexed { outletIndex, model ->
                model.selected = outletIndex == selected
            }

            outletListener?.onOutletSelected(outlet)

            adapter.setOutletList(outlets)
        }

        override fun onStartPairing(view: View) {}
    }
    val adapter: PairingOutletSelectorListAdapter = PairingOutletSelectorListAdapter(itemListener)

    init {
        // The content view is set in the constructor so the views exist when onCreate looks them
        // up by id.
        setContentView(View.inflate(this.context, R.layout.freestyle_outlet_selector_list, null))
    }

    private fun bindCancelButton() {
        findViewById<View>(R.id.address_list_btn_cancel)?.setOnClickListener {
            onCancelButtonClick(
                this@PairingOutletSelectorListComponent,
                it
            )
        }
    }

    private fun bindStartButton() {
        findViewById<FCTextView>(R.id.dispenserOncePairedText)?.text =
            Html.fromHtml(
                context.getString(R.string.pairing_start_message),
                Html.FROM_HTML_MODE_COMPACT
            )

        findViewById<View>(R.id.actionStartPairDispenser)?.setOnClickListener {
            onStartButtonClick(
                this@PairingOutletSelectorListComponent,
                it,
            )
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.freestyle_address_list_recyclerView)?.apply {
            this.adapter = this@PairingOutletSelectorListComponent.adapter
        }
    }

    fun closeDialog() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindCancelButton()
        bindStartButton()
        setupRecyclerView()
    }

    fun showOutlets(
        selected: EquipmentOutletUiState,
        outlets: List<EquipmentOutletUiState>,
    ) {
        // If selected is not in outlets, selectedIndex is -1 and no row starts checked. If several
        // rows match, only the first one is checked.
        val selectedIndex = outlets.indexOfFirst {
            it.ids == selected.ids && it.isFreestyle == selected.isFreestyle
        }

        this.outlets = outlets.mapIndexed { index, outlet ->
            PairingOutletSelectorListModel(
                outlet,
                index == selectedIndex
            )
        }.toList()

        adapter.setOutletList(this.outlets)
        show()
    }

}

private fun onCancelButtonClick(component: PairingOutletSelectorListComponent, view: View) {
    LogUtil.i("Cancel clicked")
    component.closeDialog()
}

private fun onStartButtonClick(
    component: PairingOutletSelectorListComponent,
    view: View,
) {
    LogUtil.i("Start button clicked")
    val selected = component.outlets.firstOrNull {
        it.selected
    }

    // A model's outlet is never null, so this holds exactly when some row is selected. With no row
    // selected, the dialog just closes.
    if (selected?.outlet != null) {
        component.outletListener?.onStartPairing(view)
    }

    component.closeDialog()
}
