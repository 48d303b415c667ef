/*
 * Declares the typed handle to the bundle indicator: its icon, label and container as final fields
 * and a bindable bundleItem that subclasses set through setBundleItem. No inflate methods are
 * declared, so an instance comes only from a subclass built on an already inflated view.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.BundleInformationItem;

/**
 * Binding for the bundle indicator: icon, label and tinted container, bound to one
 * BundleInformationItem.
 */
public abstract class BundleIndicatorItemComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bundleIcon;

  @NonNull
  public final FCTextView bundleLabel;

  @NonNull
  public final ConstraintLayout bundleContainer;

  /**
   * Assigning this public field directly calls no setter; getBundleItem returns whatever was last
   * stored, null by default.
   */
  @Bindable
  public BundleInformationItem bundleItem;

  public BundleIndicatorItemComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bundleIcon, FCTextView bundleLabel,
      ConstraintLayout bundleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleIcon = bundleIcon;
    this.bundleLabel = bundleLabel;
    this.bundleContainer = bundleContainer;
  }

  public abstract void setBundleItem(@Nullable BundleInformationItem bundleItem);

  @Nullable
  public BundleInformationItem getBundleItem() {
    return bundleItem;
  }
}
