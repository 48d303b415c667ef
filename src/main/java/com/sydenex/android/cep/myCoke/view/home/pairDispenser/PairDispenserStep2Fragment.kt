/*
 * Shows one screen of the dispenser pairing flow and sends the user onward with the Navigation
 * component. onCreateView inflates the data-bound layout, attaches the fragment-scoped view model,
 * and wires the Next and Skip buttons to two actions from PairDispenserStep2FragmentDirections.
 * onViewCreated adds a help menu item that opens troubleshooting, and onResume points the
 * toolbar's navigation icon at a back-stack pop. Each forward navigation first checks
 * isAtDestination against this fragment's own destination id.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.sydenex.android.cep.PairDispenserStep2FragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.loggingsdk.util.LogUtil

class PairDispenserStep2Fragment : BaseFragment() {
    /**
     * Null until onCreateView runs; every later use goes through safe calls, so a missing binding
     * makes those steps do nothing.
     */
    private var binding: PairDispenserStep2FragmentBinding? = null

    /**
     * Built on first access and scoped to this fragment by ViewModelProvider, so the same instance
     * comes back across configuration changes.
     */
    private val step2ViewModel: PairDispenserStep2ViewModel by lazy {
        ViewModelProvider(this)[PairDispenserStep2ViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mc_fragment_pair_dispenser_step_2,
            container,
            false
        )
        // Lets data binding observe lifecycle-aware data in the view model, using the fragment's
        // lifecycle.
        binding?.lifecycleOwner = this
        binding?.viewModel = step2ViewModel

        setupSmallToolbar(binding?.pairDispenserStepToolbar, R.string.createDisplayNameTitle, true)

        binding?.btnPairDispenserStepNext?.setOnClickListener { view ->
            LogUtil.i("Going to pair dispenser step three")
            val directions = PairDispenserStep2FragmentDirections.toStep2Second()
            // navigate runs only when isAtDestination reports true for this fragment's id;
            // otherwise the tap just logs and stops.
            if (isAtDestination(R.id.pairDispenserStep2Fragment)) {
                Navigation.findNavController(view).navigate(directions)
            }
        }

        binding?.btnPairDispenserStepSkip?.setOnClickListener { view ->
            LogUtil.i("Skipping dispenser scan")
            val directions = PairDispenserStep2FragmentDirections.toStep4()
            if (isAtDestination(R.id.pairDispenserStep2Fragment)) {
                Navigation.findNavController(view).navigate(directions)
            }
        }

        // Sent from onCreateView, so the event fires again each time the view is recreated, such
        // as when returning from the back stack.
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_STEP_2")

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so it replaces whatever navigation listener the toolbar had before.
        binding?.pairDispenserStepToolbar?.toolbar?.setNavigationOnClickListener { backToPreviousScreen() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner at RESUMED, so the menu shows only while this view is
        // resumed and the provider is dropped when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_dispenser_help) {
                    LogUtil.i("Clicked on Dispenser Help")
                    binding?.root?.let { view ->
                        val directions = PairDispenserStep2FragmentDirections.toTroubleshooting()
                        if (this@PairDispenserStep2Fragment.isAtDestination(R.id.pairDispenserStep2Fragment)) {
                            Navigation.findNavController(view).navigate(directions)
                        }
                    }
                    // Returns true even when binding is already null and no navigation happens, so
                    // the help item counts as handled either way.
                    return true
                }
                // Any other item is left for other menu providers or the activity.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Function which navigates back to the previous screen
     */
    private fun backToPreviousScreen() {
        // Does nothing if the view is gone; otherwise pops the top entry of the navigation back
        // stack.
        view?.let { Navigation.findNavController(it).popBackStack() }
    }
}
