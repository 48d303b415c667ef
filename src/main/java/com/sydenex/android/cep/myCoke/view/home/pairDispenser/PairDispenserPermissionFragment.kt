/*
 * Shows the dispenser-pairing permission screen. onCreateView binds the layout to a
 * fragment-scoped view model and wires a button that opens this app's system settings page. Each
 * onResume asks the permission helpers and pops this screen once both report granted. The toolbar
 * arrow and the hardware back key pop two back-stack entries, and the help menu item goes to
 * troubleshooting while the view is resumed. The back handlers are attached in onResume, after the
 * root view exists.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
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
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.databinding.McFragmentPairDispenserPermissionBinding
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.loggingsdk.util.LogUtil

class PairDispenserPermissionFragment : BaseFragment() {

    private val permissionViewModel: PairDispenserPermissionViewModel by lazy {
        ViewModelProvider(this)[PairDispenserPermissionViewModel::class.java]
    }

    private var binding: McFragmentPairDispenserPermissionBinding? = null

    /**
     * Pops two entries, leaving both this screen and the one beneath it; does nothing when the
     * view does not exist.
     */
    private fun backToPreviousScreen() {
        this.view?.let { view ->
            Navigation.findNavController(view).popBackStack()
            Navigation.findNavController(view).popBackStack()
        }
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package:<name> URI makes the settings action open this app's details page.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        activity?.startActivity(intent)
    }

    private fun setupOnBackPressed() {
        binding?.toolbarBinding?.toolbar?.setNavigationOnClickListener {
            backToPreviousScreen()
        }
        // The root view must be focusable and focused to get key events, or the listener below
        // never fires.
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
        // Acting only on ACTION_UP gives one back step per press instead of one on key down and
        // another on key up; other keys return false so they propagate.
        this.view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                backToPreviousScreen()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mc_fragment_pair_dispenser_permission,
            container,
            false
        )
        binding?.lifecycleOwner = this
        binding?.viewModel = permissionViewModel
        setupSmallToolbar(binding?.toolbarBinding, R.string.createDisplayNameTitle, true)

        binding?.openSettingsButton?.setOnClickListener {
            LogUtil.i("Dispenser Permission settings button clicked")
            openSettings()
        }

        Analytics.getInstance()
            .trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_PERMISSION")
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("Returning from settings page")
        // Both checks must pass; e.g. coming back with the listed permissions granted but location
        // still denied keeps the user here.
        val isAlreadyGranted = PairDispenserPermission.hasPermissions(PairDispenserPermission.permissions.toList(), context)
        if (PairDispenserPermission.hasLocationPermission(context) && isAlreadyGranted) {
            LogUtil.i("Back To Previous Screen Going to scan dispenser page")
            this.view?.let { view ->
                LogUtil.i("Back To Previous Screen55")
                // Pops only this screen, whereas the back handlers pop two entries.
                Navigation.findNavController(view).popBackStack()
            }
        }
        // Runs on every resume; each setter replaces its previous listener, so handlers do not
        // accumulate.
        setupOnBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_dispenser_help -> {

                        binding?.let {
                            val directions =
                                PairDispenserPermissionFragmentDirections.toMobileNavigation()
                            // Navigates only while isAtDestination reports this screen's id, so a
                            // late menu selection does not fire the action from another
                            // destination.
                            if (this@PairDispenserPermissionFragment.isAtDestination(R.id.pairDispenserStepPermissionFragment)) {
                                Navigation.findNavController(it.root).navigate(directions)
                            }
                        }
                        return true
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
