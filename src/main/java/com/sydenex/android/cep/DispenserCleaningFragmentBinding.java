/*
 * Declares the views of a layout with a root layout, a list and a loading view, and holds one
 * bindable view-model field. All three views are final fields assigned once through the
 * constructor. setViewModel is left for a subclass to implement. getViewModel returns the last
 * stored model, or null when none has been set.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningViewModel;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;

public abstract class DispenserCleaningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Loading loading;

  @Bindable
  public DispenserCleaningViewModel mViewModel;

  public DispenserCleaningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recycler, Loading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recycler = recycler;
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable DispenserCleaningViewModel viewModel);

  @Nullable
  public DispenserCleaningViewModel getViewModel() {
    return mViewModel;
  }
}
