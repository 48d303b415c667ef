/*
 * Shows the third pairing screen. It inflates a data-bound layout tied to a fragment-scoped view
 * model. From there the user moves forward to step 4 with the scan button, or to troubleshooting
 * with a help menu item. Both forward moves build directions from the companion helper and
 * navigate only when isAtDestination reports this fragment's destination, while the toolbar's back
 * arrow pops the back stack. A screen analytics event is sent each time the view is created.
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
import com.sydenex.android.cep.PairDispenserStep3FragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.loggingsdk.util.LogUtil

class PairDispenserStep3Fragment : BaseFragment() {

    private var binding: PairDispenserStep3FragmentBinding? = null
    /**
     * Created on first access in onCreateView; ViewModelProvider(this) scopes it to this fragment,
     * so the same instance survives configuration changes until the fragment is finally destroyed.
     */
    private val step3ViewModel: PairDispenserStep3ViewModel by lazy {
        ViewModelProvider(this)[PairDispenserStep3ViewModel::class.java]
    }

    private fun backToPreviousScreen() {
        LogUtil.i("Back To Previous Screen111")
        // Does nothing once the view is gone, since findNavController needs the fragment's view to
        // find the controller.
        view?.let { Navigation.findNavController(it).popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.mc_fragment_pair_dispenser_step_3, container, false
        )
        binding?.lifecycleOwner = this
        binding?.viewModel = step3ViewModel
        setupSmallToolbar(binding?.toolbar, R.string.createDisplayNameTitle, true)
        binding?.scanCodeButton?.setOnClickListener { view ->
            LogUtil.i("Scan code button pressed")
            // takeIf yields null when isAtDestination is false, so the ?.let skips navigate and a
            // tap while not at this destination does nothing.
            PairDispenserStep3FragmentDirections.actionToStep4()
                .takeIf { isAtDestination(R.id.pairDispenserStep3Fragment) }
                ?.let { Navigation.findNavController(view).navigate(directions = it) }
        }
        Analytics.instance.trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_STEP_3")
        binding?.let { return it.root }
        return null
    }

    override fun onResume() {
        super.onResume()

        // Set again on every resume, replacing any earlier listener on the same toolbar.
        binding?.toolbar?.toolbar?.setNavigationOnClickListener {
            backToPreviousScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner with RESUMED, the help menu is shown only while the fragment
        // is resumed and is removed for good when the view is destroyed, so returning to this
        // screen adds no duplicate menu.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.action_dispenser_help -> {
                            LogUtil.i("Clicked on Dispenser Help")

                            binding?.root?.let { root ->
                            PairDispenserStep3FragmentDirections.actionToTroubleshooting()
                                .takeIf { isAtDestination(R.id.pairDispenserStep3Fragment) }
                                ?.let { Navigation.findNavController(root).navigate(directions = it) }
                        }

                            // Returning true marks the help item as handled; any other item
                            // returns false so other providers or the activity can handle it.
                            return true
                        }
                        else -> return false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
