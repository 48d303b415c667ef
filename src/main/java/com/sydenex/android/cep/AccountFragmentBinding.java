/*
 * Abstract binding for the account screen that declares its typed view fields, including the
 * nested toolbar binding, and a bindable view model. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores the views the subclass
 * resolves from the layout. Setting the model is left to the concrete subclass.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.account.AccountViewModel;

public abstract class AccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountBottomMenu;

  @NonNull
  public final MCBottomNavigationView accountBottomNavigation;

  @NonNull
  public final ConstraintLayout accountRootLayout;

  @NonNull
  public final FCTextView accountEmptyText;

  @NonNull
  public final RecyclerView accountRecyclerMenu;

  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final Loading loading;

  /**
   * Holds the last model passed to setViewModel; getViewModel returns it and is null until one is
   * set.
   */
  @Bindable
  public AccountViewModel mViewModel;

  public AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountBottomMenu, MCBottomNavigationView accountBottomNavigation,
      ConstraintLayout accountRootLayout, FCTextView accountEmptyText,
      RecyclerView accountRecyclerMenu, ToolbarCustomMyCokeBinding toolbar, Loading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBottomMenu = accountBottomMenu;
    this.accountBottomNavigation = accountBottomNavigation;
    this.accountRootLayout = accountRootLayout;
    this.accountEmptyText = accountEmptyText;
    this.accountRecyclerMenu = accountRecyclerMenu;
    this.toolbar = toolbar;
    this.loading = loading;
  }

  /**
   * Each implementation decides whether storing the model also marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }
}
