/*
 * Hosts the sign-in form by inflating a data-bound layout, attaching a LoginViewModel and
 * forwarding the email and password fields to it when the button is tapped. It then reacts to the
 * view model's two LiveData results. On success, and only when the fragment was created with the
 * activity-flow flag, it finishes the host activity with RESULT_OK and an extra asking the caller
 * to update the user. On error it shows an alert whose message depends on whether the password was
 * wrong.
 */
package com.sydenex.android.cep.myCoke.view.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sydenex.android.cep.MCLoginFragmentBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType;
import com.sydenex.android.cep.base.view.base.BaseFragment;

public class LoginFragment extends BaseFragment {

    private LoginViewModel viewModel;
    private MCLoginFragmentBinding binding;
    private LoginMediator mediator;

    /**
     * Builds the dialog but does not show it. The title, the message and each button are added
     * only when their text is non-null and non-empty, and a button is added only if it also has a
     * listener.
     */
    private AlertDialog buildDialog(String title, String message,
                                    String cancelBtnTitle, DialogInterface.OnClickListener cancelBtnClickListener,
                                    String okBtnTitle, DialogInterface.OnClickListener okBtnTitleClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.MCDialog_Theme).create();
        if (title != null && !title.isEmpty())
            dialog.setTitle(title);
        if (message != null && !message.isEmpty())
            dialog.setMessage(message);

        //set cancel button
        if (cancelBtnTitle != null && !cancelBtnTitle.isEmpty() && cancelBtnClickListener != null)
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, cancelBtnTitle, cancelBtnClickListener);

        //set ok button
        if (okBtnTitle != null && !okBtnTitle.isEmpty() && okBtnTitleClickListener != null)
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, okBtnTitle, okBtnTitleClickListener);

        return dialog;
    }

    /**
     * Stores the flow flag in the fragment arguments, which Android restores when it recreates the
     * fragment. onViewCreated reads these arguments back, so the fragment must be built here and
     * not with the bare constructor.
     */
    public static LoginFragment newInstance(boolean checkActivityFlow) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("MC_LOGIN_ACTIVITY_FLOW", checkActivityFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mc_fragment_login, container, false);
        mediator = new LoginMediator();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean isActivityflow = getArguments().getBoolean("MC_LOGIN_ACTIVITY_FLOW");
        // Scoping the view model to this fragment keeps the same instance, and its LiveData
        // values, across configuration changes.
        viewModel = new ViewModelProvider(LoginFragment.this).get(LoginViewModel.class);
        binding.setLifecycleOwner(LoginFragment.this);
        binding.setViewModel(viewModel);

        binding.signInButton.setOnClickListener(v ->
                viewModel.login(LoginFragment.this, binding.signInEditEmail.getText(), binding.signInEditTextPassword.getText())
        );

        // Observing with the view lifecycle owner stops delivery once the view is destroyed and
        // avoids stacking duplicate observers when the view is recreated.
        viewModel.getLoginSuccess().observe(getViewLifecycleOwner(), success ->  {
            if (success && isActivityflow) {
                // The fragment may already be detached from its activity when the value arrives,
                // and getActivity() would then return null.
                if(getActivity() != null){
                    final Intent intent = new Intent();
                    intent.putExtra("MC_LOGIN_UPDATE_USER_IN_DASHBOARD", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish(); //Kill current activity
                }
            }

        });

        viewModel.getLoginError().observe(getViewLifecycleOwner(), technicalException -> {
            if (technicalException != null) {
                AlertDialog alertDialog;
                // Only a wrong-password error shows the description from the exception; every
                // other error type gets a fixed generic message. Both dialogs offer a single OK
                // button that simply dismisses them.
                if (technicalException.getErrorType() == TechnicalErrorType.MC_LOGIN_WRONG_PASSWORD) {
                    alertDialog = buildDialog("Login Error", technicalException.getDescription(), null, null,
                            "OK",
                            (dialog, which) -> dialog.dismiss());
                } else {
                    alertDialog = buildDialog("Login Error", "Unable to complete request at the moment", null, null,
                            "OK",
                            (dialog, which) -> dialog.dismiss());
                }
                alertDialog.show();
            }
        });
    }

}
