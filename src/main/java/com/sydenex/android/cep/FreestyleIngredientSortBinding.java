/*
 * Declares the view handles and the bindable sort model for the ingredient sort header, and leaves
 * setSortModel to a subclass that reacts to a new model. The static inflate methods are the entry
 * point. The three-argument form supplies the default binding component and delegates to the
 * four-argument form, which inflates the sort layout through inflateInternal and returns the
 * concrete binding. Callers then assign a model and let the binding push its values into the
 * views.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;

public abstract class FreestyleIngredientSortBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FCTextView firstTextView;

  @NonNull
  public final FCTextView secondTextView;

  @NonNull
  public final FCTextView thirdTextView;

  /**
   * Holds the current model. It is null until a model is assigned, and getSortModel returns it
   * unchanged.
   */
  @Bindable
  public DispenserIngredientsModel.DispenserIngredientsSortModel mSortModel;

  /**
   * The views arrive already resolved and cast by the subclass constructor. Because the fields are
   * final, they stay fixed for the binding's lifetime.
   */
  public FreestyleIngredientSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, AppCompatImageView imageView, FCTextView firstTextView,
      FCTextView secondTextView, FCTextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  public abstract void setSortModel(
      @Nullable DispenserIngredientsModel.DispenserIngredientsSortModel sortModel);

  @NonNull
  public static FreestyleIngredientSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating keeps a single inflation path, and the component comes from DataBindingUtil's
    // global default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreestyleIngredientSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the sort layout and returns the binding created for it, typed here
    // as this class.
    return ViewDataBinding.<FreestyleIngredientSortBinding>inflateInternal(inflater, R.layout.freestyle_dispenser_ingredient_sort, root, attachToRoot, component);
  }

  @Nullable
  public DispenserIngredientsModel.DispenserIngredientsSortModel getSortModel() {
    return mSortModel;
  }
}
