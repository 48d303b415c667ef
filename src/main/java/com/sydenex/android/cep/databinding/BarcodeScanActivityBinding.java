/*
 * Declares the typed handle to the barcode scan screen: its views as final fields, an included
 * toolbar binding, and a bindable view model field that the subclass writes and this class reads
 * back. Static inflate methods build the layout and return the binding, after which the screen
 * sets the view model through setViewModel. All view fields are set once in the constructor and
 * never change.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanViewModel;

/**
 * Binding for the barcode scan screen: toolbar, camera preview, the three overlay bands around the
 * scan window and the loading overlay, with the screen's view model as variable.
 */
public abstract class BarcodeScanActivityBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through this
   * field.
   */
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View topViewOverlay;

  @NonNull
  public final View middleViewOverlay;

  @NonNull
  public final View bottomViewOverlay;

  @NonNull
  public final Loading loading;

  /**
   * Written by setViewModel in the subclass, which also marks the binding dirty; getViewModel
   * returns null until then.
   */
  @Bindable
  protected BarcodeScanViewModel mViewModel;

  protected BarcodeScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomMyCokeBinding toolbar,
      PreviewView previewView,
      View topViewOverlay,
      View middleViewOverlay,
      View bottomViewOverlay,
      Loading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.previewView = previewView;
    this.topViewOverlay = topViewOverlay;
    this.middleViewOverlay = middleViewOverlay;
    this.bottomViewOverlay = bottomViewOverlay;
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable BarcodeScanViewModel viewModel);

  @Nullable
  public BarcodeScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BarcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component; the four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_barcode_scan; with attachToRoot true, LayoutInflater also adds the view to
    // root.
    return ViewDataBinding.<BarcodeScanActivityBinding>inflateInternal(inflater, R.layout.activity_barcode_scan, root, attachToRoot, component);
  }
}
