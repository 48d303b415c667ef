/*
 * Declares the typed view references and the single bindable macro model for the macro ingredient
 * row, and leaves setMacroModel to a subclass. The inflate methods go through
 * ViewDataBinding.inflateInternal with the freestyle_dispenser_ingredient_macro layout, which
 * yields the concrete binding with its views already passed to this constructor.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;

public abstract class FreestyleIngredientMacroBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout ingredientAvailableLayout;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final FCTextView label;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView valueText;

  @NonNull
  public final ConstraintLayout otherLayout;

  /**
   * Read back by getMacroModel; it stays null until a subclass setter assigns it.
   */
  @Bindable
  public DispenserIngredientsModel.DispenserIngredientsMacroModel mMacroModel;

  /**
   * Only stores the views it is given; the subclass decides which inflated view fills each
   * parameter.
   */
  public FreestyleIngredientMacroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ConstraintLayout ingredientAvailableLayout, ImageView cartIcon,
      FCTextView label, ConstraintLayout rootLayout, FCTextView valueText,
      ConstraintLayout otherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ingredientAvailableLayout = ingredientAvailableLayout;
    this.cartIcon = cartIcon;
    this.label = label;
    this.rootLayout = rootLayout;
    this.valueText = valueText;
    this.otherLayout = otherLayout;
  }

  public abstract void setMacroModel(@Nullable DispenserIngredientsModel.DispenserIngredientsMacroModel macroModel);

  @NonNull
  public static FreestyleIngredientMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot are passed through unchanged
    // to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreestyleIngredientMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated, and its views must match the fields declared
    // above.
    return ViewDataBinding.<FreestyleIngredientMacroBinding>inflateInternal(inflater, R.layout.freestyle_dispenser_ingredient_macro, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public DispenserIngredientsModel.DispenserIngredientsMacroModel getMacroModel() {
    return mMacroModel;
  }
}
