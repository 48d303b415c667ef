/*
 * Declares the views of the freestyle fragment layout: two recycler views, a swipe refresh layout,
 * containers, a bottom navigation view, a text view and a loading view. It also holds bindings for
 * the included toolbar and empty-equipment layouts and the view model bound to them. The concrete
 * subclass fills these fields from the mapped views and implements setViewModel, whose LiveData
 * values drive which parts are visible.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView;
import com.sydenex.android.cep.databinding.EquipmentEmptyBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleViewModel;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;

public abstract class FreestyleFragmentBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public FreestyleViewModel viewModel;
    @NonNull
    public final EquipmentEmptyBinding equipmentEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView outletList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout equipmentFreestyleOutletParent;
    @NonNull
    public final MCBottomNavigationView bottomNavigationView;
    @NonNull
    public final FCTextView emptyTitleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView freestyleList;
    @NonNull
    public final ToolbarCustomMyCokeBinding toolbar;
    @NonNull
    public final Loading loading;

    /**
     * The parameter order differs from the field order, and bottomNavigation is stored in
     * bottomNavigationView. Subclasses must pass the views in this parameter order.
     */
    public FreestyleFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.sydenex.android.cep.databinding.EquipmentEmptyBinding equipmentEmpty,
        androidx.recyclerview.widget.RecyclerView outletList,
        androidx.constraintlayout.widget.ConstraintLayout equipmentFreestyleOutletParent,
        SwipeRefreshLayout refreshLayout,
        MCBottomNavigationView bottomNavigation, FCTextView emptyTitleText,
        androidx.recyclerview.widget.RecyclerView freestyleList,
        com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding toolbar,
        Loading loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.equipmentEmpty = equipmentEmpty;
        this.outletList = outletList;
        this.equipmentFreestyleOutletParent = equipmentFreestyleOutletParent;
        this.refreshLayout = refreshLayout;
        this.bottomNavigationView = bottomNavigation;
        this.emptyTitleText = emptyTitleText;
        this.freestyleList = freestyleList;
        this.toolbar = toolbar;
        this.loading = loading;
    }

    /**
     * The subclass implements this to store the model, mark it changed and request a rebind. Null
     * is accepted and leaves both state flags false, so the affected views are GONE.
     */
    public abstract void setViewModel(@Nullable FreestyleViewModel ViewModel);

    @Nullable
    public FreestyleViewModel getViewModel() {
      return viewModel;
    }
}
