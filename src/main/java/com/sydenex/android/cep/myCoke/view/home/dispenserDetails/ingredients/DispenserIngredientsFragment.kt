/*
 * Shows a dispenser's ingredients in a swipe-refreshable list and lets the user sort it and email
 * for help. The dispenser details view model, scoped to the parent fragment, supplies the outlet,
 * dispenser, equipment state and outlet data. Each emission from the ingredients view model's
 * dispenser store is merged with those values into an update call. The resulting IngredientsState
 * then drives the refresh spinner, the adapter items, the sort dialog or an error dialog. Product
 * taps go back to the parent's view model, paired with the outlet.
 */
package com.sydenex.android.cep.myCoke.view.home.dispenserDetails.ingredients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import databinding.FragmentDispenserIngredientsBinding
import analytics.Analytics
import eventlog.EventLog
import logging.AppLog
import dispenserdetails.DispenserDetailsViewModel
import dispenserdetails.ProductClickListener
import sorting.IngredientsSortDialog
import sorting.OnSortOptionSelectedListener
import viewmodel.IngredientsViewModelFactory
import email.EmailLauncher

class DispenserIngredientsFragment : BaseFragment() {
  private var binding: FragmentDispenserIngredientsBinding? = null
  private var sortDialog: IngredientsSortDialog? = null
  private var outlet: Outlet? = null

  /**
   * The listener reads outlet when a tap happens, not when the adapter is built, so it sees the
   * value copied in onCreateView.
   */
  val adapter = CleaningTaskAdapter(object : ProductClickListener {
    override fun onProductClick(view: View, product: Product?) {
      dispenserDetailsViewModel?.selectProduct(Pair(product, outlet))
    }
  })

  private val ingredientsViewModel: IngredientsViewModel by lazy {
    val factory = IngredientsViewModelFactory()
    ViewModelProvider(this, factory).get(IngredientsViewModel::class.java)
  }

  /**
   * Scoped to requireParentFragment(), so this fragment gets the same instance as any other caller
   * using the parent as owner; it throws if the fragment has no parent.
   */
  private val dispenserDetailsViewModel: DispenserDetailsViewModel? by lazy {
    ViewModelProvider(requireParentFragment()).get(DispenserDetailsViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_dispenser_ingredients,
      container,
      false
    )
    // Exposes the fragment to the layout's binding expressions.
    binding?.fragment = this
    setHasOptionsMenu(false)
    setUpRecyclerView()

    // Copied once per view creation, so a later change to the parent's outlet is seen only after
    // the view is recreated.
    outlet = dispenserDetailsViewModel?.outlet

    // The store's state alone is not passed on: each emission is combined with the parent's
    // dispenser, equipment state and outlet data as they are at that moment, any of which may be
    // null.
    ingredientsViewModel.dispenserStore.liveData.observe(viewLifecycleOwner,
        Observer { freestyleDispenserState ->
          val dispenser = dispenserDetailsViewModel?.dispenser
          val dispenserEquipmentState = dispenserDetailsViewModel?.equipmentState
          val newOutletData = dispenserDetailsViewModel?.outletData
          ingredientsViewModel.update(
              dispenser,
              dispenserEquipmentState,
              freestyleDispenserState,
              newOutletData
          )
        })
    ingredientsViewModel.ingredientsState.observe(viewLifecycleOwner,
        Observer { ingredientsState ->
          AppLog.info("Ingredient state updated to $ingredientsState ")
          // Only Loading turns the spinner on, so Success, Sorted and Error each end a
          // pull-to-refresh; any other state type changes nothing.
          if (ingredientsState is IngredientsState.Success) {
            binding?.swipeRefresh?.isRefreshing = false
            AppLog.info("dispenser list: ${ingredientsState.items}")
            adapter.setItems(ingredientsState.items)
          } else if (ingredientsState is IngredientsState.Sorted) {
            binding?.swipeRefresh?.isRefreshing = false
            // A Sorted state opens the sort dialog rather than changing the list.
            showSortMenu()
          } else if (ingredientsState is IngredientsState.Loading) {
            binding?.swipeRefresh?.isRefreshing = true
          } else if (ingredientsState is IngredientsState.Error) {
            binding?.swipeRefresh?.isRefreshing = false
            showError(ingredientsState.message)
          }
        })
    // Runs after both observers are registered; a chosen sort order reaches the ingredients view
    // model as an Int.
    setUpSortDialog()
    binding?.swipeRefresh?.setOnRefreshListener {
      EventLog.log("Pull to refresh ingredients list")
      ingredientsViewModel.refresh()
    }
    adapter.setOnEmailClickListener {
      AppLog.info("Going to email intent")
      val emailLauncher = EmailLauncher()

      // When launch returns false, an alert is shown instead.
      val isEmailAppFound = emailLauncher
          .launch(
              context,
              "TO_EMAIL",
              "contact@app.example",
              getString(R.string.email_subject_freestyle)
          )
      if (!isEmailAppFound) {
        showAlert(getString(R.string.email_app_not_found_title),
            getString(R.string.email_app_not_found_message),
            getString(R.string.ok)
        )
      }
    }
    return binding?.root
  }

  override fun onResume() {
    super.onResume()
    Analytics.instance.trackScreen("SCREEN_KEY_DISPENSER_DETAILS_INGREDIENTS")
  }

  /**
   * The dialog is dismissed but not cleared, so the same instance is shown again if the fragment
   * restarts without recreating its view.
   */
  override fun onStop() {
    super.onStop()
    if (sortDialog?.isShowing == true) {
      sortDialog?.dismiss()
    }
  }

  private fun setUpRecyclerView() {
    val layoutManager = LinearLayoutManager(context)
    binding?.recyclerView?.layoutManager = layoutManager
    binding?.recyclerView?.adapter = adapter
  }

  private fun setUpSortDialog() {
    // The dialog exists only when both context and activity are present; otherwise sortDialog
    // stays null and showSortMenu shows nothing.
    context?.let { context ->
      activity?.let { activity ->
        sortDialog = IngredientsSortDialog(context, R.layout.sort_dispenser_details_ingredients_dialog)
        sortDialog?.show(activity, object : OnSortOptionSelectedListener {
          override fun onSortOptionSelected(order: Int) {
            ingredientsViewModel.setSortOption(order)
          }
        })
      }
    }
  }

  private fun showError(message: String) {
    AppLog.debug("Dispenser ingredients failed with: $message")

    // Whatever the dialog emits triggers navigating up, but only while the fragment is resumed, so
    // an emission while paused or stopped leaves the screen in place.
    showDialog(
        getString(R.string.order_builder_error_title),
        getString(R.string.order_builder_error_message), getString(R.string.ok), null, false
    ).observe(viewLifecycleOwner,
        Observer {
          if (isResumed) {
            binding?.root?.let {
              Navigation.findNavController(it).navigateUp()
            }
          }
        })
  }

  /**
   * Reached only from the Sorted state; the tap is logged and tracked before the prebuilt dialog
   * is shown.
   */
  private fun showSortMenu() {
    EventLog.log("User clicked on sort menu button")
    Analytics.instance.trackEvent("SCREEN_KEY_DISPENSER_SORT")
    sortDialog?.show()
  }

}
