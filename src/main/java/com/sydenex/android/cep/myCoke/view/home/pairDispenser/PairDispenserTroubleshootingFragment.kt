package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.sydenex.android.cep.base.infrastructure.common.Analytics

/**
 * Hosts the dispenser troubleshooting screen, built in Compose, inside a fragment.
 */
class PairDispenserTroubleshootingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Passes the fragment's root view to the screen and composes nothing while that
                // view is null.
                this@PairDispenserTroubleshootingFragment.view?.let { DispenserTroubleshootScreen(it) }
                Analytics.getInstance().trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_SCREEN_KEY_PAIR_DISPENSER_TROUBLESHOOTING")
            }
        }
    }

}
