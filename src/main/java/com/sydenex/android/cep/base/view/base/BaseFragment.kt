/*
 * Provides a base fragment that subclasses use for shared screen chores: installing one of three
 * toolbar bindings as the activity's support action bar, wiring a bottom navigation view to the
 * activity's nav host controller, showing confirmation, error and missing-translation dialogs, and
 * logging visibility. The toolbar setters differ only in where the title comes from and which
 * extra views they hide, and all of them end in setupSupportActionBar. Error dialogs first report
 * an ERROR analytics event, then show a non-cancelable dialog and return it. Visibility comes from
 * setUserVisibleHint and is replayed in onStart and onStop, so onVisible fires only while the hint
 * is true.
 */
package com.sydenex.android.cep.base.view.base

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.databinding.ToolbarCustomButtonBinding
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding
import com.sydenex.android.cep.myCoke.model.AlertFrequency
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.ScreenName
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

open class BaseFragment : Fragment() {
    /**
     * When true, onVisible reports a screen-open analytics event; nothing in this class sets it to
     * false.
     */
    private var trackScreenOpen = true
    /**
     * Last value passed to setUserVisibleHint; it starts false, so a fragment that never receives
     * the hint never calls onVisible or onInVisible.
     */
    private var mIsVisibleToUser: Boolean = false
    /**
     * Name used in the visibility log lines; onCreate fills it with the runtime class's simple
     * name when it is still null or empty.
     */
    private var fragmentName: String? = null

    // Result codes: 4 when no alert is needed, 5 when a once-only alert was already shown,
    // otherwise the dialog's action; action 2 marks the screen as alerted.
    fun checkForNoTranslationAlert(screenName: ScreenName, currentSupportedLanguage: Array<String>, callback: (result: Int) -> Unit) {
        // Null means no no-translation alert is configured for this screen, which leads to the
        // first branch.
        val noTranslation =
                ApplicationEx.getInstance().findNoTranslationAlert(screenName)
        // No alert is needed when the current language is already in the supported list, either
        // alone or as language-country (for example "es" or "es-MX"), or when LocationManager does
        // not support the language at all.
        if (noTranslation == null || currentSupportedLanguage.contains(LocationManager.languageCode) || currentSupportedLanguage.contains(LocationManager.languageCode + "-" + LocationManager.countryCode) || !LocationManager.isSupportedLanguage(
                        LocationManager.languageCode
                )
        ) {
            callback(4)
        } else {
            // A once-only alert is skipped when the screen name was already recorded, which
            // happens only after an earlier dialog returned action 2.
            if (noTranslation.frequency == AlertFrequency.Once && ApplicationEx.getInstance()
                            .hasScreenName(screenName)
            ) {
                callback(5)
                return
            }
            val alertDialog = FCAlertDialogFragment.newInstance(
                    false,
                    getString(R.string.attention), getString(R.string.content_not_translated),
                    getString(R.string.text_continue), getString(R.string.cancel)
            )
            // The user must press a button, so the result arrives only through the action
            // LiveData.
            alertDialog.isCancelable = false
            val ft = parentFragmentManager.beginTransaction()
            alertDialog.show(ft, "FCAlertDialogFragment")
            // Observing with viewLifecycleOwner means this must be called after the view exists,
            // and observation stops when the view is destroyed; every emitted action is forwarded
            // to the callback, not just the first.
            alertDialog.action.observe(viewLifecycleOwner, Observer {
                if (it == 2) {
                    // Records the screen so that a Once alert is not shown for it again.
                    ApplicationEx.getInstance().addScreenName(noTranslation.screenName)
                }
                callback(it)
            })
        }
    }

    /**
     * Forwards unchanged to setupToolbarsmallSize.
     */
    fun setupSmallToolbar(
            customToolbar: ToolbarCustomMyCokeSmallSizeBinding?,
            titleResId: Int,
            showBackButton: Boolean
    ) {
        setupToolbarsmallSize(customToolbar, titleResId, showBackButton)
    }

    /**
     * Shows an FCAlertDialogFragment through the parent fragment manager and returns its
     * confirmation LiveData, which the caller observes for the result; it is open so subclasses
     * can replace the dialog.
     */
    open fun showAlertDialog(
            title: String, description: String?,
            positiveText: String, negativeText: String?, showLogo: Boolean = false, isCancelable: Boolean = true
    ): LiveData<Boolean> {
        val alertDialog = FCAlertDialogFragment.newInstance(
                showLogo,
                title, description, positiveText, negativeText
        )
        alertDialog.isCancelable = isCancelable
        val ft = parentFragmentManager.beginTransaction()
        alertDialog.show(ft, "FCAlertDialogFragment")
        return alertDialog.confirmation
    }

