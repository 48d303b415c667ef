/*
 * Shows a permission alert dialog whose title, icon, body, bolded phrases and three optional
 * buttons all come from the Bundle built by newInstance. onCreate applies the dialog style,
 * onCreateView inflates the data-binding layout, and onViewCreated sizes the window to 92% of the
 * screen width and fills the views, hiding any view whose text is empty. A button tap posts its
 * ACTION_ code to action, posts false to confirmation and dismisses; cancelling posts only false
 * to confirmation. Callers learn the outcome by observing these two LiveData fields.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.FCCustomPermissionsAlertDialogBinding
import com.sydenex.android.loggingsdk.util.LogUtil

class FCCustomPermissionsAlertDialog : DialogFragment() {

    /**
     * Holds the layout inflated in onCreateView. Every access is null-safe, so calls made before
     * inflation do nothing.
     */
    private var binding: FCCustomPermissionsAlertDialogBinding? = null
    /**
     * Backing value for confirmation. Both a button tap and a cancel write false, and nothing in
     * this class writes true.
     */
    private val _confirmation = MutableLiveData<Boolean>()
    /**
     * Backing value for action. It holds ACTION_POSITIVE, ACTION_NEGATIVE or ACTION_DONT_SHOW
     * after a button tap and stays unset on cancel.
     */
    private val _action = MutableLiveData<Int>()
    val action: LiveData<Int> get() = _action
    val confirmation: LiveData<Boolean>
        get() = _confirmation
    /**
     * Bolds every non-overlapping, case-sensitive occurrence of each phrase in fullString; a null
     * or empty fullString gives an empty SpannableString. For example, highlighting Bluetooth in
     * "Turn on Bluetooth and Bluetooth scanning" bolds 8..17, then the search resumes at 17 and
     * bolds 22..31.
     */
    private fun getSpannableString(
        fullString: String?,
        highlightedText: List<String>
    ): SpannableString {
        if (TextUtils.isEmpty(fullString)) {
            return SpannableString("")
        }

        val spannableString = SpannableStringBuilder(fullString)

        for (strToHighlight in highlightedText) {
            // Start searching for the highlighted string at position 0
            var startIndex = fullString?.indexOf(strToHighlight, 0, false) ?: -1
            var endIndex: Int

            // Because each search resumes at endIndex, overlapping matches are skipped: "aa" in
            // "aaa" is bolded only at 0..2.
            while (startIndex >= 0) {
                endIndex = startIndex + strToHighlight.length
                // The exclusive flags keep text inserted at either edge of a match from becoming
                // bold.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Move to the next occurrence of the highlighted string
                startIndex = fullString?.indexOf(strToHighlight, endIndex, false) ?: -1
            }
        }

        // Copies the builder, with its spans, into the SpannableString handed to the body
        // TextView.
        return SpannableString(spannableString)
    }

    /**
     * Cancelling reports false on confirmation but leaves action untouched, so observers can tell
     * a cancel apart from a button tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        _confirmation.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for the theme to take
        // effect.
        this.setStyle(STYLE_NORMAL, R.style.FCAlertStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.equipment_notifications_off_item,
            container,
           false
        )
        // Lets bound expressions in the layout observe LiveData with this fragment's lifecycle.
        binding?.lifecycleOwner = this

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Width becomes 92% of the display width and height wraps the content.
        setWidthPercent(92)

        // Without arguments no view is filled and no button gets a listener here.
        val bundle = arguments
        if (bundle != null) {

            val alertTitleStr = bundle.getString(ARG_SHOW_TITLE)
            val alertDescriptionStr = bundle.getString(ARG_ALERT_DESCRIPTION)
            // getInt returns 0 when the key is absent, and 0 passed to
            // setCompoundDrawablesWithIntrinsicBounds means no drawable.
            val alertDrawable = bundle.getInt(ARG_SHOW_ICON)
            val arrayStr = bundle.getStringArrayList(ARG_ALERT_HIGHLIGHTED_TEXT)
            val dontShowTextString = bundle.getString(ARG_DONT_SHOW_TEXT)
            val arrayRemindLater = bundle.getString(ARG_ALERT_POSITIVE_TEXT)
            val arrayCancel = bundle.getString(ARG_ALERT_NEGATIVE_TEXT)




            // A null or empty title hides the title view instead of leaving blank space.
            if (TextUtils.isEmpty(alertTitleStr)) {
                binding?.equipmentNotificationsOffTitle?.visibility = View.GONE
            } else {
                binding?.equipmentNotificationsOffTitle?.text = alertTitleStr
            }


            // The icon goes to the left of the title only when a description is present. With no
            // description the body is hidden and no icon is set.
            if (TextUtils.isEmpty(alertDescriptionStr)) {
                binding?.equipmentNotificationsOffBody?.visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(alertDescriptionStr)) {
                    binding?.equipmentNotificationsOffBody?.visibility = View.GONE
                } else if (arrayStr != null) {

                    // Bolds the listed phrases inside the body text; with no list, the plain
                    // description is shown instead.
                    val str = getSpannableString(alertDescriptionStr, arrayStr)

                    binding?.equipmentNotificationsOffBody?.text = str
                    binding?.equipmentNotificationsOffTitle?.setCompoundDrawablesWithIntrinsicBounds(alertDrawable, 0, 0, 0 )
                } else {
                    binding?.equipmentNotificationsOffBody?.text = alertDescriptionStr
                    binding?.equipmentNotificationsOffTitle?.setCompoundDrawablesWithIntrinsicBounds(alertDrawable, 0, 0, 0 )
                }
            }



            // All three buttons follow one rule: empty text hides the button, otherwise it shows
            // the text and, on click, posts its action code, posts false to confirmation, then
            // dismisses.
            if (TextUtils.isEmpty(arrayRemindLater)) {
                binding?.alertDialogPositiveAction?.visibility = View.GONE
            } else {
                binding?.alertDialogPositiveAction?.text = arrayRemindLater
                binding?.alertDialogPositiveAction?.setOnClickListener {
                    _action.value = ACTION_POSITIVE
                    _confirmation.value = false
                    dismiss()
                }
            }

            // The negative text goes to the alertDialogRemindLater view, and tapping it reports
            // ACTION_NEGATIVE.
            if (TextUtils.isEmpty(arrayCancel)) {
                binding?.alertDialogRemindLater?.visibility = View.GONE
            } else {
                binding?.alertDialogRemindLater?.text = arrayCancel
                binding?.alertDialogRemindLater?.setOnClickListener {
                    _action.value = ACTION_NEGATIVE
                    _confirmation.value = false
                    dismiss()
                }
            }

            // Tapping this view reports ACTION_DONT_SHOW.
            if (TextUtils.isEmpty(dontShowTextString)) {
                binding?.alertDialogDontShowAgain?.visibility = View.GONE
            } else {
                binding?.alertDialogDontShowAgain?.text = dontShowTextString
                binding?.alertDialogDontShowAgain?.setOnClickListener {
                    _action.value = ACTION_DONT_SHOW
                    _confirmation.value = false
                    dismiss()
                }
            }


        } else {
            LogUtil.e("Bundle is null can't get the required parameters")
        }
    }

    companion object {

        /**
         * Action codes posted to action; observers compare the received value against these
         * constants.
         */
        const val ACTION_POSITIVE =1
        const val ACTION_NEGATIVE =2
        const val ACTION_DONT_SHOW =3

        const val FRAGMENT_TAG = "FCCustomPermissionsAlertDialog"

        /**
         * Bundle keys shared by newInstance and onViewCreated. Both sides must use these same
         * constants for values to round-trip.
         */
        private const val ARG_SHOW_TITLE = "ARG_SHOW_TITLE"
        private const val ARG_ALERT_DESCRIPTION = "ARG_ALERT_DESCRIPTION"
        private const val ARG_SHOW_ICON = "ARG_SHOW_ICON"
        private const val ARG_ALERT_HIGHLIGHTED_TEXT = "ARG_ALERT_HIGHLIGHTED_TEXT "
        private const val ARG_DONT_SHOW_TEXT = "ARG_DONT_SHOW_TEXT"
        private const val ARG_ALERT_POSITIVE_TEXT = "ARG_ALERT_POSITIVE_TEXT"
        private const val ARG_ALERT_NEGATIVE_TEXT = "ARG_ALERT_NEGATIVE_TEXT"

        /**
         * Packs every parameter into the arguments Bundle so the values survive fragment
         * recreation. Null strings are stored as-is and later hide their views. The highlight list
         * is copied into an ArrayList because putStringArrayList accepts only that type.
         */
        fun newInstance(
            alertTitleStr: String?,
            alertDescriptionStr: String?,
            alertDrawable: Int,
            arrayStr: List<String>,
            arrayPositiveStr: String?,
            arrayNegativeStr: String?,
            dontShowTextString: String?
        ): FCCustomPermissionsAlertDialog {
            val fragment = FCCustomPermissionsAlertDialog()
            val args = Bundle()
            args.putString(ARG_SHOW_TITLE, alertTitleStr)
            args.putString(ARG_ALERT_DESCRIPTION, alertDescriptionStr)
            args.putInt(ARG_SHOW_ICON, alertDrawable)
            args.putStringArrayList(ARG_ALERT_HIGHLIGHTED_TEXT, ArrayList(arrayStr))
            args.putString(ARG_ALERT_POSITIVE_TEXT, arrayPositiveStr)
            args.putString(ARG_ALERT_NEGATIVE_TEXT, arrayNegativeStr)
            args.putString(ARG_DONT_SHOW_TEXT, dontShowTextString)
            fragment.arguments = args
            return fragment
        }

        /**
         * Behaves exactly like newInstance and forwards every argument unchanged.
         */
        fun newInstanceChecked(
            alertTitleStr: String?,
            alertDescriptionStr: String?,
            alertDrawable: Int,
            arrayStr: List<String>,
            arrayPositiveStr: String?,
            arrayNegativeStr: String?,
            dontShowTextString: String?
        ): FCCustomPermissionsAlertDialog {
            return newInstance(alertTitleStr, alertDescriptionStr, alertDrawable, arrayStr, arrayPositiveStr, arrayNegativeStr,dontShowTextString)
        }
    }

    /**
     * Receives one of the ACTION_ codes defined in the companion object.
     */
    interface CustomPermissionDialogActionCallback {
        fun onAction(action: Int)
    }
}
