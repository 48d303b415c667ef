/*
 * Shows the dispenser About screen, a list of AboutItemModel rows in a CleaningTaskAdapter, and
 * turns view-model events into dialogs or navigation. onCreateView inflates the binding, sets up
 * the recycler view and registers three observers tied to the view lifecycle. Dispenser-state
 * changes push the parent view model's dispenser data into DispenserAboutViewModel, events pick a
 * dialog or navigation, and item models replace the adapter's rows. The parent view model may be
 * null, and then nulls are passed on. onResume records a screen view.
 */
package com.sydenex.android.cep.myCoke.view.home.dispenserDetails.about

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import databinding.FragmentDispenserAboutBinding
import dispenser.FreestyleDispenserRepository
import dispenserabout.AboutEvent
import dispenserabout.AboutItemModel
import dispenserabout.CleaningTaskAdapter
import dispenserabout.DispenserAboutViewModel
import dispenserabout.DispenserAboutViewModelFactory
import dispenserdetails.DispenserDetailsViewModel

class DispenserAboutFragment : BaseFragment() {
    val adapter = CleaningTaskAdapter()
    private var binding: FragmentDispenserAboutBinding? = null
    /**
     * Resolved on first use through the parent fragment's ViewModelProvider, so it shares the
     * parent's instance; with no parent fragment it stays null.
     */
    private val parentViewModel: DispenserDetailsViewModel? by lazy {
        val parentFragment = parentFragment
        if (parentFragment != null) {
            ViewModelProvider(parentFragment).get(DispenserDetailsViewModel::class.java)
        } else {
            null
        }
    }
    /**
     * Created lazily and scoped to this fragment through DispenserAboutViewModelFactory.
     */
    private val viewModel: DispenserAboutViewModel by lazy {
        ViewModelProvider(this, DispenserAboutViewModelFactory()).get(DispenserAboutViewModel::class.java)
    }

    private fun showOrderBuilderError() {
        showDialog(getString(R.string.order_builder_error_title), getString(R.string.order_builder_error_message), getString(R.string.ok), null, false)
    }

    private fun showUnpairConfirmation() {
        // The dialog's Boolean answer is handed to onUnpairConfirmed, observed for as long as the
        // view lifecycle lasts.
        showDialog(getString(R.string.dispenserAboutUnpairConfirmationTitle), getString(R.string.dispenserAboutUnpairConfirmationDescription), getString(R.string.dispenserAboutUnpairConfirmationPositive), getString(R.string.dispenserAboutUnpairConfirmationNegative), false).observe(viewLifecycleOwner, FunctionObserver<Boolean> { confirmed ->
            viewModel.onUnpairConfirmed(confirmed)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflatedBinding: FragmentDispenserAboutBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_dispenser_about, viewGroup, false)
        binding = inflatedBinding
        if (inflatedBinding != null) {
            inflatedBinding.setLifecycleOwner(this)
        }
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.setViewModel(viewModel)
        }
        val linearLayoutManager = LinearLayoutManager(context)
        // Stable ids are set before the adapter is attached, because RecyclerView refuses this
        // change once the adapter has registered observers.
        adapter.setHasStableIds(true)
        val recyclerView: RecyclerView? = binding?.recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager = linearLayoutManager
        }
        val recyclerView2: RecyclerView? = binding?.recyclerView
        if (recyclerView2 != null) {
            recyclerView2.adapter = adapter
        }
        // Each dispenser-state update re-reads the parent's dispenser, outlet state and pairing
        // flag, so the about data follows both sources.
        viewModel.getDispenserRepository().getDispenserState().observe(viewLifecycleOwner, FunctionObserver<FreestyleDispenserRepository.DispenserState> { freestyleDispenserState ->
            viewModel.updateDispenser(parentViewModel?.getFreestyleDispenser(), parentViewModel?.getEquipmentOutletUiState(), parentViewModel?.isDispenserPaired(), freestyleDispenserState)
        })
        viewModel.getEvents().observe(viewLifecycleOwner, FunctionObserver<AboutEvent> { event ->
            if (event is AboutEvent.ShowUnpairConfirmation) {
                showUnpairConfirmation()
            } else if (event is AboutEvent.NavigateUp) {
                val view = binding?.root
                if (view != null) {
                    // Runs only when the binding root exists, since findNavController needs a
                    // view.
                    Navigation.findNavController(view).t()
                }
            } else if (event is AboutEvent.ShowOrderBuilderError) {
                showOrderBuilderError()
            }
        })
        viewModel.getItemModels().observe(viewLifecycleOwner, FunctionObserver<List<AboutItemModel>> { itemModels ->
            adapter.setItems(itemModels)
        })
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackScreen("SCREEN_KEY_DISPENSER_DETAILS_ABOUT")
    }
}
