/*
 * Shows a dismissible footer banner bound to a data-binding layout. onCreateView inflates the
 * layout, ties it to the view lifecycle and an otherwise empty view model, and hides the root when
 * the close icon is tapped. Callers fill the footer through setup, which makes it visible again
 * and sets its images, texts, colours and background. The String overload wraps the body in a
 * SpannableString and forwards with no click handler.
 */
package com.sydenex.android.cep.myCoke.view.components.scanFooter

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentScanFooterBinding
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS

class ScanFooter : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and every access uses safe calls, so
     * calls made outside that window change nothing on screen.
     */
    private var binding: ComponentScanFooterBinding? = null

    /**
     * Created on first access, which is in onCreateView, and scoped to this fragment by
     * ViewModelProvider.
     */
    private val viewModel: ScanFooterViewModel by lazy {
        ViewModelProvider(this).get(ScanFooterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.i("BrandsList component: onCreateView")

        binding = DataBindingUtil.inflate(
            inflater, R.layout.component_scan_footer, container, false
        )

        // Lets LiveData expressions in the layout follow this fragment's view lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel

        // Hides the whole footer; a later setup call makes it visible again.
        binding?.icon?.setOnClickListener {
            binding?.rootLayout?.visibility = View.GONE
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree after the view is destroyed while the fragment instance may live
        // on.
        binding = null
    }

    fun setup(
        drawableResourceId: Int,
        drawableCloseId: Int,
        colorId: Int,
        backgroundId: Int,
        backgroundIdRounded: Int,
        title: String,
        body: String
    ) {
        // With onClick null, tapping the text does nothing.
        setup(
            drawableResourceId,
            drawableCloseId,
            colorId,
            backgroundId,
            backgroundIdRounded,
            title,
            SpannableString(body),
            null
        )
    }

    fun setup(
        drawableResourceId: Int,
        drawableCloseId: Int,
        colorId: Int,
        backgroundId: Int,
        backgroundIdRounded: Int,
        title: String,
        body: Spanned,
        onClick: ScanFooterClicked? = null
    ) {
        // onCreateView must already have run; otherwise the safe calls skip every step, including
        // the arguments they would evaluate.
        binding?.rootLayout?.visibility = View.VISIBLE
        binding?.crossIcon?.let { FS.Resources_setImageResource(it, drawableResourceId) }
        binding?.bodyText?.text = title
        binding?.bodyText?.setTextColor(resources.getColor(colorId, null))
        binding?.titleText?.text = body
        binding?.rootLayout?.setBackgroundColor(resources.getColor(backgroundId, null))
        binding?.rootLayout?.setBackgroundResource(backgroundIdRounded)
        binding?.icon?.let { FS.Resources_setImageResource(it, drawableCloseId) }
        // Replaces any listener set by an earlier setup call.
        binding?.titleText?.setOnClickListener {
            onClick?.onClick()
        }
    }
}
