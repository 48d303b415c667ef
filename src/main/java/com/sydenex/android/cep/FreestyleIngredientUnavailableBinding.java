/*
 * Declares the view handles and the bindable model for an unavailable-ingredient row: title,
 * subtitle and price texts, a cart image, an add-to-cart text, and the layouts that group them. A
 * subclass supplies setUnavailableModel and fills the views from the model, while this class only
 * keeps the references. The static inflate pair inflates the unavailable-ingredient layout. The
 * three-argument form passes the default binding component to the deprecated four-argument one,
 * which returns the concrete binding typed as this class.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;

public abstract class FreestyleIngredientUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView addToCartTextView;

  @NonNull
  public final ConstraintLayout cartridgeLeftLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView titleTextView;

  @NonNull
  public final FCTextView subtitleTextView;

  @NonNull
  public final FCTextView priceTextView;

  @NonNull
  public final AppCompatImageView cartImageView;

  /**
   * The current model, null until a setter runs. getUnavailableModel returns the same reference.
   */
  @Bindable
  public DispenserIngredientsModel.DispenserIngredientsUnavailableModel mUnavailableModel;

  /**
   * All nine views come from the subclass already cast, and this constructor only stores them.
   * Before that, the base class records the component, root and local field count.
   */
  public FreestyleIngredientUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView addToCartTextView, ConstraintLayout cartridgeLeftLayout,
      ConstraintLayout contentLayout, Guideline guideline, ConstraintLayout rootLayout,
      FCTextView titleTextView, FCTextView subtitleTextView, FCTextView priceTextView,
      AppCompatImageView cartImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartTextView = addToCartTextView;
    this.cartridgeLeftLayout = cartridgeLeftLayout;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.cartImageView = cartImageView;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views. The argument may
   * be null.
   */
  public abstract void setUnavailableModel(
      @Nullable DispenserIngredientsModel.DispenserIngredientsUnavailableModel unavailableModel);

  @NonNull
  public static FreestyleIngredientUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that do not pass one share the global
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreestyleIngredientUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the unavailable-ingredient layout and returns its binding cast to
    // this class.
    return ViewDataBinding.<FreestyleIngredientUnavailableBinding>inflateInternal(inflater, R.layout.freestyle_dispenser_ingredient_unavailable, root, attachToRoot, component);
  }

  @Nullable
  public DispenserIngredientsModel.DispenserIngredientsUnavailableModel getUnavailableModel() {
    return mUnavailableModel;
  }
}
