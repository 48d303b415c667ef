/*
 * Declares the typed handle for the cart header layout. It has final fields for its views and for
 * the binding of the included sorting-loading layout, plus two nullable Boolean variables,
 * sortingHidden and sortingLoading. ShoppingCartHeaderBindingImpl fills the fields and implements
 * the setters; the getters return the last value set, or null before any.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class ShoppingCartHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View cartSortView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView sortButton;

  @NonNull
  public final Group sortGroup;

  /**
   * This is the included layout's binding; the Impl toggles the visibility of its root view rather
   * than of a view in this layout.
   */
  @NonNull
  public final LayoutMyCartSortingHeaderLoadingBinding sortingLoading;

  @NonNull
  public final FCTextView sortTypeText;

  /**
   * The Impl treats null as false, as it does for mSortingLoading.
   */
  @Bindable
  public Boolean mSortingHidden;

  @Bindable
  public Boolean mSortingLoading;

  public ShoppingCartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cartSortView, ConstraintLayout rootLayout, AppCompatImageView sortButton,
      Group sortGroup, LayoutMyCartSortingHeaderLoadingBinding sortingLoading,
      FCTextView sortTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartSortView = cartSortView;
    this.rootLayout = rootLayout;
    this.sortButton = sortButton;
    this.sortGroup = sortGroup;
    this.sortingLoading = sortingLoading;
    this.sortTypeText = sortTypeText;
  }

  public abstract void setSortingHidden(@Nullable Boolean sortingHidden);

  public abstract void setSortingLoading(@Nullable Boolean sortingLoading);

  @Nullable
  public Boolean getSortingHidden() {
    return mSortingHidden;
  }

  @Nullable
  public Boolean getSortingLoading() {
    return mSortingLoading;
  }
}
