package com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet component for selecting an outlet from a list.
 * It dynamically adjusts its height based on its content, supports selection
 * with a radio button, and closes on selection or cancel.
 */
class OutletSelectorListComponent(context: Context) :
    BottomSheetDialog(context, R.style.MCDBottomSheetDialog_Theme) {
    /**
     * Optional listener used to notify external observers when an outlet is selected.
     */
    var selectionListener: OutletSelectorListOnOutletSelected? = null

    /**
     * Cached list of models representing available outlets and their selection
     * state for display in the bottom sheet.
     */
    private var outletModels: List<OutletSelectorListModel> = mutableListOf()

    /**
     * Listener that is called when an outlet is tapped within the list.
     * It updates the underlying selection state, forwards the event to
     * [selectionListener], and refreshes the adapter.
     */
    private val outletClickListener =
        object : OutletSelectorListOnOutletSelected {
            // The sheet is dismissed first; selection flags and rows are updated afterwards on the
            // dismissed dialog.
            override fun onOutletSelected(outlet: OutletResultUIModel) {
                // Close the sheet immediately on selection
                dismiss()

                // If the outlet number is not in the list, this is -1 and every item becomes
                // unselected.
                val selectedIndex = outletModels.indexOfFirst { it.id == outlet.outletNumber }
                // Update selection flags (exactly one selected)
                outletModels.forEachIndexed { index, item ->
                    item.selected = (index == selectedIndex)
                }
                selectionListener?.onOutletSelected(outlet)
                // Items were changed in place, so the same list is re-set to rebind the radio
                // buttons.
                adapter.setItems(outletModels)
            }
        }

    /**
     * Adapter responsible for rendering the list of outlets inside the bottom sheet.
     */
    private val adapter: OutletSelectorListAdapter = OutletSelectorListAdapter(outletClickListener)

    /**
     * Slide callback currently registered on the sheet behavior, if any.
     */
    private var slideCallback: BottomSheetBehavior.BottomSheetCallback? = null

    init {
        // Inflated here so the findViewById lookups in onCreate and onStart find the layout's
        // views.
        setContentView(View.inflate(this.context, R.layout.outlet_selector_list, null))
    }

    /**
     * Wires the Cancel button to close the bottom sheet.
     */
    private fun setupCancelButton() {
        // A layout without this id leaves Cancel unwired, with no error.
        val btn = findViewById<View>(R.id.address_list_btn_cancel) ?: return
        btn.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Handles the Cancel button click by dismissing the bottom sheet.
     *
     * @param view The clicked view
     */
    private fun onCancelClicked(view: View) {
        LogUtil.i("Cancel clicked")
        dismiss()
    }

    /**
     * Sets up the RecyclerView with the adapter.
     */
    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.address_list_recyclerView) ?: return
        recyclerView.adapter = adapter
    }

    /**
     * Configures the bottom sheet behavior waits for the sheet
     * to be laid out, then computes and applies the appropriate peek height.
     */
    private fun setupBottomSheet() {
        // Get the bottom sheet and determine its maximum height dynamically
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val content = findViewById<View>(R.id.address_list_root) ?: return

        // Delay until first layout pass, then compute final heights/peek
        bottomSheet.post {
            adjustSheetHeight(bottomSheet, content, this, behavior)
        }
    }

    private fun adjustSheetHeight(bottomSheet: View, content: View, component: OutletSelectorListComponent, behavior: BottomSheetBehavior<View>) {
        val parent = (bottomSheet.parent as? View) ?: return
        val maxHeight = parent.height
        // setupBottomSheet is posted again, and this repeats until the parent has a non-zero
        // height.
        if (maxHeight == 0) {
            // Layout not ready yet; try again next pass
            bottomSheet.post {component.setupBottomSheet() }
            return
        }

        // Example: a 2000 px parent gives a 1200 px peek.
        val initialPeek = (maxHeight * 0.60f).toInt()

        // Force measure with the RecyclerView inside to get true content height
        content.measure(
            View.MeasureSpec.makeMeasureSpec(bottomSheet.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST),
        )

        // Estimate full content height (sheet root)
        val contentHeight = content.measuredHeight
        val footer = component.findViewById<View>(R.id.address_list_footer_container)
        // For a 2000 px parent, content taller than 1800 px takes the full-height path.
        if (contentHeight > (maxHeight * 0.90f).toInt()) {
            // Large list → full-height sheet, collapsed at the initial peek
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            content.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.requestLayout()

            behavior.skipCollapsed = false
            behavior.isFitToContents = true
            behavior.peekHeight = initialPeek
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Lifts the footer by the part of the sheet hidden below the screen at peek (2000 -
            // 1200 = 800 px), so it sits at the visible bottom edge.
            footer?.translationY = (-(maxHeight - initialPeek)).toFloat()
        } else {
            // Small list → fit to content, skip collapsed
            bottomSheet.layoutParams.height = contentHeight
            content.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheet.requestLayout()

            behavior.skipCollapsed = true
            behavior.peekHeight = contentHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Small list case: ensure footer reset
            footer?.translationY = 0f
        }
    }


    /**
     * Binds the given list of outlets to the adapter and shows the bottom sheet.
     * Marks the currently selected outlet as selected if present.
     *
     * @param selected The outlet that should be visually marked as selected
     * @param outlets The list of outlets to display
     */
    fun showOutlets(
        selected: OutletResultUIModel,
        outlets: List<OutletResultUIModel>,
    ) {
        val idx = outlets.indexOfFirst { o -> o.outletNumber == selected.outletNumber }
        // Models are rebuilt on every call, so selections from earlier taps are replaced by
        // [selected].
        outletModels = outlets.mapIndexed { i, outlet -> OutletSelectorListModel(outlet, i == idx) }.toList()
        adapter.setItems(outletModels)
        show()
    }

    /**
     * Initializes view pieces (cancel button, RecyclerView adapter) after the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCancelButton()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // Only proceed if bottom sheet view is available
        val sheet = findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        // Starts expanded; the posted setupBottomSheet may later switch large lists to collapsed
        // at the peek.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupBottomSheet()
        slideCallback?.let { behavior.removeBottomSheetCallback(it) }
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // nothing
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                val content = findViewById<View>(R.id.address_list_root)
                val footer = findViewById<View>(R.id.address_list_footer_container)
                if (footer == null) return


                // --- Case 1: small content (fit-to-contents) ---
                if (content == null || content.layoutParams?.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    footer.translationY = 0f
                    return
                }

                // --- Case 2: large content (full-height sheet) ---
                val parent = (bottomSheet.parent as? View) ?: return
                val maxHeight = parent.height
                val peek = behavior.peekHeight
                // The sheet's top position when resting at the peek.
                val atPeek = maxHeight - peek

                // bottomSheet.top decreases as the sheet expands upward
                val currentTop = bottomSheet.top

                // Force footer to match peek until expanded
                val offset = if (currentTop < atPeek) currentTop.toFloat() else atPeek.toFloat()
                // Uses min(top, atPeek). Example: with maxHeight 2000 and peek 1200, atPeek is
                // 800. A top of 500 lifts the footer 500 px, and a top of 900 (dragged below peek)
                // still lifts it 800 px.
                footer.translationY = -offset
            }
        }
        slideCallback = callback
        behavior.addBottomSheetCallback(callback)
    }
}
