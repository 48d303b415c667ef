/*
 * Shows the about section for one dispenser inside a parent details screen, as a list fed by
 * DispenserAboutViewModel. onCreateView sets up three observers. Repository state changes are
 * forwarded to the view model along with the dispenser data held by the parent's
 * DispenserDetailsViewModel. The view model's state opens the unpair confirmation, navigates back
 * on success or shows an error. Its model list refills the adapter. The confirmation answer goes
 * back into the view model through onUnpairConfirmed.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.DispenserAboutFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserDetailsViewModel

class DispenserAboutFragment : BaseFragment() {

    private var binding: DispenserAboutFragmentBinding? = null

    /**
     * Scoped to the parent fragment, so this is the same instance the parent uses. Without a
     * parent it is null, and nulls are passed to onDispenserStateChanged.
     */
    private val dispenserDetailsViewModel: DispenserDetailsViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(DispenserDetailsViewModel::class.java)
        }
    }
    private val viewModel: DispenserAboutViewModel by lazy {
        ViewModelProvider(this, DispenserAboutViewModelFactory())[DispenserAboutViewModel::class.java]
    }
    /**
     * The adapter lives as long as the fragment, not just the view, so it is reused when the view
     * is created again.
     */
    val adapter: DispenserAboutAdapter = DispenserAboutAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dispenser_about, container, false)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        val recyclerLayoutManager = LinearLayoutManager(context)
        // This must run before the adapter is attached below, because RecyclerView rejects a
        // stable-id change while the adapter has observers. Detaching in onDestroyView lets this
        // call run again when the view is recreated.
        adapter.setHasStableIds(true)
        binding?.recycler?.layoutManager = recyclerLayoutManager
        binding?.recycler?.adapter = adapter

        // Using viewLifecycleOwner removes these observers when the view is destroyed, so none
        // pile up when the view is recreated.
        viewModel.repository.state.observe(viewLifecycleOwner) { state ->
            viewModel.onDispenserStateChanged(
                dispenserDetailsViewModel?.dispenser,
                dispenserDetailsViewModel?.outletUiState,
                dispenserDetailsViewModel?.singleDispenserInOutlet,
                state
            )
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DispenserAboutState. ConfirmUnpair -> {
                    showConfirmDialogAlert()
                }
                is DispenserAboutState. UnpairSuccess -> {
                    // Leaves the about screen by popping the back stack of the navigation
                    // controller found from the root view.
                    binding?.root?.let { root ->
                        Navigation.findNavController(root).popBackStack()
                    }
                }
                is DispenserAboutState. Error -> {
                    showErrorDialogAlert()
                }

                else -> {}
            }
        }

        viewModel.models.observe(viewLifecycleOwner) { models ->
            adapter.setItems(models)
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_DISPENSER_DETAILS_ABOUT")
    }

    override fun onDestroyView() {
        // Detaching unregisters the RecyclerView from the fragment-lived adapter, so the old view
        // is released and setHasStableIds can be called again.
        binding?.recycler?.adapter = null
        super.onDestroyView()
    }

    private fun showConfirmDialogAlert() {
        val title = getString(R.string.dispenserAboutUnpairConfirmationTitle)
        val msg = getString(R.string.dispenserAboutUnpairConfirmationDescription)
        val positiveTxt = getString(R.string.dispenserAboutUnpairConfirmationPositive)
        val negativeTxt = getString(R.string.dispenserAboutUnpairConfirmationNegative)

        val dialog = showAlertDialog(title, msg, positiveTxt, negativeTxt, false)
        // Each value the dialog emits is handed to the view model, which decides whether to go
        // ahead with unpairing.
        dialog.observe(viewLifecycleOwner) {
            viewModel.onUnpairConfirmed(it)
        }
    }

    private fun showErrorDialogAlert() {
        val title = getString(R.string.order_builder_error_title)
        val msg = getString(R.string.order_builder_error_message)
        val btnText = getString(R.string.ok)
        // This dialog has a single button and its result is not observed.
        showAlertDialog(title, msg, btnText, null, false)
    }

}
