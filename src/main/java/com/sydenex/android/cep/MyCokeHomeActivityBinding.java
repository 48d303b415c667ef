/*
 * Keeps final, typed references to the home screen's drawer, content area, loading view, Compose
 * container and navigation host, along with the HomeViewModel bound to that layout. A subclass
 * passes the views in through the constructor and implements setViewModel. getViewModel returns
 * whatever that left in mViewModel, or null.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.HomeViewModel;

public abstract class MyCokeHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Loading loading;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Public and non-final so the subclass's setViewModel can assign it.
   */
  @Bindable
  public HomeViewModel mViewModel;

  public MyCokeHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeContainer, ConstraintLayout contentLayout, DrawerLayout drawerLayout,
      Loading loading, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeContainer = composeContainer;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.loading = loading;
    this.navHostFragment = navHostFragment;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