    /**
     * The built-in title and icon are hidden because the title goes into the binding's own text
     * view; with showBackButton the up arrow uses ic_back. Nothing happens when toolbar is null,
     * and each call is skipped when activity is null.
     */
    private fun setupSupportActionBar(toolbar: Toolbar?, activity: AppCompatActivity?, showBackButton: Boolean) {
        if (toolbar != null) {
            activity?.setSupportActionBar(toolbar)
            activity?.supportActionBar?.setDisplayShowTitleEnabled(false)
            activity?.supportActionBar?.setDisplayShowHomeEnabled(false)
            activity?.supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
            if (showBackButton) activity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    /**
     * Sends an ERROR analytics event with the error's type and code plus the current address's
     * display number (an empty string when no address is set), then shows a fixed title and
     * message with a single OK button.
     */
    fun showDefaultErrorDialog(analyticError: AnalyticError?, exception: FCException?): FCAlertDialog {
        LogUtil.i("Logging Analytics error details $analyticError")
        Analytics.getInstance().trackEventWithValues(
                "ERROR",
                analyticError?.errorType,
                getString(R.string.order_builder_error_message),
                analyticError?.errorCode,
                if (AppPreferences.getInstance().currentAddress != null) AppPreferences.getInstance().currentAddress?.displayNumber else ""
        )
        LogUtil.i("Showing Error alert for exception $exception")
        // All three listener callbacks are empty, so clicks run no code here.
        val alertDialog: FCAlertDialog = FCAlertDialog(
                context,
                object : FCAlertDialog.FCAlertDialogListener {
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                    }

                    override fun onNeutralClick() {
                    }
                }
        )
                .createDialog(
                        getString(R.string.order_builder_error_title),
                        getString(R.string.order_builder_error_message),
                        getString(android.R.string.ok),
                        null
                )

        alertDialog.setCancelable(false)
        alertDialog.show()
        return alertDialog
    }

    /**
     * Sends the same analytics event and shows the same non-cancelable OK-only dialog as
     * showDefaultErrorDialog, but with a title and message from the caller; the analytics message
     * is still the default error text.
     */
    fun showErrorDialog(
            title: String, message: String, analyticError: AnalyticError?,
            exception: FCException?
    ): FCAlertDialog {
        LogUtil.i("Logging Analytics error details $analyticError")
        Analytics.getInstance().trackEventWithValues(
                "ERROR",
                analyticError?.errorType,
                getString(R.string.order_builder_error_message),
                analyticError?.errorCode,
                if (AppPreferences.getInstance().currentAddress != null) AppPreferences.getInstance().currentAddress?.displayNumber else ""
        )
        LogUtil.i("Showing Error alert for exception $exception")
        val alertDialog: FCAlertDialog = FCAlertDialog(
                context,
                object : FCAlertDialog.FCAlertDialogListener {
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                    }

                    override fun onNeutralClick() {
                    }
                }
        )
                .createDialog(
                        title,
                        message,
                        getString(android.R.string.ok),
                        null
                )

        alertDialog.setCancelable(false)
        alertDialog.show()
        return alertDialog
    }

    /**
     * Passes requireContext to AppUtility, so it throws when the fragment is not attached.
     */
    fun showMissingBrowserErrorAlert(title: String, message: String, positiveText: String) {
        LogUtil.i("Showing missing browser error alert")
        AppUtility.showSimpleAlertDialog(requireContext(), title, message, positiveText)
    }


    /**
     * Same as the three-argument version, with no back button.
     */
    fun setupToolbar(customToolbar: ToolbarCustomMyCokeBinding?, titleResId: Int) {
        setupToolbar(customToolbar, titleResId, false)
    }

    /**
     * Sets the title from a string resource, hides the left button and home logo, then installs
     * the toolbar as the action bar.
     */
    fun setupToolbar(
            customToolbar: ToolbarCustomMyCokeBinding?,
            titleResId: Int,
            showBackButton: Boolean
    ) {
        customToolbar?.run {
            titleText?.text = getString(titleResId)
        }
        customToolbar?.leftButton?.visibility = View.GONE
        customToolbar?.homeLogo?.visibility = View.GONE
        val activity = activity as? AppCompatActivity
        setupSupportActionBar(customToolbar?.toolbar, activity, showBackButton)
    }

