/*
 * Shows a full-screen Compose in-app message as a dialog fragment that the user cannot cancel,
 * over a translucent dark backdrop. newInstance stores the title, message, button text and
 * close-icon flag in the arguments bundle, and the properties read them back on each access. A
 * fragment the system recreates therefore still renders its text. Callers attach behaviour through
 * setListeners after creating the fragment. Each of the two UI handlers dismisses the dialog first
 * and then runs its own callback, which is held only in a field.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.sydenex.android.cep.R

class ComposeInAppMessageFragment : DialogFragment() {
    /**
     * Null until setListeners is called. It is not saved, so it is null again after the fragment
     * is recreated.
     */
    private var actionCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    // Read from the arguments, which a fragment recreated after rotation or process death gets back.
    private val title: String get() = requireArguments().getString("title").orEmpty()
    private val message: String get() = requireArguments().getString("message").orEmpty()
    private val btnText: String get() = requireArguments().getString("btnText").orEmpty()
    /**
     * Bundle.get is deprecated, but it can return a null Boolean, which getBoolean cannot. The UI
     * receives that null unchanged.
     */
    @Suppress("DEPRECATION")
    private val showCloseIcon: Boolean? get() = requireArguments().get("showCloseIcon") as Boolean?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.ComposeAlertStyle)
        // Back presses and outside taps do not close the dialog, so only the two handlers passed
        // to the UI can dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed,
            // not just when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x40000000)),
                    contentAlignment = Alignment.Center,
                ) {
                    InAppMessageDialogUI(
                        title,
                        message,
                        btnText,
                        showCloseIcon,
                        { dismissAndRunDismissCallback() },
                        { dismissAndRunActionCallback() })
                }
            }
        }
    }

    private fun dismissAndRunDismissCallback() {
        // The dialog is dismissed before the callback runs. If no listener was set, the dialog
        // simply closes.
        dismiss()
        dismissCallback?.invoke()
    }

    private fun dismissAndRunActionCallback() {
        dismiss()
        actionCallback?.invoke()
    }

    /**
     * Call this on each new instance before showing it, because the lambdas are not kept in the
     * arguments.
     */
    fun setListeners(onAction: () -> Unit, onDismiss: () -> Unit) {
        this.actionCallback = onAction
        this.dismissCallback = onDismiss
    }

    /** False for a dialog the system recreated: the callbacks are not kept in its arguments. */
    fun hasListeners(): Boolean = actionCallback != null

    companion object {
        fun newInstance(
            title: String,
            message: String,
            btnText: String,
            showCloseIcon: Boolean?
        ): ComposeInAppMessageFragment {
            // Values are kept in the arguments; showCloseIcon may be null and is passed to the UI
            // unchanged.
            return ComposeInAppMessageFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "message" to message,
                    "btnText" to btnText,
                    "showCloseIcon" to showCloseIcon
                )
            }
        }
    }
}
