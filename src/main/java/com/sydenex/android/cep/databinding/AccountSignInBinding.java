/*
 * Declares the typed handle to the sign-in row: the sign-in card as a final field, set once by the
 * subclass constructor, and static inflate methods that build the layout and return the binding.
 * Callers reach the card only through signInCard.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard;

/**
 * Binding for the account menu row that holds the sign-in card.
 */
public abstract class AccountSignInBinding extends ViewDataBinding {
  @NonNull
  public final SignInCard signInCard;

  protected AccountSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignInCard signInCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInCard = signInCard;
  }

  @NonNull
  public static AccountSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component; the four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates account_sign_in; with attachToRoot true, LayoutInflater also adds the view to root.
    return ViewDataBinding.<AccountSignInBinding>inflateInternal(inflater, R.layout.account_sign_in, root, attachToRoot, component);
  }
}
