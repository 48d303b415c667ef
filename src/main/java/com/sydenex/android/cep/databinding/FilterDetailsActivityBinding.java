/*
 * Declares the handles for a filter details screen: a recycler view, the binding of an included
 * toolbar layout, and one bindable view model. The subclass implements setViewModel, while
 * getViewModel returns whatever was last stored.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.myCoke.view.home.filterDetails.FilterDetailsViewModel;

public abstract class FilterDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterItemRecycler;

  @NonNull
  public final ToolbarCustomButtonBinding toolbar;

  @Bindable
  public FilterDetailsViewModel mViewModel;

  /**
   * Only the toolbar and recycler are passed in; the subclass holds the root layout itself.
   */
  public FilterDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomButtonBinding toolbar, RecyclerView filterItemRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.filterItemRecycler = filterItemRecycler;
  }

  public abstract void setViewModel(@Nullable FilterDetailsViewModel viewModel);

  @Nullable
  public FilterDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
