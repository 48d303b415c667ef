/*
 * Declares the footer layout's root and divider views plus its view-model property, and inflates
 * that layout into a typed binding. The three-argument inflate uses the default binding component.
 * The deprecated four-argument overload lets the caller supply one. Both reach inflateInternal
 * with mc_catalog_footer and cast the result to this type.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogViewModel;

public abstract class CatalogFooterBinding extends ViewDataBinding {
    @Bindable
    public CatalogViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View footerDivider;

    /**
     * rootLayout receives the layout's own root view from slot 0, and footerDivider the one other
     * bound view.
     */
    public CatalogFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , ConstraintLayout rootLayout
       , View footerDivider
       ) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.rootLayout = rootLayout;
                    this.footerDivider = footerDivider;
                }
    @NonNull
    public static CatalogFooterBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot){
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    @NonNull
    public static CatalogFooterBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable Object component){
            // The cast relies on the mc_catalog_footer layout producing a binding of this type.
            return (CatalogFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mc_catalog_footer, root, attachToRoot, component);
        }
    public abstract void setViewModel(@Nullable CatalogViewModel ViewModel);

    

    @Nullable
    public CatalogViewModel getViewModel() {
      return mViewModel;
    }
}
