/*
 * Base data binding for a screen whose ConstraintLayout root includes a toolbar layout, exposed as
 * a nested binding, plus one bindable CategoryViewModel. The subclass implements setViewModel;
 * getViewModel returns whatever was last stored, null before any call.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.home.category.CategoryViewModel;

public abstract class McActivityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Child binding of the included layout; its views and bindings are reached through it.
   */
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @Bindable
  public CategoryViewModel mViewModel;

  public McActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ToolbarCustomMyCokeBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }
}
