/*
 * Builds the footer shown under the barcode scanner: it inflates a data-bound layout, fills its
 * title with a tappable support link, and switches between three button groups as scan states
 * arrive. The host must call setup after onCreateView, because setup writes into the binding that
 * onCreateView creates. Before that the binding is null, so the three click handlers are dropped,
 * though the state observer is still registered. Tip1, Tip2 and Error each leave exactly one of
 * the type-to-search, support and try-again groups visible; any other state leaves the groups as
 * they were.
 */
package com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.databinding.ComponentBarcodeScanFooterBinding
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanMediator
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanState
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class BarcodeScanFooter : Fragment() {
    // Binding
    private var binding: ComponentBarcodeScanFooterBinding? = null

    /**
     * Created on first access in onCreateView and scoped to this fragment, so the same instance
     * survives configuration changes.
     */
    private val viewModel: BarcodeScanFooterViewModel by lazy {
        ViewModelProvider(this).get(BarcodeScanFooterViewModel::class.java)
    }

    // region Overriding methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.i("BrandsList component: onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.component_barcode_scan_footer, container, false)
        // Lets the binding observe LiveData used in layout expressions for as long as this
        // fragment's lifecycle is active.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        binding?.titleText?.text = getSupportText()
        // Without LinkMovementMethod the clickable span in the title text would not receive taps.
        binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
        return binding?.root
    }
    // endregion

    // region Private methods
    private fun getSupportText(): SpannableString? {
        // Returns null when the fragment is not attached to a context, and the title then shows no
        // text.
        context?.let { ctx ->
            return AppUtility.getClickableSpan(
                String.format(getString(R.string.barcode_scan_footer_error), getString(R.string.support)),
                ctx,
                getString(R.string.support),
                0,
                true, false
            ) {
                // Runs on tap, so requireContext throws if the fragment has been detached by then.
                val mediator = BarcodeScanMediator()
                mediator.navigate(requireContext(), "TO_SUPPORT")
            }
        }
        return null
    }
    // endregion

    // region Public methods
    fun setup(barcodeScanState: LiveData<BarcodeScanState>,
              onTryAgainClicked: BarcodeScanFooterTryAgainClicked,
              onTypeToSearchClicked: BarcodeScanFooterTypeToSearchClicked,
              onSupportClicked: BarcodeScanFooterSupportClicked
    ) {
        binding?.tryAgainClicked = onTryAgainClicked
        binding?.typeToSearchClicked = onTypeToSearchClicked
        binding?.supportClicked = onSupportClicked
        // Updates arrive only while this fragment is at least started, and they stop when it is
        // destroyed.
        barcodeScanState.observe(this@BarcodeScanFooter, { state ->
            LogUtil.i("Footer new state: $state")
            if (state is BarcodeScanState.Tip1) {
                // Show type to search, hide support and try again
                binding?.typeToSearchGroup?.visibility = View.VISIBLE
                binding?.supportGroup?.visibility = View.GONE
                binding?.tryAgainGroup?.visibility = View.GONE
            } else if (state is BarcodeScanState.Tip2) {
                // Show support, hide type to search and try again
                binding?.typeToSearchGroup?.visibility = View.GONE
                binding?.supportGroup?.visibility = View.VISIBLE
                binding?.tryAgainGroup?.visibility = View.GONE
            } else if (state is BarcodeScanState.Error) {
                // Show try again, hide support and type to search
                binding?.typeToSearchGroup?.visibility = View.GONE
                binding?.supportGroup?.visibility = View.GONE
                binding?.tryAgainGroup?.visibility = View.VISIBLE
            }
        })


    }
    // endregion

    // region Companion object
    companion object {
        private const val EMPTY_SPACE = " "
    }
    // endregion
}
