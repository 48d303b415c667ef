/*
 * Shows a styled alert dialog and reports the user's choice through two LiveData streams,
 * `confirmation` (true or false) and `action` (one of the ACTION_ codes). `newInstance` packs the
 * texts and logo flag into the fragment arguments, `onCreate` applies the dialog style, and
 * `onCreateView` inflates the data-binding layout. `onActivityCreated` runs after the view exists,
 * reads the arguments back and fills the bound views. Each button or icon click writes `action`
 * first, then `confirmation`, and then dismisses; a cancel writes only `confirmation`.
 */
package com.sydenex.android.cep.base.provider.azure

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.FCAlertDialogFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.loggingsdk.util.LogUtil

class MCAzureDialogFragmentImpl : DialogFragment() {

    /**
     * Set in onCreateView; every later access uses safe calls, so if it is still null the view
     * setup silently does nothing.
     */
    private var binding: FCAlertDialogFragmentBinding? = null
    /**
     * Receives true from the positive button, and false from the negative button, the close icon
     * or a cancel.
     */
    private val confirmationData = MutableLiveData<Boolean>()
    val confirmation: LiveData<Boolean>
        get() = confirmationData

    /**
     * Holds the last ACTION_ code written by a click; a cancel leaves it unchanged.
     */
    private val actionData = MutableLiveData<Int>()
    val action: LiveData<Int>
        get() = actionData

    companion object {

        private const val ARG_SHOW_LOGO = "ARG_SHOW_LOGO"
        private const val ARG_ALERT_TITLE = "ARG_ALERT_TITLE"
        private const val ARG_ALERT_DESCRIPTION = "ARG_ALERT_DESCRIPTION"
        private const val ARG_ALERT_SPANNABLE_TEXT = "ARG_ALERT_SPANNABLE_TEXT"
        private const val ARG_ALERT_POSITIVE_TEXT = "ARG_ALERT_POSITIVE_TEXT"
        private const val ARG_ALERT_NEGATIVE_TEXT = "ARG_ALERT_NEGATIVE_TEXT"

        const val ACTION_CLOSE = 1
        const val ACTION_POSITIVE = 2
        const val ACTION_NEGATIVE = 3
        const val ACTION_NO_NEED_TO_SHOW_DIALOG = 4
        const val ACTION_DIALOG_ALREADY_SHOWN_ONCE = 5

        const val FRAGMENT_TAG = "MCAzureDialogFragmentImpl"

        /**
         * Null strings are stored as null, read back as null, and then treated like empty text.
         */
        fun newInstance(
            showLogo: Boolean,
            title: String?,
            description: String?,
            positiveText: String?,
            negativeText: String?
        ): MCAzureDialogFragmentImpl {
            val fragment = MCAzureDialogFragmentImpl()
            val bundle = Bundle()
            bundle.putBoolean(ARG_SHOW_LOGO, showLogo)
            bundle.putString(ARG_ALERT_TITLE, title)
            bundle.putString(ARG_ALERT_DESCRIPTION, description)
            bundle.putString(ARG_ALERT_POSITIVE_TEXT, positiveText)
            bundle.putString(ARG_ALERT_NEGATIVE_TEXT, negativeText)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Copied to a local val so the null check smart-casts it for the reads below.
        val arguments = arguments

        if (arguments == null) {
            LogUtil.e("Bundle is null can't get the required parameters")
            return
        } else {
            val showLogo = arguments.getBoolean(ARG_SHOW_LOGO)
            val alertTitle = arguments.getString(ARG_ALERT_TITLE)
            val alertDescription = arguments.getString(ARG_ALERT_DESCRIPTION)
            val alertSpannableText = arguments.getString(ARG_ALERT_SPANNABLE_TEXT)
            val alertPositiveText = arguments.getString(ARG_ALERT_POSITIVE_TEXT)
            val alertNegativeText = arguments.getString(ARG_ALERT_NEGATIVE_TEXT)

            // The logo flag is passed to the layout's closeable binding variable.
            binding?.setCloseable(showLogo)

            // The title goes into messageText, and a null or empty title hides that view.
            if (TextUtils.isEmpty(alertTitle)) {
                binding?.messageText?.visibility = View.GONE
            } else {
                binding?.messageText?.text = alertTitle
            }

            if (!TextUtils.isEmpty(alertDescription)) {
                if (!TextUtils.isEmpty(alertSpannableText)) {
                    // Example: description "Call 555 now" with link text "555" gives startIndex 5,
                    // so the spans cover characters 5 to 8.
                    val startIndex = alertDescription!!.indexOf(alertSpannableText!!)

                    // If the link text does not occur in the description (index -1), the plain
                    // description is shown instead.
                    if (startIndex >= 0) {
                        val spannable = SpannableString(alertDescription)
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(view: View) {
                                // Tapping the marked range dials the marked text itself.
                                AppUtility.dialPhoneNumber(requireContext(), alertSpannableText)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // The default draw state colors and underlines the link; the color
                                // is then replaced with the app's color resource.
                                ds.color = requireContext().getColor(R.color.coke_red)
                            }
                        }
                        val foregroundColorSpan = ForegroundColorSpan(requireContext().getColor(R.color.coke_red))
                        // All three spans cover the same range; their inclusive or exclusive flags
                        // only matter if text is later inserted at the range edges.
                        spannable.setSpan(
                            UnderlineSpan(),
                            startIndex,
                            startIndex + alertSpannableText.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spannable.setSpan(
                            foregroundColorSpan,
                            startIndex,
                            startIndex + alertSpannableText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            clickableSpan,
                            startIndex,
                            startIndex + alertSpannableText.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        binding?.titleText?.text = spannable
                        // Without LinkMovementMethod the TextView does not deliver taps to the
                        // ClickableSpan.
                        binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        binding?.titleText?.text = alertDescription
                        // Cleared so that a plain description gets no link handling.
                        binding?.titleText?.movementMethod = null
                    }
                } else {
                    binding?.titleText?.text = alertDescription
                    binding?.titleText?.movementMethod = null
                }
            } else {
                binding?.titleText?.visibility = View.GONE
            }

            // The secondary button serves as the positive action and is always shown, even with
            // null text.
            binding?.secondaryButton?.text = alertPositiveText
            binding?.secondaryButton?.setOnClickListener {
                // `action` is set before `confirmation`, so an observer of `confirmation` can
                // already read the new action code.
                actionData.value = ACTION_POSITIVE
                confirmationData.value = true
                dismiss()
            }

            // The negative button and the close icon are shown only when negative text is given.
            if (!TextUtils.isEmpty(alertNegativeText)) {
                binding?.primaryButton?.text = alertNegativeText
                binding?.primaryButton?.setOnClickListener {
                    actionData.value = ACTION_NEGATIVE
                    confirmationData.value = false
                    dismiss()
                }
                binding?.icon?.visibility = View.VISIBLE
            } else {
                //if the negative button is not visible the icon button should not be either.
                binding?.primaryButton?.visibility = View.GONE
                binding?.icon?.visibility = View.GONE
            }

            //clicking this icon closes the dialog.
            binding?.icon?.setOnClickListener {
                // The icon keeps this listener even while hidden; closing reports false just like
                // the negative button.
                actionData.value = ACTION_CLOSE
                confirmationData.value = false
                dismiss()
            }
        }
    }

    /**
     * Called for a back press or an outside touch when the dialog is cancelable.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        confirmationData.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before the dialog is created, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.FCAlertStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_dialog_component, container, false)
        // Ties LiveData-driven binding updates to this fragment's lifecycle.
        binding?.lifecycleOwner = this
        return binding?.root
    }
}
