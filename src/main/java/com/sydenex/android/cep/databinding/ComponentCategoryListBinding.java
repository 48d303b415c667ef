/*
 * Base binding for the category list component. It exposes the category recycler view and the root
 * layout as final references and holds a bindable category view model. The subclass implements
 * setViewModel, and getViewModel returns the stored value.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.myCoke.view.components.category.CategoryViewModel;

public abstract class ComponentCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written only through the subclass's setViewModel. It may be null.
   */
  @Bindable
  public CategoryViewModel mViewModel;

  /**
   * The recycler view and root layout are stored as passed. The subclass maps them from the
   * inflated layout.
   */
  public ComponentCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecyclerView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerView = categoryRecyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }
}
