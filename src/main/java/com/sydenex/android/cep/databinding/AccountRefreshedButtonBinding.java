/*
 * Declares the typed handle to the bottler accounts row: its single label as a final field, set
 * once by the subclass constructor, plus static inflate methods that build the layout and return
 * the binding. Callers set the label's text and click handling through tvRedirectBottlerAccounts.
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
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

/**
 * Binding for the account menu row that leads to the bottler accounts.
 */
public abstract class AccountRefreshedButtonBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView tvRedirectBottlerAccounts;

  protected AccountRefreshedButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView tvRedirectBottlerAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRedirectBottlerAccounts = tvRedirectBottlerAccounts;
  }

  @NonNull
  public static AccountRefreshedButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component; the four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountRefreshedButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates account_refreshed_button; with attachToRoot true, LayoutInflater also adds the view
    // to root.
    return ViewDataBinding.<AccountRefreshedButtonBinding>inflateInternal(inflater, R.layout.account_refreshed_button, root, attachToRoot, component);
  }
}
