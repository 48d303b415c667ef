/*
 * Declares the views of pair-dispenser step 4: a CameraX preview, four plain overlay views, a
 * loading indicator, a toolbar binding and the root layout. All are final fields set once in the
 * constructor, alongside a bindable view model. PairDispenserStep4FragmentBindingImpl fills these
 * fields and, unlike the other steps, drives loading's visibility from the model.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep4ViewModel;

public abstract class PairDispenserStep4FragmentBinding extends ViewDataBinding {

    @NonNull
    public final View bottomViewOverlay;

    @NonNull
    public final View footerViewOverlay;

    /**
     * Its visibility is set by the subclass's executeBindings from viewModel.isPairingStarted.
     */
    @NonNull
    public final Loading loading;

    @NonNull
    public final View middleViewOverlay;

    @NonNull
    public final ToolbarCustomMyCokeSmallSizeBinding toolbar;

    /**
     * The CameraX view that shows the camera feed.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topViewOverlay;

    /**
     * Read by the subclass on each binding pass to find the LiveData that controls loading.
     */
    @Bindable
    public PairDispenserStep4ViewModel viewModel;

    /**
     * Views arrive in this fixed order, and the subclass casts bindings slots to match it one by
     * one.
     */
    public PairDispenserStep4FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomViewOverlay
        , View footerViewOverlay
        , Loading loading
        , View middleViewOverlay
        , ToolbarCustomMyCokeSmallSizeBinding toolbar
        , PreviewView previewView
        , ConstraintLayout rootLayout
        , View topViewOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomViewOverlay = bottomViewOverlay;
        this.footerViewOverlay = footerViewOverlay;
        this.loading = loading;
        this.middleViewOverlay = middleViewOverlay;
        this.toolbar = toolbar;
        this.previewView = previewView;
        this.rootLayout = rootLayout;
        this.topViewOverlay = topViewOverlay;
    }
    /**
     * In the subclass, this method also marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PairDispenserStep4ViewModel viewModel);

    @Nullable
    public PairDispenserStep4ViewModel getViewModel() {
      return viewModel;
    }
}
