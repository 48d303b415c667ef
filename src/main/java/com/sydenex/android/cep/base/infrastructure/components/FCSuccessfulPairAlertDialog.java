package com.sydenex.android.cep.base.infrastructure.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sydenex.android.cep.R;
import com.sydenex.android.loggingsdk.util.LogUtil;

/**
 * Plain Dialog wrapper for the successful-pair alert. Only configure wires the buttons, so call it
 * before show.
 */
public class FCSuccessfulPairAlertDialog
{
	/**
	 * Holds the dialog last shown through show(). Every dismiss path here clears it, so all
	 * instances share this one slot.
	 */
	public static @Nullable Dialog currentDialog = null;

	// the dialog object.
	public Dialog dialog;

	// the data binding of the dialog's layout.
	public com.sydenex.android.cep.FCSuccessfulPairAlertDialogFragment fragment;

	// the listener
	public FCAlertDialogListener listener;

	/**
	 *
	 *
	 * interface
	 *
	 *
	 */
	public interface FCAlertDialogListener {
		// called when the positive button is clicked.
		void onPositiveClick();

		// called when the neutral button is clicked.
		void onNeutralClick();

		// called when the dialog is closed or cancelled.
		void onClose();
	}

	/**
	 * No-op listener for callers that want no callbacks. The handlers call the listener without a
	 * null check.
	 */
	public static class FCAlertDialogEmptyListener implements FCAlertDialogListener {
		// called when the positive button is clicked.
		@Override
		public void onPositiveClick() {

		}

		// called when the neutral button is clicked.
		@Override
		public void onNeutralClick() {

		}

		// called when the dialog is closed or cancelled.
		@Override
		public void onClose() {

		}
	}

	/**
	 *
	 *
	 * constructors
	 *
	 *
	 */
	public FCSuccessfulPairAlertDialog(FCAlertDialogListener listener, Context context) {

		// set the listener.
		this.listener = listener;

		// hang on to our dialog.
		dialog = new Dialog(context, R.style.FCAlertStyle);
		fragment = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.successful_pair_alert_dialog_component, null, false);

		dialog.setContentView(fragment.getRoot());
	}

	/**
	 *
	 *
	 * public
	 *
	 *
	 */
	public FCSuccessfulPairAlertDialog configure(String title, @NonNull Spanned description, String positiveButtonText, String negativeButtonText) {
        // Resets the logo to shown on every configure, so call setLogoVisible after configure, not
        // before.
        fragment.setShowImage(true);

		// set properties of the dialog
        // visibility of title

		if (TextUtils.isEmpty(title)) {
			// These branches only hide; nothing here makes a hidden view visible again.
			fragment.alertDialogTitle.setVisibility(View.GONE);
		} else {
			fragment.alertDialogTitle.setText(title);
		}

		// visibility of message
		if (TextUtils.isEmpty(description)) {
			fragment.alertDialogMessage.setVisibility(View.GONE);
		} else {
			fragment.alertDialogMessage.setText(description);
		}

		// positive button text
		fragment.alertDialogPositiveAction.setText(positiveButtonText);

		// tie the positive button to the click method.
		fragment.alertDialogPositiveAction.setOnClickListener(this::onPositiveClicked);
		// tie the close button to the click method.
		fragment.alertDialogExit.setOnClickListener(this::onCloseClicked);

		// visibility of the negative button
		if (!TextUtils.isEmpty(negativeButtonText)) {
			fragment.alertDialogNegativeAction.setText(negativeButtonText);
			fragment.alertDialogNegativeAction.setOnClickListener(this::onNeutralClicked);
		} else {
			// An empty negative text hides the button and leaves it without a click listener.
			fragment.alertDialogNegativeAction.setVisibility(View.GONE);
		}

		// assign the cancelled event.
		dialog.setOnCancelListener(this::onCancelled);

		// Consumes back and cancels the dialog, so the cancel listener runs and calls the
		// listener.
		dialog.setOnKeyListener((dialog, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialog.cancel();
                currentDialog = null;
                return true;
            } else {
                return false;
            }
        });
		// return the configured object.
		return this;
	}

	/**
	 *
	 *
	 * handlers
	 *
	 *
	 */
	public final void onPositiveClicked(View view) {
		// dismiss the dialog.
		dialog.dismiss();
        // Cleared before the listener runs, so a dialog the listener shows can record itself here.
        currentDialog = null;

		// notify the listener.
		listener.onPositiveClick();
	}

	public final void onCloseClicked(View v) {
		dialog.dismiss();
        currentDialog = null;

		listener.onClose();
	}

	public final void onNeutralClicked(View view) {
		// dismiss the dialog.
		dialog.dismiss();
        currentDialog = null;

		// notify the listener.
		listener.onNeutralClick();
	}

	public final void onCancelled(DialogInterface dialog) {
		// dismiss the dialog.
		this.dialog.dismiss();
        currentDialog = null;

		// notify the listener.
		listener.onClose();
	}

	/**
	 *
	 *
	 * public
	 *
	 *
	 */
	public void setCloseVisible(Boolean visible) {
		// visible is unboxed, so null throws.
		fragment.alertDialogExit.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void show() {

		if(dialog != null){
			currentDialog = dialog;
			dialog.show();
        } else {
			currentDialog = null;
			LogUtil.e("The dialog intended to be shown is null");
        }
	}

    public void setLogoVisible(Boolean visible) {
		fragment.setShowImage(visible);
    }
}
