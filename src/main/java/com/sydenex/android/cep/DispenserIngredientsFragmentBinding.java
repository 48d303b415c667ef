/*
 * Declares the binding for an ingredients screen that holds typed references to its root
 * ConstraintLayout, a RecyclerView and a SwipeRefreshLayout, with no bindable variables; a
 * subclass supplies the views from the mapped layout.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DispenserIngredientsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView ingredientsRecycler;

  @NonNull
  public final SwipeRefreshLayout ingredientsSwipeLayout;

  /**
   * Stores the three views exactly as given. The argument order must match the subclass call,
   * which passes array slot 2 as the recycler and slot 1 as the swipe layout.
   */
  public DispenserIngredientsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView ingredientsRecycler,
      SwipeRefreshLayout ingredientsSwipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ingredientsRecycler = ingredientsRecycler;
    this.ingredientsSwipeLayout = ingredientsSwipeLayout;
  }
}
