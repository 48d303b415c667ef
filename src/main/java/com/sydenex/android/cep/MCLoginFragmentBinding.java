/*
 * Keeps final, typed references to the sign-in layout's views, plus the LoginViewModel bound to
 * it, so callers reach each widget through a field instead of looking it up by id. A subclass
 * passes every view in through the constructor and implements setViewModel. getViewModel reads
 * back mViewModel, the field that setViewModel writes.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MCLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dispenserCardStatusImg;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final FCTextView signInAccountRegister;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final EditText signInEditEmail;

  @NonNull
  public final TextInputEditText signInEditTextPassword;

  @NonNull
  public final FCTextView signInTextEmail;

  @NonNull
  public final FCTextView signInTextForgot;

  @NonNull
  public final FCTextView signInTextPassword;

  @NonNull
  public final TextInputLayout signInTextInputPassword;

  @NonNull
  public final FCTextView signInTitle;

  @NonNull
  public final Guideline startGuideLine;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding. The rest are stored as given, so the
   * caller decides which view lands in which field, and the fields never change afterwards.
   */
  public MCLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dispenserCardStatusImg, Guideline endGuideLine, FCTextView signInAccountRegister,
      Button signInButton, EditText signInEditEmail, TextInputEditText signInEditTextPassword,
      FCTextView signInTextEmail, FCTextView signInTextForgot, FCTextView signInTextPassword,
      TextInputLayout signInTextInputPassword, FCTextView signInTitle, Guideline startGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dispenserCardStatusImg = dispenserCardStatusImg;
    this.endGuideLine = endGuideLine;
    this.signInAccountRegister = signInAccountRegister;
    this.signInButton = signInButton;
    this.signInEditEmail = signInEditEmail;
    this.signInEditTextPassword = signInEditTextPassword;
    this.signInTextEmail = signInTextEmail;
    this.signInTextForgot = signInTextForgot;
    this.signInTextPassword = signInTextPassword;
    this.signInTextInputPassword = signInTextInputPassword;
    this.signInTitle = signInTitle;
    this.startGuideLine = startGuideLine;
  }

  /**
   * Abstract, so the subclass decides what an assignment does. A null argument is allowed.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
