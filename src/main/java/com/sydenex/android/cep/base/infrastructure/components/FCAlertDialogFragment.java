/*
 * Builds an alert dialog from a Bundle of title, description, button labels and icon flags written
 * by the newInstance factories, and reports the user's choice through two LiveData streams.
 * onCreateView inflates the data-binding layout and stores the binding. onActivityCreated then
 * fills that binding from the arguments and wires the click listeners, so the view must exist
 * before the arguments are applied. Each button handler posts an ACTION_ code to action, then a
 * Boolean to confirmation, then dismisses. Cancelling by back press or outside touch posts only a
 * false confirmation and no action.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.FCAlertDialogFragmentBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.AppUtility;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.fullstory.FS;

import org.jetbrains.annotations.NotNull;

public class FCAlertDialogFragment extends DialogFragment {
    /**
     * Codes posted to action; the click handlers in onActivityCreated post ACTION_CLOSE,
     * ACTION_POSITIVE and ACTION_NEGATIVE.
     */
    public static final int ACTION_CLOSE = 1;

    public static final int ACTION_POSITIVE = 2;

    public static final int ACTION_NEGATIVE = 3;

    public static final int ACTION_NO_NEED_TO_SHOW_DIALOG = 4;

    public static final int ACTION_DIALOG_ALREADY_SHOWN_ONCE = 5;

    public final static String FRAGMENT_TAG = "FCAlertDialogFragment";

    /**
     * Bundle keys shared by the newInstance factories, which write them, and onActivityCreated,
     * which reads them; a key a factory leaves out reads back as false or null.
     */
    private final static String ARG_ALERT_TITLE = "ARG_ALERT_TITLE";

    private final static String ARG_ALERT_DESCRIPTION = "ARG_ALERT_DESCRIPTION";

    private final static String ARG_ALERT_POSITIVE_TEXT = "ARG_ALERT_POSITIVE_TEXT";

    private final static String ARG_ALERT_NEGATIVE_TEXT = "ARG_ALERT_NEGATIVE_TEXT";

    private final static String ARG_SHOW_LOGO = "ARG_SHOW_LOGO";

    private final static String ARG_SHOW_ERROR_LOGO = "ARG_SHOW_ERROR_LOGO";

    private final static String ARG_SHOW_CANCEL_LOGO = "ARG_SHOW_CANCEL_LOGO";

    private final static String ARG_ALERT_SPANNABLE_TEXT = "ARG_ALERT_SPANNABLE_TEXT";


    /**
     * Set in onCreateView and read in onActivityCreated; it is null until the view has been
     * created.
     */
    private FCAlertDialogFragmentBinding binding;

    /**
     * True only from the positive button; false from the negative button, the close icon and
     * cancellation.
     */
    private final MutableLiveData<Boolean> confirmation = new MutableLiveData<>();

    /**
     * Holds the last ACTION_ code posted; cancellation leaves it unchanged, so observers of action
     * alone do not see a back-press or outside-touch dismissal.
     */
    private final MutableLiveData<Integer> action = new MutableLiveData<>();

    /**
     * Delegates with showLogo true; the error, cancel-logo and link keys are not written, so they
     * read back as false, false and null, and the description shows as plain text.
     */
    public static FCAlertDialogFragment newInstance(final String title, final String description, final String positiveButton,
                                                    final String negativeButton) {
        return newInstance(true, title, description, positiveButton, negativeButton);
    }

    public LiveData<Integer> getAction() {
        return action;
    }

    public LiveData<Boolean> getConfirmation() {
        return confirmation;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the dialog keeps its layout defaults and gets no click listeners, so
        // no button posts a result.
        if (arguments == null) {
            LogUtil.e("Bundle is null can't get the required parameters");
            return;
        }
        // get all the parameters from the bundle
        boolean isLogoVisible = arguments.getBoolean(ARG_SHOW_LOGO);
        boolean cancelLogo = arguments.getBoolean(ARG_SHOW_CANCEL_LOGO);
        boolean isErrorVisible = arguments.getBoolean(ARG_SHOW_ERROR_LOGO, false);
        String titleText = arguments.getString(ARG_ALERT_TITLE);
        String descText = arguments.getString(ARG_ALERT_DESCRIPTION);
        String spannableText = arguments.getString(ARG_ALERT_SPANNABLE_TEXT);
        String positiveText = arguments.getString(ARG_ALERT_POSITIVE_TEXT);
        String negativeText = arguments.getString(ARG_ALERT_NEGATIVE_TEXT);
        // start setting the data to the view.
        binding.setCloseable(isLogoVisible);

        // When the error flag is set the regular icon is hidden. The close icon is then either
        // hidden (no cancel logo) or shown as the error mark with closeable forced true,
        // overriding the ARG_SHOW_LOGO value applied just above.
        if (isErrorVisible) {
            if (!cancelLogo) {
                binding.closeIcon.setVisibility(View.GONE);
            } else {
                binding.setCloseable(true);
                FS.Resources_setImageResource(binding.closeIcon, R.drawable.ic_error_mark);
            }
            binding.icon.setVisibility(View.GONE);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
        }

        // messageText carries the title and titleText carries the description; an empty or null
        // value hides its view instead of showing blank text.
        if (TextUtils.isEmpty(titleText)) {
            binding.messageText.setVisibility(View.GONE);
        } else {
            binding.messageText.setText(titleText);
        }

        if (TextUtils.isEmpty(descText)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(spannableText)) {
                // Only the first occurrence is linked, and if the link text is absent indexOf
                // returns -1 and the plain-text branch runs. For example, description "Call 1234
                // today" with link "1234" gives start 5 and end 9.
                int startIndexOfLink = descText.indexOf(spannableText);
                if (startIndexOfLink >= 0) {
                    SpannableString spannableString = new SpannableString(descText);
                    // Tapping the linked range passes the link text itself to
                    // AppUtility.dialPhoneNumber; updateDrawState recolours the link after the
                    // default link styling.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            AppUtility.INSTANCE.dialPhoneNumber(requireContext(), spannableText);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(requireContext().getColor(R.color.coke_red));
                        }
                    };
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(requireContext().getColor(R.color.coke_red));
                    // Underline, colour and click span all cover the same start-to-end range; the
                    // inclusive flags make the underline and click span grow over text inserted at
                    // either edge, while the colour span does not.
                    spannableString.setSpan(new UnderlineSpan(), startIndexOfLink, startIndexOfLink + spannableText.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan, startIndexOfLink, startIndexOfLink + spannableText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + spannableText.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.titleText.setText(spannableString);
                    // LinkMovementMethod routes touches to the ClickableSpan; without it the link
                    // is drawn but does not respond. The plain-text branches clear it.
                    binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.titleText.setText(descText);
                    binding.titleText.setMovementMethod(null);
                }
            } else {
                binding.titleText.setText(descText);
                binding.titleText.setMovementMethod(null);
            }
        }
        // secondaryButton carries the positive label and is always shown, even when that label is
        // null or empty; tapping it posts ACTION_POSITIVE and then true.
        binding.secondaryButton.setText(positiveText);
        binding.secondaryButton.setOnClickListener(view -> {
            action.setValue(ACTION_POSITIVE);
            confirmation.setValue(true);
            dismiss();
        });

        // primaryButton is the negative choice and is hidden when no negative label was given,
        // leaving a single-button dialog.
        if (!TextUtils.isEmpty(negativeText)) {
            binding.primaryButton.setText(negativeText);
            binding.primaryButton.setOnClickListener(view -> {
                action.setValue(ACTION_NEGATIVE);
                confirmation.setValue(false);
                dismiss();
            });
        } else {
            binding.primaryButton.setVisibility(View.GONE);
        }

        // The close handler is attached to icon, not closeIcon; it reports ACTION_CLOSE with a
        // false confirmation, the same confirmation value as the negative button.
        binding.icon.setOnClickListener(view -> {
            action.setValue(ACTION_CLOSE);
            confirmation.setValue(false);
            dismiss();
        });
    }


    /**
     * Back press or outside touch arrives here; only confirmation is set, and action keeps its
     * previous value.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        confirmation.setValue(false);
    }

    /**
     * The style must be set in onCreate, before the dialog is built, for FCAlertStyle to take
     * effect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FCAlertStyle);
    }

    /**
     * Using the fragment as lifecycle owner lets LiveData expressions in the layout update while
     * the fragment is active.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_dialog_component, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * @param title          the headline title of the alert dialog
     * @param description    the Description of the Alert Dialog
     * @param positiveButton the text to display on the button
     * @param negativeButton the text to display on the button
     * @return the FCAlertDialogFragment
     */
    public static FCAlertDialogFragment newInstance(boolean showLogo,
                                                    String title,
                                                    String description,
                                                    String positiveButton,
                                                    String negativeButton) {
        // Writes only the show-logo, text and button keys; showLogo becomes the closeable flag on
        // the binding.
        FCAlertDialogFragment fragment = new FCAlertDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_SHOW_LOGO, showLogo);
        arguments.putString(ARG_ALERT_TITLE, title);
        arguments.putString(ARG_ALERT_DESCRIPTION, description);
        arguments.putString(ARG_ALERT_POSITIVE_TEXT, positiveButton);
        arguments.putString(ARG_ALERT_NEGATIVE_TEXT, negativeButton);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Full factory, including the error-icon flags and the link text. showCancelLogo is a boxed
     * Boolean unboxed by putBoolean, so it must not be null. spannableDescription is linked only
     * if it appears inside description.
     */
    public static FCAlertDialogFragment newInstance(boolean isErrorVisible,
                                                    boolean showLogo,
                                                    String title,
                                                    String description,
                                                    String spannableDescription,
                                                    String positiveButton,
                                                    String negativeButton,
                                                    Boolean showCancelLogo) {
        FCAlertDialogFragment fragment = new FCAlertDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_SHOW_CANCEL_LOGO, showCancelLogo);
        arguments.putBoolean(ARG_SHOW_LOGO, showLogo);
        arguments.putBoolean(ARG_SHOW_ERROR_LOGO, isErrorVisible);
        arguments.putString(ARG_ALERT_TITLE, title);
        arguments.putString(ARG_ALERT_DESCRIPTION, description);
        arguments.putString(ARG_ALERT_SPANNABLE_TEXT, spannableDescription);
        arguments.putString(ARG_ALERT_POSITIVE_TEXT, positiveButton);
        arguments.putString(ARG_ALERT_NEGATIVE_TEXT, negativeButton);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Single-method callback that receives an int action code.
     */
    public interface DialogActionCallback {
        void onAction(int action);
    }

}
