/*
 * Shows the first pairing step. onCreateView binds the layout to a fragment-scoped view model and
 * wires two buttons through the step 1 actions: Next goes to step 5 and skip-scan goes to step 4.
 * The help menu item is registered against the view lifecycle, is live only while the view is
 * resumed, and goes to troubleshooting. The toolbar arrow pops a single back-stack entry and is
 * rewired on every resume.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.sydenex.android.cep.PairDispenserStep1FragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.loggingsdk.util.LogUtil

class PairDispenserStep1Fragment : BaseFragment() {

    /**
     * Created lazily on first use in onCreateView and kept per fragment across configuration
     * changes.
     */
    private val step1ViewModel: PairDispenserStep1ViewModel by lazy {
        ViewModelProvider(this)[PairDispenserStep1ViewModel::class.java]
    }

    private var binding: PairDispenserStep1FragmentBinding? = null

    private fun backToPreviousScreen() {
        // Pops one entry, unlike the permission screen's back handler, which pops two; does
        // nothing when the view does not exist.
        this.view?.let { view ->  Navigation.findNavController(view).popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mc_fragment_pair_dispenser_step_1,
            container,
            false
        )
        binding?.lifecycleOwner = this
        binding?.viewModel = step1ViewModel

        setupSmallToolbar(binding?.pairDispenserStep1Toolbar, R.string.createDisplayNameTitle, true)

        binding?.pairDispenserNextStepButton?.setOnClickListener {
            LogUtil.i("Going to pair dispenser step 5")
            val directions = PairDispenserStep1FragmentDirections.toStep5()
            // Navigates only while isAtDestination reports step 1, so a second tap after the first
            // has moved away does not try a step 1 action from another destination.
            if (isAtDestination(R.id.pairDispenserStep1Fragment)) {
                it.findNavController().navigate(directions)
            }
        }

        binding?.pairDispenserSkipScanButton?.setOnClickListener {
            LogUtil.i("Skipping dispenser scan")
            // Skipping the scan uses the step 4 action instead of step 5.
            val directions = PairDispenserStep1FragmentDirections.toStep4()
            if (isAtDestination(R.id.pairDispenserStep1Fragment)) {
                it.findNavController().navigate(directions)
            }
        }

        Analytics.getInstance()
            .trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_STEP_1")
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume; setNavigationOnClickListener replaces any earlier listener, so repeated
        // resumes leave one handler.
        binding?.pairDispenserStep1Toolbar?.toolbar?.setNavigationOnClickListener {
            backToPreviousScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuHost: MenuHost = requireActivity()
        // Tied to viewLifecycleOwner with RESUMED, so the menu appears only while the view is
        // resumed and is removed with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_dispenser_help -> {
                        LogUtil.i("Clicked on Dispenser Help")
                        binding?.let {
                            val directions = PairDispenserStep1FragmentDirections.toTroubleshooting()
                            if (this@PairDispenserStep1Fragment.isAtDestination(R.id.pairDispenserStep1Fragment)) {
                                Navigation.findNavController(it.root).navigate(directions)
                            }
                        }
                        // The help item counts as handled even when the destination check skips
                        // navigation; other items return false.
                        return true
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