    /**
     * Same as the resource-based version, but takes the title text directly.
     */
    fun setupToolbar(customToolbar: ToolbarCustomMyCokeBinding?, toolbarTitle: String, showBackButton: Boolean) {
        customToolbar?.run {
            titleText?.text = toolbarTitle
        }
        customToolbar?.leftButton?.visibility = View.GONE
        customToolbar?.homeLogo?.visibility = View.GONE
        val activity = activity as? AppCompatActivity
        setupSupportActionBar(customToolbar?.toolbar, activity, showBackButton)
    }

    /**
     * The button toolbar variant only sets the title and leaves its other views as they are.
     */
    fun setupToolbar(
            customToolbar: ToolbarCustomButtonBinding?,
            titleResId: Int,
            showBackButton: Boolean
    ) {
        customToolbar?.run {
            titleText?.text = getString(titleResId)
        }
        val activity = activity as? AppCompatActivity
        setupSupportActionBar(customToolbar?.toolbar, activity, showBackButton)
    }

    /**
     * Small-size counterpart of setupToolbar: the title comes from a resource, and the left button
     * and home logo are hidden.
     */
    fun setupToolbarsmallSize(
            customToolbar: ToolbarCustomMyCokeSmallSizeBinding?,
            titleResId: Int,
            showBackButton: Boolean
    ) {
        customToolbar?.run {
            titleText?.text = getString(titleResId)
        }
        customToolbar?.leftButton?.visibility = View.GONE
        customToolbar?.homeLogo?.visibility = View.GONE
        val activity = activity as? AppCompatActivity
        // This layout's root is itself the toolbar.
        setupSupportActionBar(customToolbar?.toolbar, activity, showBackButton)
    }

    /**
     * Binds bottom navigation to the NavController of the activity's navHostFragment; without that
     * host the controller is null, so selections navigate nowhere but still report as handled.
     */
    fun setupBottomNavigation(bottomNavigation: MCBottomNavigationView?) {
        val navController: NavController? =
                (activity?.supportFragmentManager
                        ?.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.navController
        // A null tint keeps each menu icon's own colors.
        bottomNavigation?.itemIconTintList = null
        bottomNavigation?.setOnItemSelectedListener { menuItem: MenuItem ->
            val currentDestinationId = navController?.currentDestination?.id
            // Menu item ids double as destination ids; when the tapped item is already the current
            // destination, the stack is popped to it, keeping it, instead of navigating again.
            if (currentDestinationId == menuItem.itemId) {
                navController?.popBackStack(menuItem.itemId, false)
            } else {
                try {
                    // Navigates single-top and pops up to the graph's start destination while
                    // keeping it, so tabs do not pile up: starting at A, tapping tab B and then
                    // tab C leaves A, C on the stack.
                    navController?.navigate(
                            menuItem.itemId,
                            null,
                            NavOptions.Builder()
                                    .setLaunchSingleTop(true)
                                    .setPopUpTo(navController?.graph?.startDestinationId as Int, false)
                                    .build()
                    )
                } catch (e: Exception) {
                    // Navigation failures, such as an id that is not in the graph, are printed and
                    // otherwise ignored.
                    e.printStackTrace()
                }
            }
            // Returning true marks the item as handled and selected.
            return@setOnItemSelectedListener true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps a name that was already set; otherwise uses the subclass's simple class name, for
        // example HomeFragment.
        if (TextUtils.isEmpty(fragmentName)) {
            fragmentName = javaClass.simpleName
        }
    }

    override fun onStart() {
        super.onStart()
        // Replays visibility when the fragment restarts while it is marked visible to the user.
        if (mIsVisibleToUser) onVisible()
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so each visible start is paired with an invisible log on stop.
        if (mIsVisibleToUser) onInVisible()
    }

    private fun onInVisible() {
        LogUtil.i(String.format(Locale.US, "Fragment $fragmentName is invisible"))
    }

    /**
     * Open so subclasses can react to becoming visible; overrides should call super to keep the
     * log line and the screen analytics event.
     */
    open fun onVisible() {
        LogUtil.i(String.format(Locale.US, "Fragment $fragmentName is visible"))
        if (trackScreenOpen)
            Analytics.getInstance().trackScreenByClass(this.javaClass)
    }

    /**
     * Stores the hint and fires onVisible or onInVisible at once only when the fragment is already
     * resumed; before that point, onStart picks up the stored value.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        if (isResumed) { // fragment be visible && have been created
            if (mIsVisibleToUser) onVisible() else onInVisible()
        }
    }
}
