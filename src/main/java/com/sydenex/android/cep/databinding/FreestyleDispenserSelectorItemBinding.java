/*
 * Declares the handles for a dispenser selector row (an included outlet cell binding, a separator
 * and three text views) and offers static inflate methods that create the binding from its layout.
 * No bindable variables are declared.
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

public abstract class FreestyleDispenserSelectorItemBinding extends ViewDataBinding {
  /**
   * Binding of the included layout; its views are reached through it, not as direct fields here.
   */
  @NonNull
  public final OutletSelectorCellBinding outletSelectorCell;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FCTextView detailText;

  @NonNull
  public final FCTextView subtitleText;

  @NonNull
  public final FCTextView titleText;

  public FreestyleDispenserSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OutletSelectorCellBinding outletSelectorCell, View separatorView,
      FCTextView detailText, FCTextView subtitleText, FCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outletSelectorCell = outletSelectorCell;
    this.separatorView = separatorView;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static FreestyleDispenserSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and hands it unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FreestyleDispenserSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding. root supplies layout params
    // and, when attachToRoot is true, becomes the row's parent.
    return (FreestyleDispenserSelectorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.freestyle_dispenser_selector_item, root, attachToRoot, component);
  }
}
