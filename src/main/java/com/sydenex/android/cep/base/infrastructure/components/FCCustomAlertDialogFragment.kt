package com.sydenex.android.cep.base.infrastructure.components

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.FCCustomAlertDialogFragmentBinding
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Fragment class for the creating a dialog similar to  Custom Alert Dialog
 */
class FCCustomAlertDialogFragment : DialogFragment() {
    /**
     * DataBinding object for creating the UI for the Fragment
     */
    private var binding: FCCustomAlertDialogFragmentBinding? = null

    /**
     * Mutable live data for returning data if the alert is positive confirmation
     */
    private val _confirmation = MutableLiveData<Boolean>()

    /**
     * Mutable live data for returning the action the user took on the alert
     */
    private val _action = MutableLiveData<Int>()

    /**
     * live data for action that user intended to perform
     * [ACTION_CLOSE], [ACTION_POSITIVE], [ACTION_NEGATIVE], [ACTION_NO_NEED_TO_SHOW_DIALOG],
     * [ACTION_DIALOG_ALREADY_SHOWN_ONCE]
     */
    val action: LiveData<Int>
        get() = _action

    /**
     * Live data for reading data if confirmation action is taken
     */
    val confirmation: LiveData<Boolean>
        get() = _confirmation

    /**
     *
     *  Override onCancel to handle dialog dismiss event
     *  when user touch anywhere else on screen where there is no dialog
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Touching outside the dialog or pressing back posts only a false confirmation. No value
        // is posted to action, so observers of action alone see nothing for a cancel.
        _confirmation.value = false
    }

    /**
     * Override onCreate of the fragment to set the default style
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, and onCreate comes before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.FCAlertStyle)
    }

    /**
     * Override onCreateView of the fragment to create the [ViewDataBinding] for this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.custom_alert_dialog_componet, container, false
        )
        // The lifecycle owner lets LiveData referenced from the layout update the bound views.
        binding?.lifecycleOwner = this

        return binding?.root
    }

    /**
     * Override onViewCreated of the fragment to update the UI element with the value
     * received as arguments.
     *
     * Argument 1 [ARG_SHOW_LOGO] Indicates if the logo needs to be shown at the top of the dialog
     *
     * Argument 2 [ARG_ALERT_TITLE] Indicates the headline text of the dialog
     *
     * Argument 3 [ARG_ALERT_DESCRIPTION] Indicates the description text of the dialog
     *
     * Argument 6 [ARG_ALERT_POSITIVE_TEXT] Indicates the text of the positive button
     *
     * Argument 7 [ARG_ALERT_NEGATIVE_TEXT] Indicates the text of the negative button
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every value is read from the arguments on each view creation. A recreated view is
        // therefore rebuilt from the same arguments.
        val bundle: Bundle? = arguments
        // Without arguments every view keeps its layout defaults and no click listener is
        // attached. The buttons and the exit icon then do nothing.
        if (bundle == null) {
            LogUtil.e("Bundle is null can't get the required parameters")
            return
        }
        // The value stored under ARG_SHOW_LOGO feeds isMarginEnabled directly. A missing key reads
        // as false.
        val hideLogo: Boolean = bundle.getBoolean(ARG_SHOW_LOGO)
        val headLine: String? = bundle.getString(ARG_ALERT_TITLE)
        val description: String? = bundle.getString(ARG_ALERT_DESCRIPTION)
        val outletNameDescription: String? = bundle.getString(ARG_ALERT_DESCRIPTION_outlet_name)
        val outletNumberDescription: String? = bundle.getString(ARG_ALERT_DESCRIPTION_outlet_number)
        val storeNumberDescription: String? = bundle.getString(ARG_ALERT_DESCRIPTION_store_number)
        val addressDescription: String? = bundle.getString(ARG_ALERT_DESCRIPTION_Address)
        val positiveText: String? = bundle.getString(ARG_ALERT_POSITIVE_TEXT)
        val negativeText: String? = bundle.getString(ARG_ALERT_NEGATIVE_TEXT)
        binding?.setMarginEnabled(hideLogo)


        // TextUtils.isEmpty treats null and "" alike, so a missing argument hides the view.
        if (TextUtils.isEmpty(headLine)) {
            binding?.tvCustomAlertDialogTitle?.visibility = View.GONE
        } else {
            binding?.tvCustomAlertDialogTitle?.text = headLine
        }


        if (TextUtils.isEmpty(description)) {
            binding?.tvCustomAlertDialogMessage?.visibility = View.GONE
        } else {
            binding?.tvCustomAlertDialogMessage?.text = description
        }

        if (TextUtils.isEmpty(outletNameDescription)) {
            binding?.tvCustomAlertDialogOutletName?.visibility = View.GONE
        } else {
            val outletNameDescriptionSpannableString =
                getSpannableString(outletNameDescription.orEmpty())
            // LinkMovementMethod makes clickable spans in this text respond to taps.
            binding?.tvCustomAlertDialogOutletName?.movementMethod =
                LinkMovementMethod.getInstance()
            binding?.tvCustomAlertDialogOutletName?.text = outletNameDescriptionSpannableString

        }

        if (TextUtils.isEmpty(outletNumberDescription)) {
            binding?.tvCustomAlertDialogOutletNumber?.visibility = View.GONE
        } else {
            val outletNumberDescriptionSpannableString =
                getSpannableString(outletNumberDescription.orEmpty())
            binding?.tvCustomAlertDialogOutletNumber?.movementMethod =
                LinkMovementMethod.getInstance()
            binding?.tvCustomAlertDialogOutletNumber?.text = outletNumberDescriptionSpannableString

        }

        // The store row is shown only when text follows the first ':'. "Store: 123" splits into
        // ["Store", " 123"] and is shown. "Store:", "Store: " and "Store::5" leave an empty second
        // part after trim and are hidden. A null value also counts as invalid. This check also
        // guarantees the ':' that getSpannableString relies on.
        val hasValidStoreForUser = storeNumberDescription?.split(":")?.let { parts ->
            parts.size >= 2 && !TextUtils.isEmpty(parts.getOrNull(1)?.trim().orEmpty())
        } ?: false

        if (hasValidStoreForUser) {
            val storeNumberDescriptionSpannableString =
                getSpannableString(storeNumberDescription.orEmpty())
            binding?.tvCustomAlertDialogStoreNumber?.movementMethod =
                LinkMovementMethod.getInstance()
            binding?.tvCustomAlertDialogStoreNumber?.text = storeNumberDescriptionSpannableString
        } else {
            // No store number value after the label -> hide the store label.
            binding?.tvCustomAlertDialogStoreNumber?.visibility = View.GONE
        }

        if (TextUtils.isEmpty(addressDescription)) {
            binding?.tvCustomAlertDialogAddress?.visibility = View.GONE
        } else {
            val addressDescriptionSpannableString =
                getSpannableString(addressDescription.orEmpty())
            binding?.tvCustomAlertDialogAddress?.movementMethod =
                LinkMovementMethod.getInstance()
            binding?.tvCustomAlertDialogAddress?.text = addressDescriptionSpannableString

        }

        // The positive button is always shown and wired, even when its text is null.
        binding?.btnCustomAlertDialogPositiveAction?.text = positiveText
        binding?.btnCustomAlertDialogPositiveAction?.setOnClickListener {
            // Action is posted before confirmation, and both before dismiss. setValue delivers
            // synchronously to active observers, so an observer of confirmation can already read
            // the chosen action.
            _action.value = ACTION_POSITIVE
            _confirmation.value = true
            dismiss()
        }

        // An empty or missing negative text hides the negative button, which leaves a
        // single-button dialog.
        if (!TextUtils.isEmpty(negativeText)) {

            binding?.btnCustomAlertDialogNegativeAction?.text = negativeText

            binding?.btnCustomAlertDialogNegativeAction?.setOnClickListener {
                //Set the user chosen action
                _action.value = ACTION_NEGATIVE
                //Post negative confirmation response to the calling fragment
                _confirmation.value = false

                dismiss()
            }
        } else {
            binding?.btnCustomAlertDialogNegativeAction?.visibility = View.GONE
        }

        // The exit icon reports ACTION_CLOSE together with a false confirmation. Observers of
        // confirmation alone cannot tell it apart from the negative button.
        binding?.ivCustomAlertDialogExit?.setOnClickListener {
            _action.value = ACTION_CLOSE
            _confirmation.value = false
            dismiss()
        }
    }

    /**
     * Get [SpannableString] with the text from the first ':' to the end in bold
     */
    private fun getSpannableString(fullText: String): SpannableString {
        val spannableString = SpannableString(fullText)

        // The bold span starts at the colon itself and runs to the end. For "Outlet: 42" it covers
        // indices 6 to 10, so ": 42" is bold. Every caller's text must contain ':', because
        // indexOf returns -1 otherwise, and -1 is not a valid span start.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableString.indexOf(":"),
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    companion object {

        /**
         * Fragment tag used to identify the fragment
         */
        const val FRAGMENT_TAG = "FCCustomAlertDialogFragment"

        /**
         * Flag to know if the logo should be shown
         */
        private const val ARG_SHOW_LOGO = "ARG_SHOW_LOGO"

        /**
         * Text to be shown on the head line
         */
        private const val ARG_ALERT_TITLE = "ARG_ALERT_TITLE"

        /**
         * Text to be shown on the dialog just below the head line
         */
        private const val ARG_ALERT_DESCRIPTION = "ARG_ALERT_DESCRIPTION"

        /**
         * Text to be shown on the dialog just below the head line for outlet name description
         */
        private const val ARG_ALERT_DESCRIPTION_outlet_name = "ARG_ALERT_DESCRIPTION_OUTLET_NAME"

        /**
         * Text to be shown on the dialog just below the head line for outlet number description
         */
        private const val ARG_ALERT_DESCRIPTION_outlet_number =
            "ARG_ALERT_DESCRIPTION_OUTLET_NUMBER"

        /**
         * Text to be shown on the dialog just below the head line for store number description
         */
        private const val ARG_ALERT_DESCRIPTION_store_number = "ARG_ALERT_DESCRIPTION_STORE_NUMBER"

        /**
         * Text to be shown on the dialog just below the head line for address description
         */
        private const val ARG_ALERT_DESCRIPTION_Address = "ARG_ALERT_DESCRIPTION_ADDRESS"

        /**
         * Text to be shown on the positive action button at the bottom of the screen
         */
        private const val ARG_ALERT_POSITIVE_TEXT = "ARG_ALERT_POSITIVE_TEXT"

        /**
         * Text to be shown on the negative action button at the bottom of the screen
         */
        private const val ARG_ALERT_NEGATIVE_TEXT = "ARG_ALERT_NEGATIVE_TEXT"

        /**
         * Tells to close dialog action was taken
         * */
        const val ACTION_CLOSE = 1

        /**
         * Tells positive action was taken
         * */
        const val ACTION_POSITIVE = 2

        /**
         * Tells negative action was taken
         * */
        const val ACTION_NEGATIVE = 3

        /**
         * Tells there was no need to show the dialog
         * */
        const val ACTION_NO_NEED_TO_SHOW_DIALOG = 4

        /**
         * Tells the dialog was already shown once
         * */
        const val ACTION_DIALOG_ALREADY_SHOWN_ONCE = 5
    }

    /**
     * Callback interface for the dialog actions
     * */
    interface CustomDialogActionCallback {
    }
}
