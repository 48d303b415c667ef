/*
 * Declares the views of an expandable filter item (a header text, a recycler and the root layout)
 * plus the same group view model type the group header uses. The subclass wires a header click to
 * that view model.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup.ExpandableFilterGroupViewModel;

public abstract class FilterExpandableItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterItemRecycler;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public ExpandableFilterGroupViewModel mViewModel;

  /**
   * The root layout is passed in as a view because it is the layout's root.
   */
  public FilterExpandableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView filterItemRecycler, TextView headerText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterItemRecycler = filterItemRecycler;
    this.headerText = headerText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ExpandableFilterGroupViewModel viewModel);

  @Nullable
  public ExpandableFilterGroupViewModel getViewModel() {
    return mViewModel;
  }
}
