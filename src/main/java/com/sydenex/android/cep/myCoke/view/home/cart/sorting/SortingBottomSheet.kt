/*
 * Shows the sort options in a non-cancelable bottom sheet dialog and passes the chosen option's
 * sortByValue to the caller's listener. The constructor inflates the layout, wires an adapter
 * whose inner listener marks the tapped model as the one selected model, refreshes the rows,
 * forwards the choice and closes the sheet. The models are changed in place, so their isSelected
 * flags carry over to later shows.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.sorting

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCButton
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortingBottomSheet(
    context: FragmentActivity,
    private val sortingModels: List<SortingModel>,
    val listener: OnSortInteraction
) : BottomSheetDialog(context, R.style.MCDBottomSheetDialog_Theme) {

    /**
     * Starts disabled, and dismiss sets it disabled again.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            this@SortingBottomSheet.dismiss()
        }
    }

    var adapter: SortingAdapter? = null
        private set

    init {
        setContentView(View.inflate(getContext(), R.layout.cart_sorting_bottoms_sheet, null))
        setCancelable(false) // It only can be cancelled by the cancel button

        adapter = SortingAdapter(
            sortingModels,
            object : OnSortInteraction {
                override fun onSortSelected(sortBy: Int) {
                    // Rows report the sortBy string resource. For example, with three models and
                    // the second one tapped, the index is 1, the flags become false, true, false,
                    // and the listener receives the second model's sortByValue.
                    val selectedItemIndex = sortingModels.indexOfFirst {
                        it.sortBy == sortBy
                    }
                    sortingModels.forEachIndexed { index, sortingModel ->
                        sortingModel.isSelected = index == selectedItemIndex
                    }
                    adapter?.updateItems(sortingModels)
                    listener.onSortSelected(sortingModels[selectedItemIndex].sortByValue)
                    dismiss()
                }
            })

        setupRecyclerView()
        setupCancelButton()
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.sort_list)
        recyclerView?.adapter = adapter
    }

    override fun dismiss() {
        super.dismiss()
        backCallback.isEnabled = false
    }

    fun setupCancelButton() {
        val cancellationButton = findViewById<FCButton>(R.id.button_cancel)
        cancellationButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // Pushes the models to the adapter so that a previous selection shows when the sheet
        // reopens.
        adapter?.updateItems(sortingModels)
        super.show()
    }
}
