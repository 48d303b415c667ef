/*
 * Shows a bottom-sheet dialog that lists outlets from the address repository's state, marks one as
 * selected, dismisses itself and then reports the user's pick to selectedListener. The repository
 * state is observed from construction, so the list is rebuilt on each Available state even while
 * the dialog is hidden; other states leave only the loading indicator. applyOutletState builds the
 * rows, optionally filtering by persona and putting an all-outlets row first, then calls
 * updateSheetLayout. That method sizes the sheet to its content, or for tall lists makes it full
 * height with a 60% peek. onStart expands the sheet and installs a slide callback that keeps the
 * footer at the visible bottom while the sheet is dragged.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.view.components.loading.Loading
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OutletSelectorListComponent
    (
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val showAllOutlets: Boolean = false,
    private val historyOutlet: LiveData<Outlet>? = null,
    private val isMyWallet: Boolean = false
    ) : BottomSheetDialog(context, R.style.MCDBottomSheetDialog_Theme) {
    // Gets the picked outlet after the dialog is dismissed, or null when the all-outlets row is
    // tapped, since that row has no outlet.
    var selectedListener: OutletSelectorListOnOutletSelected? = null
    // The order is dismiss first, then move the radio mark (only in showAllOutlets mode), then
    // notify the caller.
    private val adapter: OutletSelectorListAdapter =
        OutletSelectorListAdapter(object : OutletSelectorListOnOutletSelected {
            override fun onOutletSelected(selectedOutlet: Outlet?) {
                dismiss()
                if(showAllOutlets) {
                    markSelectedOutlet(selectedOutlet)
                }
                selectedListener?.onOutletSelected(selectedOutlet)
            }
        })
    // Rows in build order, with the all-outlets row at index 0 when present; the adapter holds the
    // same model objects, so flipping selected here changes what it shows.
    private var outlets: MutableList<OutletSelectorListModel> = arrayListOf()
    // onStart runs each time the dialog is shown, so the previous callback is kept here and
    // removed before a new one is added; otherwise the callbacks would pile up.
    private var slideCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private val outletStateObserver = Observer<OutletState> { state ->
        state?.also { state -> applyOutletState(state) }
    }

    init {
        setContentView(View.inflate(this.context, R.layout.outlet_selector_list, null))
        // The observation follows lifecycleOwner, not the dialog, so updates keep arriving after
        // dismiss until that owner is destroyed.
        AddressRepository.getInstance().state.observe(lifecycleOwner, outletStateObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCancelButton()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // If the dialog's sheet container is missing, the sheet behaviour is left as it is.
        val bottomSheet = findViewById<View>(com.sydenex.android.cep.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        updateSheetLayout()
        slideCallback?.let { behavior.removeBottomSheetCallback(it) }
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 不处理状态回调
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val content = findViewById<View>(R.id.address_list_root)
                val footer = findViewById<View>(R.id.address_list_footer_container) ?: return
                // The footer only moves when updateSheetLayout has made the content MATCH_PARENT
                // for a tall list; in any other case it stays in place.
                if (content == null || content.layoutParams?.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    footer.translationY = 0f
                    return
                }
                val parent = bottomSheet.parent as? View ?: return
                // Example: parent 2000 px and peek 1200 px give maxHeight 800 px, which is the
                // sheet's top edge in the collapsed state.
                val maxHeight = parent.height - behavior.peekHeight
                // The sheet's top is capped at maxHeight and negated, so the footer rises by as
                // much as the full-height sheet is pushed down. Top 300 gives -300; top 900 gives
                // -800.
                val translation = if (bottomSheet.top < maxHeight) {
                    bottomSheet.top.toFloat()
                } else {
                    maxHeight.toFloat()
                }
                footer.translationY = -translation
            }
        }
        slideCallback = callback
        behavior.addBottomSheetCallback(callback)
    }

    private fun applyOutletState(state: OutletState) {
        // The spinner is shown and the rows are cleared first, so no stale rows remain while the
        // state is anything but Available.
        setLoadingVisible(true)
        adapter.setOutletList(listOf())
        when(state) {
            is OutletState.Available -> {
                // Wallet mode keeps only outlets whose customerPersona contains either label; a
                // null persona list gives null, which is not true, so that outlet is dropped.
                val outletList = if (isMyWallet) {
                    state.outletList.filter { outlet ->
                        outlet.customerPersona?.any { persona ->
                            persona == Constants.fsOrderingLabel || persona == Constants.ddcoLabel
                        } == true
                    }
                } else {
                    state.outletList
                }
                outlets = outletList.map { OutletSelectorListModel(it) }.toMutableList()
                if (showAllOutlets) {
                    val displayName = context.getText(R.string.outlets_all_outlets).toString()
                    if(historyOutlet?.value != null) {
                        val history = historyOutlet.value
                        // The history outlet is matched by external id. On a match, every matching
                        // row is marked and the all-outlets row is added unselected; with no match
                        // or no history, the all-outlets row is added selected.
                        var found: Boolean = false
                        if(outlets.isNotEmpty()) {
                            for (model in outlets) {
                                if(model.outlet?.ids?.external == history?.ids?.external) {
                                    found = true
                                    break
                                }
                            }
                        }
                        if(found) {
                            for (model in outlets) {
                                if(model.outlet?.ids?.external == history?.ids?.external) {
                                    model.selected = true
                                }
                            }
                            outlets.add(0, OutletSelectorListModel(false, displayName, null, true))
                        } else {
                            outlets.add(0, OutletSelectorListModel(true, displayName, null, showAllOutlets))
                        }
                    } else {
                        outlets.add(0,OutletSelectorListModel(true, displayName, null, showAllOutlets))
                    }
                } else {
                    // Without the all-outlets row, the repository's current outlet is marked; each
                    // row with the same external id gets the mark.
                    val currentOutlet = state.currentOutlet
                    for (model in outlets) {
                        if (model.outlet?.ids?.external == currentOutlet.ids.external) {
                            model.selected = true
                        }
                    }
                }
                // setOutletList sorts by name, so the all-outlets row placed at index 0 is only
                // shown first if its name sorts first.
                adapter.setOutletList(outlets)
                setLoadingVisible(false)
                // Re-run because the list height may have changed the sheet's size.
                updateSheetLayout()
            }
            // Loading, error and signed-out states keep the spinner showing over the empty list.
            else -> {}
        }
    }

    // Does nothing if the layout has no loading view.
    private fun setLoadingVisible(visible: Boolean) {
        findViewById<Loading>(R.id.loading)?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun updateSheetLayout() {
        val bottomSheet = findViewById<View>(com.sydenex.android.cep.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val content = findViewById<View>(R.id.address_list_root) ?: return
        // Posted because the parent height is only known after layout.
        bottomSheet.post {
            val parentHeight = (bottomSheet.parent as? View)?.height ?: return@post
            if (parentHeight == 0) {
                // Parent not laid out yet; try again on the next frame
                bottomSheet.post { updateSheetLayout() }
                return@post
            }

            // Example: parent 2000 px gives peek 1200 px and a threshold of 1800 px. Content
            // measured at 1900 px makes the sheet full height, collapsed at 1200 px, with the
            // footer raised by 800 px. Content measured at 1000 px gives a 1000 px sheet,
            // expanded, with the footer at 0.
            val peekHeight = (parentHeight * 0.6f).toInt()
            // AT_MOST caps measuredHeight at the parent's height.
            content.measure(
                View.MeasureSpec.makeMeasureSpec(bottomSheet.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST)
            )
            val desiredHeight = content.measuredHeight
            val footer = findViewById<View>(R.id.address_list_footer_container)

            if (desiredHeight > parentHeight * 0.9f) {
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                content.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.requestLayout()
                behavior.skipCollapsed = false
                behavior.isFitToContents = true
                behavior.peekHeight = peekHeight
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                footer?.translationY = -(parentHeight - peekHeight).toFloat()
            } else {
                bottomSheet.layoutParams.height = desiredHeight
                content.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.requestLayout()
                behavior.skipCollapsed = true
                behavior.peekHeight = desiredHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                footer?.translationY = 0f
            }
        }
    }

    // Compares whole Outlet objects, not external ids. Passing null marks the all-outlets row,
    // whose outlet is null.
    fun markSelectedOutlet(newSelectedOutlet: Outlet?) {
        for (model in outlets) {
            model.selected = model.outlet == newSelectedOutlet
        }
        adapter.setOutletList(outlets)
    }

    // Called from onCreate, after init has set the content view, so the button can be found.
    private fun setupCancelButton() {
        findViewById<View>(R.id.address_list_btn_cancel)?.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        // The adapter may already hold rows from earlier state updates; attaching it shows them.
        findViewById<RecyclerView>(R.id.address_list_recyclerView)?.adapter = adapter
    }

}
