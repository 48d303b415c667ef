/*
 * Shows a dialog fragment configured only through its arguments bundle: a title, a description in
 * which the first occurrence of an optional link text is colored, underlined and made to dial that
 * text, a positive button, an optional negative button and a close icon. The newInstance factories
 * pack the values into the bundle. onCreateView inflates the binding, and onActivityCreated later
 * reads the bundle and wires the views. Each user choice leaves through two LiveData objects, an
 * action code and a confirmation flag. Observers must be attached before the user can act, or they
 * only see the latest posted value.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import org.jetbrains.annotations.NotNull;

public class FCSuccessfulPairAlertDialogFragment extends DialogFragment {

    /**
     * Bundle keys shared by the newInstance factories and onActivityCreated; a key that is never
     * set reads back as null, or as false for the boolean.
     */
    private static final String ARG_SHOW_LOGO = "ARG_SHOW_LOGO";
    private static final String ARG_ALERT_TITLE = "ARG_ALERT_TITLE";
    private static final String ARG_ALERT_DESCRIPTION = "ARG_ALERT_DESCRIPTION";
    private static final String ARG_ALERT_SPANNABLE_TEXT = "ARG_ALERT_SPANNABLE_TEXT";
    private static final String ARG_ALERT_POSITIVE_TEXT = "ARG_ALERT_POSITIVE_TEXT";
    private static final String ARG_ALERT_NEGATIVE_TEXT = "ARG_ALERT_NEGATIVE_TEXT";

    public static final String FRAGMENT_TAG = "FCSuccessfulPairAlertDialogFragment";
    /**
     * Codes posted to action so an observer can tell which control ended the dialog: 2 for the
     * positive button, 3 for the negative button, 1 for the close icon.
     */
    public static final int ACTION_POSITIVE = 2;
    public static final int ACTION_NEGATIVE = 3;
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_NO_NEED_TO_SHOW_DIALOG = 4;
    public static final int ACTION_DIALOG_ALREADY_SHOWN_ONCE = 5;

    /**
     * True only after the positive button; the negative button, the close icon and a cancel all
     * post false.
     */
    private final MutableLiveData<Boolean> confirmation = new MutableLiveData<>();
    /**
     * Posted only by the three taps; a cancel by back press or outside touch posts no action, so
     * an observer that must see every exit should watch confirmation instead.
     */
    private final MutableLiveData<Integer> action = new MutableLiveData<>();

    /**
     * Set in onCreateView, which runs before onActivityCreated, so the binding exists when the
     * arguments are applied.
     */
    private FCAlertDialogFragmentBinding binding;

    /**
     * Defaults the boolean argument to true and stores no link text, so a description built
     * through this factory is never clickable.
     */
    public static FCSuccessfulPairAlertDialogFragment newInstance(String title, String description, String positiveButtonText, String negativeButtonText) {
        return newInstance(true, title, description, positiveButtonText, negativeButtonText);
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

        // With no arguments the views keep their layout defaults and get no click listeners, so
        // the buttons can never post an action or confirmation.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The boolean stored under ARG_SHOW_LOGO feeds the binding's closeable variable.
            boolean closeable = arguments.getBoolean(ARG_SHOW_LOGO);
            String title = arguments.getString(ARG_ALERT_TITLE);
            String description = arguments.getString(ARG_ALERT_DESCRIPTION);
            String spannableText = arguments.getString(ARG_ALERT_SPANNABLE_TEXT);
            String positiveText = arguments.getString(ARG_ALERT_POSITIVE_TEXT);
            String negativeText = arguments.getString(ARG_ALERT_NEGATIVE_TEXT);
            binding.setCloseable(closeable);
            // visibility of title
            if (TextUtils.isEmpty(title)) {
                // A null or empty title hides messageText rather than leaving a blank row; the
                // description goes to titleText below.
                binding.messageText.setVisibility(View.GONE);
            } else {
                binding.messageText.setText(title);
            }

            if (!TextUtils.isEmpty(description)) {
                // visibility of message
                if (!TextUtils.isEmpty(spannableText)) {
                    // Only the first occurrence is spanned; for example, description "Call 555
                    // 0100 today" with link text "555 0100" gives start 5 and end 5 + 8 = 13.
                    int startIndexToBeSpanned = description.indexOf(spannableText);
                    // indexOf returns -1 when the link text is absent, and the else branch then
                    // shows the description as plain text.
                    if (startIndexToBeSpanned >= 0) {
                        Spannable spannable = new SpannableString(description);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                // The tap passes only the link text, not the whole description, to
                                // dialPhoneNumber.
                                AppUtility.INSTANCE.dialPhoneNumber(requireContext(), spannableText);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint textPaint) {
                                super.updateDrawState(textPaint);
                                // Replaces the link color that the parent class sets on the paint,
                                // so the clickable part keeps the same color as the foreground
                                // span.
                                textPaint.setColor(requireContext().getColor(R.color.coke_red));
                            }
                        };
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(requireContext().getColor(R.color.coke_red));
                        // Underline, color and click all cover the same start and end, so the
                        // matched text looks and acts as one link.
                        spannable.setSpan(new UnderlineSpan(), startIndexToBeSpanned,
                                startIndexToBeSpanned + spannableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannable.setSpan(foregroundColorSpan, startIndexToBeSpanned,
                                startIndexToBeSpanned + spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(clickableSpan, startIndexToBeSpanned,
                                startIndexToBeSpanned + spannableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        binding.titleText.setText(spannable);
                        // Without LinkMovementMethod the ClickableSpan never receives taps.
                        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        binding.titleText.setText(description);
                        // Clears the movement method, so plain text is not handled as links.
                        binding.titleText.setMovementMethod(null);
                    }
                } else {
                    binding.titleText.setText(description);
                    binding.titleText.setMovementMethod(null);
                }
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            // positive button text
            binding.secondaryButton.setText(positiveText);
            // tie the positive button to the click method.
            binding.secondaryButton.setOnClickListener(v -> {
                // postValue delivers on the main thread later, so observers get both values after
                // dismiss has already started.
                action.postValue(ACTION_POSITIVE);
                confirmation.postValue(true);
                dismiss();
            });

            // visibility of the negative button
            if (!TextUtils.isEmpty(negativeText)) {
                binding.primaryButton.setText(negativeText);
                binding.primaryButton.setOnClickListener(v -> {
                    action.postValue(ACTION_NEGATIVE);
                    confirmation.postValue(false);
                    dismiss();
                });
            } else {
                // With no negative text the button is hidden and has no listener, which leaves the
                // positive button and close icon as the only taps.
                binding.primaryButton.setVisibility(View.GONE);
            }

            // The close icon reports like a refusal: action 1 and confirmation false.
            binding.icon.setOnClickListener(v -> {
                action.postValue(ACTION_CLOSE);
                confirmation.postValue(false);
                dismiss();
            });
        } else {
            LogUtil.e("Bundle is null can't get the required parameters");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Reached on back press or outside touch; it posts false to confirmation and leaves action
        // untouched.
        super.onCancel(dialog);
        confirmation.postValue(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FCAlertStyle);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_dialog_component, container, false);
        // Lets LiveData used by the layout's bindings follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Stores no link text, so titleText always shows the description as plain text.
     */
    public static FCSuccessfulPairAlertDialogFragment newInstance(boolean closeable, String title, String description, String positiveButtonText, String negativeButtonText) {
        FCSuccessfulPairAlertDialogFragment fragment = new FCSuccessfulPairAlertDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_LOGO, closeable);
        args.putString(ARG_ALERT_TITLE, title);
        args.putString(ARG_ALERT_DESCRIPTION, description);
        args.putString(ARG_ALERT_POSITIVE_TEXT, positiveButtonText);
        args.putString(ARG_ALERT_NEGATIVE_TEXT, negativeButtonText);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The only factory that stores a link text; it must be a substring of the description to
     * become clickable.
     */
    public static FCSuccessfulPairAlertDialogFragment newInstance(boolean closeable, String title, String description, String linkText, String positiveButtonText, String negativeButtonText) {
        FCSuccessfulPairAlertDialogFragment fragment = new FCSuccessfulPairAlertDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_LOGO, closeable);
        args.putString(ARG_ALERT_TITLE, title);
        args.putString(ARG_ALERT_DESCRIPTION, description);
        args.putString(ARG_ALERT_SPANNABLE_TEXT, linkText);
        args.putString(ARG_ALERT_POSITIVE_TEXT, positiveButtonText);
        args.putString(ARG_ALERT_NEGATIVE_TEXT, negativeButtonText);
        fragment.setArguments(args);
        return fragment;
    }

    public interface DialogActionCallback {
    }
}
