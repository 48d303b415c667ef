/*
 * Holds typed references to the views of the catalog header layout and the CatalogViewModel bound
 * to it, and leaves the binding logic to a subclass. Callers get an instance from inflate, which
 * inflates the header layout through the data binding library and returns the result typed as this
 * class. They then hand it a view model through setViewModel, and can read it back through
 * getViewModel.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.catalog.CatalogSignIn;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector;
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogViewModel;

public abstract class CatalogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final OutletSelector outletSelector;

  @NonNull
  public final View filterBackground;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final View filterButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group filterGroup;

  @NonNull
  public final AppCompatImageView chevronImage;

  @NonNull
  public final AppCompatImageView filterImage;

  @NonNull
  public final CatalogSignIn signInComponent;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final FCTextView badgeText;

  @NonNull
  public final FCTextView subtitleText;

  @NonNull
  public final FCTextView priceText;

  /**
   * Bindable, so the data binding library can observe it. A subclass writes it in setViewModel,
   * and getViewModel returns it unchanged, which is null before any view model is set.
   */
  @Bindable
  public CatalogViewModel mViewModel;

  /**
   * Each view argument is stored as-is in its matching final field. The int count tells the base
   * class how many observable slots the subclass will register.
   */
  public CatalogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutletSelector outletSelector, View filterBackground, View filterDivider, View filterButton,
      ConstraintLayout container, Group filterGroup, AppCompatImageView chevronImage,
      AppCompatImageView filterImage, CatalogSignIn signInComponent, FCTextView titleText,
      FCTextView badgeText, FCTextView subtitleText, FCTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outletSelector = outletSelector;
    this.filterBackground = filterBackground;
    this.filterDivider = filterDivider;
    this.filterButton = filterButton;
    this.container = container;
    this.filterGroup = filterGroup;
    this.chevronImage = chevronImage;
    this.filterImage = filterImage;
    this.signInComponent = signInComponent;
    this.titleText = titleText;
    this.badgeText = badgeText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

  /**
   * Uses the library's default binding component. attachToRoot keeps its usual LayoutInflater
   * meaning, so with a null root nothing is attached.
   */
  @NonNull
  public static CatalogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the header layout and returns the binding the data binding library creates for it,
   * cast to this type; the component argument is passed straight through to the library.
   */
  @NonNull
  @Deprecated
  public static CatalogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogHeaderBinding>inflateInternal(inflater, R.layout.mc_catalog_header, root, attachToRoot, component);
  }

  @Nullable
  public CatalogViewModel getViewModel() {
    return mViewModel;
  }
}
