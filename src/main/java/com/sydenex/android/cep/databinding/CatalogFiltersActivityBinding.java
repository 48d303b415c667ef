/*
 * Declares the view references and the bindable FiltersViewModel for the catalog filters screen.
 * The toolbar field is itself a ToolbarCustomButtonBinding for an included layout, so it has its
 * own dirty state and rebinds. setViewModel is abstract, and getViewModel returns whatever model
 * is stored in the public field.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CatalogFiltersActivityBinding extends ViewDataBinding {
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton button;
    
    @NonNull
    public final android.view.View expandableFilterFooter;
    
    @NonNull
    public final android.widget.ExpandableListView filterExpandableList;
    
    @NonNull
    public final com.sydenex.android.cep.myCoke.view.components.slideUpFooter.SlideUpFooter
        filterFooter;
    
    @NonNull
    public final com.sydenex.android.cep.myCoke.view.components.loading.Loading loading;
    
    @NonNull
    public final
    ToolbarCustomButtonBinding toolbar;
    
    /**
     * This field is public and non-final, and it is null until something assigns it.
     */
    @Bindable
    public com.sydenex.android.cep.myCoke.view.home.filters.FiltersViewModel viewModel;
    
    /**
     * The toolbar argument comes second, between the button and the footer view, which differs
     * from the field order above.
     */
    public CatalogFiltersActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        com.sydenex.android.cep.base.infrastructure.components.FCButton button,
        ToolbarCustomButtonBinding toolbar,
        android.view.View expandableFilterFooter,
        android.widget.ExpandableListView filterExpandableList,
        com.sydenex.android.cep.myCoke.view.components.slideUpFooter.SlideUpFooter filterFooter,
        com.sydenex.android.cep.myCoke.view.components.loading.Loading loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.toolbar = toolbar;
        this.expandableFilterFooter = expandableFilterFooter;
        this.filterExpandableList = filterExpandableList;
        this.filterFooter = filterFooter;
        this.loading = loading;
    }
    
    public abstract void setViewModel(
        @Nullable com.sydenex.android.cep.myCoke.view.home.filters.FiltersViewModel viewModel);

    
    @Nullable
    
    public com.sydenex.android.cep.myCoke.view.home.filters.FiltersViewModel getViewModel() {
    
      return viewModel;
    
    }
}
