package com.sydenex.android.cep.base.infrastructure.components

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's plain alert: a title, an optional message and up to two buttons, reported to
 * [listener]. The positive button calls onPositiveClick then onConfirm, the negative button
 * onNegativeClick, a back press or outside tap onCancel, and every close onDismiss. The dialog that
 * is showing is kept in [currentDialog] so a screen can close it.
 */
class FCAlertDialog(private val context: Context?, private val listener: FCAlertDialogListener?) {

    interface FCAlertDialogListener {
        fun onPositiveClick() {}
        fun onNegativeClick() {}
        fun onNeutralClick() {}
        fun onDismiss() {}
        fun onConfirm() {}
        fun onCancel() {}
    }

    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var cancelable = true
    private var dialog: AlertDialog? = null

    fun createDialog(title: String?, message: String?, positiveText: String?, negativeText: String?): FCAlertDialog {
        setTexts(title, message, positiveText, negativeText)
        return this
    }

    fun configure(title: String?, message: String?, positiveText: String?, negativeText: String?): FCAlertDialog =
        createDialog(title, message, positiveText, negativeText)

    fun setContent(title: String?, message: String?, positiveText: String?, negativeText: String?): FCAlertDialog =
        createDialog(title, message, positiveText, negativeText)

    fun setTexts(title: String?, message: String?, positiveText: String?, negativeText: String?) {
        this.title = title
        this.message = message
        this.positiveText = positiveText
        this.negativeText = negativeText
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        dialog?.setCancelable(cancelable)
    }

    fun setDismissible(dismissible: Boolean) = setCancelable(dismissible)

    fun show() {
        val ctx = context ?: return
        val builder = AlertDialog.Builder(ctx)
            .setTitle(title)
            .setCancelable(cancelable)
            .setOnCancelListener { listener?.onCancel() }
            .setOnDismissListener {
                if (currentDialog === dialog) currentDialog = null
                listener?.onDismiss()
            }
        if (!message.isNullOrEmpty()) builder.setMessage(message)
        if (!positiveText.isNullOrEmpty()) {
            builder.setPositiveButton(positiveText) { _, _ ->
                listener?.onPositiveClick()
                listener?.onConfirm()
            }
        }
        if (!negativeText.isNullOrEmpty()) {
            builder.setNegativeButton(negativeText) { _, _ -> listener?.onNegativeClick() }
        }
        dialog = builder.create().also {
            currentDialog = it
            it.show()
        }
        // A screen destroyed with the dialog showing closes it, so currentDialog lets go of it.
        (ctx as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = dismiss()
        })
    }

    fun showDialog() = show()

    fun display() = show()

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        /** The FCAlertDialog on screen, if any. */
        @JvmStatic
        var currentDialog: AlertDialog? = null
    }
}
