/*
 * Shows the follow-on screen of the same pairing step and routes the user to the next step, the
 * skip target, or troubleshooting. onCreateView inflates its data-bound layout, attaches a
 * fragment-scoped view model, and wires the Next and Skip buttons to directions from
 * PairDispenserStep2SecondFragmentDirections. onViewCreated registers a help menu item, and
 * onResume makes the toolbar's navigation icon pop the back stack. Each forward move is made only
 * after isAtDestination confirms this fragment's destination id.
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
import com.sydenex.android.cep.PairDispenserStep2SecondFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.loggingsdk.util.LogUtil

class PairDispenserStep2SecondFragment : BaseFragment() {
    /**
     * Set in onCreateView; it stays null before that, and the safe calls below then skip their
     * work.
     */
    private var binding: PairDispenserStep2SecondFragmentBinding? = null

    /**
     * Created lazily on first use and scoped to this fragment by ViewModelProvider, so it outlives
     * configuration changes.
     */
    private val step6ViewModel: PairDispenserStep2SecondViewModel by lazy {
        ViewModelProvider(this)[PairDispenserStep2SecondViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pair_dispenser_step2_second,
            container,
            false
        )
        // Data binding uses this fragment as its lifecycle owner when observing lifecycle-aware
        // values in the view model.
        binding?.lifecycleOwner = this
        binding?.viewModel = step6ViewModel

        setupSmallToolbar(binding?.toolbar, R.string.createDisplayNameTitle, true)

        binding?.nextStepButton?.setOnClickListener { view ->
            LogUtil.i("Going to pair dispenser step 2")
            val directions = PairDispenserStep2SecondFragmentDirections.toNextPairingStep()
            // Skips navigate unless isAtDestination reports true for this fragment's id; the log
            // line has already run either way.
            if (isAtDestination(R.id.pairDispenserStep2SecondFragment)) {
                Navigation.findNavController(view).navigate(directions)
            }
        }

        binding?.skipScanButton?.setOnClickListener { view ->
            LogUtil.i("Skipping dispenser scan")
            val directions = PairDispenserStep2SecondFragmentDirections.toSkipDispenserScan()
            if (isAtDestination(R.id.pairDispenserStep2SecondFragment)) {
                Navigation.findNavController(view).navigate(directions)
            }
        }

        // Fires whenever the view is created again, for example after coming back from a later
        // step.
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_STEP_1")

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on each resume, so the back handler replaces any listener that was already on
        // the toolbar.
        binding?.toolbar?.toolbar?.setNavigationOnClickListener { backToPreviousScreen() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner at RESUMED, so the help item shows only while this
        // view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_dispenser_help) {
                    LogUtil.i("Clicked on Dispenser Help")
                    binding?.root?.let { view ->
                        val directions = PairDispenserStep2SecondFragmentDirections.toTroubleshooting()
                        if (this@PairDispenserStep2SecondFragment.isAtDestination(R.id.pairDispenserStep2SecondFragment)) {
                            Navigation.findNavController(view).navigate(directions)
                        }
                    }
                    // Marks the help item as handled even if binding was null and nothing
                    // navigated.
                    return true
                }
                // Items other than help fall through to other providers or the activity.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Function which navigates back to the previous screen
     */
    private fun backToPreviousScreen() {
        // A null view means no back action; otherwise the navigation back stack drops its top
        // entry.
        view?.let { Navigation.findNavController(it).popBackStack() }
    }
}
