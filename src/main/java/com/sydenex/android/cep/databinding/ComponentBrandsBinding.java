/*
 * Base binding for the brands component. It holds the root layout, the brand title and the brand
 * recycler view as final view references, plus a bindable brands view model. How setting the model
 * affects the views is left to the concrete subclass.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.brandsList.BrandsViewModel;

public abstract class ComponentBrandsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final FCTextView brandTitle;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel. It may be null.
   */
  @Bindable
  public BrandsViewModel mViewModel;

  /**
   * The view arguments are stored exactly as passed. The subclass decides which mapped slot
   * supplies each one.
   */
  public ComponentBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      RecyclerView brandRecyclerView, FCTextView brandTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.brandTitle = brandTitle;
  }

  public abstract void setViewModel(@Nullable BrandsViewModel viewModel);

  @Nullable
  public BrandsViewModel getViewModel() {
    return mViewModel;
  }
}
