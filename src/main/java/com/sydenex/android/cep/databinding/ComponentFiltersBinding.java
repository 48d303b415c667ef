/*
 * Abstract base for the filters list binding. It holds the ConstraintLayout container, the
 * RecyclerView and a FiltersListViewModel reference, and the generated subclass supplies the
 * setter.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ComponentFiltersBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public com.sydenex.android.cep.myCoke.view.components.filter.filtersList.FiltersListViewModel mViewModel;

    public ComponentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views arrive already cast from the subclass's bindings array: the container from
        // slot 0 and recyclerView from slot 1.
        this.container = container;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.filter.filtersList.FiltersListViewModel viewModel);

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.filter.filtersList.FiltersListViewModel getViewModel() {
      return mViewModel;
    }
}
