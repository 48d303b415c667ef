/*
 * Declares the typed handle for one sorting option row. It holds an item view, a name text and a
 * radio button, plus three variables: a SortingModel, a String label and an OnSortInteraction
 * handler. The abstract setters are left to a subclass, and each getter returns its field as it
 * stands, null until something is stored.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.cart.sorting.OnSortInteraction;
import com.sydenex.android.cep.myCoke.view.home.cart.sorting.SortingModel;

public abstract class SortingItemBinding extends ViewDataBinding {
  @NonNull
  public final View itemView;

  @NonNull
  public final FCTextView sortNameText;

  @NonNull
  public final AppCompatRadioButton sortRadioButton;

  @Bindable
  public SortingModel mSortingModel;

  @Bindable
  public String mSortLabel;

  @Bindable
  public OnSortInteraction mSortInteraction;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the three views are stored exactly as
   * given.
   */
  public SortingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemView, FCTextView sortNameText, AppCompatRadioButton sortRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.sortNameText = sortNameText;
    this.sortRadioButton = sortRadioButton;
  }

  public abstract void setSortingModel(@Nullable SortingModel sortingModel);

  public abstract void setSortLabel(@Nullable String sortLabel);

  public abstract void setSortInteraction(@Nullable OnSortInteraction sortInteraction);

  @Nullable
  public SortingModel getSortingModel() {
    return mSortingModel;
  }

  @Nullable
  public String getSortLabel() {
    return mSortLabel;
  }

  @Nullable
  public OnSortInteraction getSortInteraction() {
    return mSortInteraction;
  }
}
