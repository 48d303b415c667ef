/*
 * Shows a dispenser's ingredients in a list with pull-to-refresh, a sort dialog and error
 * handling, as a child of the dispenser details screen. The parent's DispenserDetailsViewModel
 * supplies the dispenser, outlet, outlet UI state and product list. Each repository state change
 * passes these, with that state, to this fragment's own view model. The fragment then renders the
 * state it emits: Loading, Available, Sort or Error. Product clicks go back to the parent view
 * model as add-to-cart requests paired with the outlet.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.DispenserIngredientsFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserCatridgeEventListener
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserDetailsViewModel
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionListComponent
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionOptionSelected
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserIngredientsFragment : BaseFragment() {

    /**
     * Null until onCreateView inflates the layout, so every access is null-safe.
     */
    private var binding: DispenserIngredientsFragmentBinding? = null

    /**
     * Read once from the parent view model in onCreateView and sent with each product click.
     */
    private var outlet: Outlet? = null

    private val viewModel: DispenserIngredientsViewModel by lazy {
        val viewModelFactory = DispenserIngredientsViewModelFactory()
        ViewModelProvider(this, viewModelFactory).get(DispenserIngredientsViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment, so it shares state with the details screen;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val dispenserDetailsViewModel: DispenserDetailsViewModel? by lazy {
        val parent = requireParentFragment()
        ViewModelProvider(parent).get(DispenserDetailsViewModel::class.java)
    }

    private var sortSelectionListComponent: SortSelectionListComponent? = null
    /**
     * Product clicks send a (product, outlet) pair to the parent; the outlet is null if a click
     * comes before onCreateView sets it.
     */
    val adapter: DispenserIngredientsAdapter =
        DispenserIngredientsAdapter(object : DispenserCatridgeEventListener {
            override fun onProductClicked(view: View, product: Product?) {
                dispenserDetailsViewModel?.updateAddToCartValue(Pair(product, outlet))
            }
        })

    /**
     * The dialog is built only when both context and activity are present; otherwise
     * sortSelectionListComponent stays null and showSortBottomDialog shows nothing.
     */
    private fun createSortDialog() {
        context?.let { ctx ->
            activity?.let { parentActivity ->
                val sortDialog = SortSelectionListComponent(ctx, R.layout.sort_dispenser_details_ingredients_dialog)
                sortSelectionListComponent = sortDialog
                sortDialog.bindDispenserSortDialog(parentActivity, object : SortSelectionOptionSelected {
                    override fun onOptionSelected(selectedOption: Int) {
                        viewModel.onSortOptionSelected(selectedOption)
                    }
                })
            }
        }
    }

    /**
     * Logs the message, shows a non-cancelable alert and observes its result to leave the screen.
     */
    private fun handleError(message: String) {
        LogUtil.e("Dispenser ingredients failed with: $message")
        showAlertDialog(
            getString(R.string.order_builder_error_title),
            getString(R.string.order_builder_error_message),
            getString(R.string.ok), null, false
        ).observe(viewLifecycleOwner, {
            // The pop only happens while the fragment is resumed, so a result delivered after the
            // user has left does not navigate.
            if (isResumed) {
                binding?.root?.let { root ->
                    Navigation.findNavController(root).popBackStack()
                }
            }
        })
    }

    private fun setupRecycler() {
        val manager = LinearLayoutManager(context)
        binding?.ingredientsRecycler?.layoutManager = manager
        binding?.ingredientsRecycler?.adapter = adapter
    }

    /**
     * Runs when the view model emits a Sort state, not directly from a click handler.
     */
    private fun showSortBottomDialog() {
        AppFlow.logFlowError("User clicked on sort menu button")

        val analytics = Analytics.getInstance()
        analytics.trackScreenByKey("SCREEN_KEY_DISPENSER_SORT")
        sortSelectionListComponent?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dispenser_ingredients,
            container, false
        )
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding?.lifecycleOwner = this
        setupRecycler()

        // The lazy parent view model is first resolved here, so the parent must exist by the time
        // the view is created.
        outlet = dispenserDetailsViewModel?.outlet

        // Each repository state is combined with the parent's current dispenser, outlet UI state
        // and product list, read again on every emission.
        viewModel.repository.state.observe(viewLifecycleOwner, Observer { state ->
            viewModel.onDispenserStateChanged(
                dispenserDetailsViewModel?.dispenser,
                dispenserDetailsViewModel?.outletUiState,
                state, dispenserDetailsViewModel?.productList
            )
        })

        // Every branch sets the refresh indicator: true only for Loading and false for each other
        // state, so the spinner stops on any final result.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            LogUtil.i("Ingredient state updated to $state ")
            when (state) {
                is DispenserIngredientsState.Available -> {
                    binding?.ingredientsSwipeLayout?.setRefreshing(false)
                    LogUtil.i("dispenser list: ${state.items}")
                    adapter.submitList(state.items)

                }
                is DispenserIngredientsState.Sort -> {
                    binding?.ingredientsSwipeLayout?.setRefreshing(false)
                    showSortBottomDialog()

                }
                is DispenserIngredientsState.Loading -> binding?.ingredientsSwipeLayout?.setRefreshing(true)
                is DispenserIngredientsState.Error -> {
                    binding?.ingredientsSwipeLayout?.setRefreshing(false)
                    handleError(state.message)
                }
            }
        })

        // The sort dialog is created on each view creation and kept until the next one.
        createSortDialog()

        // A swipe only asks the view model to reload; the indicator is cleared later, when a
        // non-Loading state arrives.
        binding?.ingredientsSwipeLayout?.setOnRefreshListener {
            AppFlow.logFlowError("Pull to refresh ingredients list")
            viewModel.reloadIngredients()
        }

        // The email helper reports failure by returning false, and in that case an alert about the
        // missing mail app is shown.
        adapter.onTroubleshootingClick = {
            LogUtil.i("Going to email intent")
            val emailSent = BaseMediator().sendEmail(
                context, "TO_EMAIL",
                "support@mail.example",
                getString(R.string.email_subject_freestyle)
            )
            if (!emailSent) {
                showMissingBrowserErrorAlert(
                    getString(R.string.email_app_not_found_title),
                    getString(R.string.email_app_not_found_message),
                    getString(R.string.ok)
                )
            }
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, including returns from the email app or the back stack.
        val analytics = Analytics.getInstance()
        analytics.trackEventByKey("SCREEN_KEY_DISPENSER_DETAILS_INGREDIENTS")
    }

    override fun onStop() {
        super.onStop()
        // Dismisses an open sort dialog when the fragment stops.
        if (sortSelectionListComponent != null && (sortSelectionListComponent as SortSelectionListComponent).isShowing) {
            sortSelectionListComponent?.dismiss()
        }
    }
}
