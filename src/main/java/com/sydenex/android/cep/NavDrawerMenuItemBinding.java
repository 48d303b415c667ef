/*
 * Base binding for the navigation drawer menu item layout, exposing its title text view. The
 * static inflate methods inflate R.layout.mc_navigation_drawer_menu_item and return the binding
 * typed as this class. The three-argument form passes DataBindingUtil's default component to the
 * four-argument form.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class NavDrawerMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView title;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks, and it is passed
   * straight to ViewDataBinding.
   */
  public NavDrawerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static NavDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<NavDrawerMenuItemBinding>inflateInternal(inflater, R.layout.mc_navigation_drawer_menu_item, root, attachToRoot, component);
  }
}
