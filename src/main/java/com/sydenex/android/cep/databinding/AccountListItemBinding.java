/*
 * Declares the typed handle to the account row layout: the icon and label as final fields, filled
 * once by the subclass constructor, and static inflate methods that build the layout and return
 * its binding. Callers reach the row's views through these fields instead of looking them up by
 * id.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

/**
 * Binding for one account menu row: its icon and its label.
 */
public abstract class AccountListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final FCTextView tvAccountList;

  protected AccountListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccount,
      FCTextView tvAccountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccount = ivAccount;
    this.tvAccountList = tvAccountList;
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component; this is the overload to call, since the
    // four-argument form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated row to root; the row is inflated
    // from account_list_item either way.
    return ViewDataBinding.<AccountListItemBinding>inflateInternal(inflater, R.layout.account_list_item, root, attachToRoot, component);
  }
}
