/*
 * Declares the typed parts of the catalog screen layout, together with its view-model property.
 * These are the toolbar and network-error included bindings, the loading and overlay views, and
 * the catalog RecyclerView. A subclass passes in what mapBindings found and implements
 * setViewModel; getViewModel returns the stored field.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.databinding.NetworkErrorItemBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomSearchBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.overlay.Overlay;
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogViewModel;

public abstract class CatalogActivityDataBinding extends ViewDataBinding {
    @Bindable
    public CatalogViewModel mViewModel;
    @NonNull
    public final ToolbarCustomSearchBinding toolbarBinding;
    @NonNull
    public final Loading loadingView;
    @NonNull
    public final NetworkErrorItemBinding networkErrorBinding;
    @NonNull
    public final Overlay overlayView;
    @NonNull
    public final RecyclerView catalogRecycler;

    /**
     * Two of the arguments are bindings of included layouts rather than views, and the subclass
     * must register them as contained bindings.
     */
    public CatalogActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , ToolbarCustomSearchBinding toolbarBinding
       , Loading loadingView
       , NetworkErrorItemBinding networkErrorBinding
       , Overlay overlayView
       , RecyclerView catalogRecycler
       ) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.toolbarBinding = toolbarBinding;
                    this.loadingView = loadingView;
                    this.networkErrorBinding = networkErrorBinding;
                    this.overlayView = overlayView;
                    this.catalogRecycler = catalogRecycler;
                }
    /**
     * The implementation stores the model and schedules a rebind that reads the loading flag
     * again.
     */
    public abstract void setViewModel(@Nullable CatalogViewModel ViewModel);

    

    @Nullable
    public CatalogViewModel getViewModel() {
      return mViewModel;
    }
}
