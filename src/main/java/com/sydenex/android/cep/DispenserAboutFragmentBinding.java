/*
 * Declares the views of a layout with a root layout, a list and a loading view, and holds one
 * bindable view-model field. The view fields are final and set once by the constructor a subclass
 * calls. The subclass must implement setViewModel to store the model and schedule a rebind.
 * getViewModel returns whatever was last set, which may be null.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutViewModel;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;

public abstract class DispenserAboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Loading loading;

  @Bindable
  public DispenserAboutViewModel mViewModel;

  public DispenserAboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recycler, Loading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recycler = recycler;
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable DispenserAboutViewModel viewModel);

  @Nullable
  public DispenserAboutViewModel getViewModel() {
    return mViewModel;
  }
}
