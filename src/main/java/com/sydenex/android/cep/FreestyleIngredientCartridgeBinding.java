/*
 * Declares the view references and bound variables for the
 * freestyle_dispenser_ingredient_cartridge layout. The views are text views, constraint
 * containers, a guideline, an icon and ten bar segment views. The bound variables are a cartridge
 * model, a numeric cartridge id and a list of ingredient ids. The constructor stores each view it
 * is given, the concrete binding implements the three setters, and the getters return whatever was
 * last stored. The static inflate methods build the layout and return its binding.
 */
package com.sydenex.android.cep;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;

public abstract class FreestyleIngredientCartridgeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView cartridgeTitle;
    /**
     * Stays null until setCartridge is called. getCartridge returns this same reference.
     */
    @Bindable
    public DispenserIngredientsModel.DispenserIngredientsCartridgeModel mCartridge;
    /**
     * Because this is a primitive, it reads 0 before setCartridgeId is called and can never be
     * null.
     */
    @Bindable
    public long mCartridgeId;
    /**
     * Stays null until set. getIngredientIds returns this field itself, so changes made to the
     * returned list show up here.
     */
    @Bindable
    public java.util.List<java.lang.Integer> mIngredientIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cartridgeContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cartridgeDetailsContainer;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView cartridgeSubtitle;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView cartridgeValue;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ingredientsContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ingredientsHeader;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ingredientsList;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsCount;
    /**
     * The ten bar segments of the fill gauge, in order.
     */
    @NonNull
    public final android.view.View barSegment0;
    @NonNull
    public final android.view.View barSegment1;
    @NonNull
    public final android.view.View barSegment2;
    @NonNull
    public final android.view.View barSegment3;
    @NonNull
    public final android.view.View barSegment4;
    @NonNull
    public final android.view.View barSegment5;
    @NonNull
    public final android.view.View barSegment6;
    @NonNull
    public final android.view.View barSegment7;
    @NonNull
    public final android.view.View barSegment8;
    /**
     * There is no array of the segments, so code that fills the bar by index must address each of
     * the ten fields by name.
     */
    @NonNull
    public final android.view.View barSegment9;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView addToCartHolderText;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView holderText;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView statusText;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView timeRemainingText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cartridgeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cartridgeRoot;

    /**
     * Stores each view parameter unchanged in the field of the same name. A concrete binding must
     * pass the views in exactly this order, with the ten bar segments in the middle from 0 to 9.
     */
    public FreestyleIngredientCartridgeBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, com.sydenex.android.cep.base.infrastructure.components.FCTextView cartridgeTitle,
        androidx.constraintlayout.widget.ConstraintLayout cartridgeContainer,
        androidx.constraintlayout.widget.ConstraintLayout cartridgeDetailsContainer,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView cartridgeSubtitle,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView cartridgeValue,
        androidx.constraintlayout.widget.Guideline guideline,
        androidx.constraintlayout.widget.ConstraintLayout ingredientsContainer,
        androidx.constraintlayout.widget.ConstraintLayout ingredientsHeader,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsTitle,
        androidx.constraintlayout.widget.ConstraintLayout ingredientsList,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsCount,
        android.view.View barSegment0, android.view.View barSegment1, android.view.View barSegment2,
        android.view.View barSegment3, android.view.View barSegment4,
        android.view.View barSegment5, android.view.View barSegment6,
        android.view.View barSegment7, android.view.View barSegment8, android.view.View barSegment9,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView addToCartHolderText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView holderText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView statusText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView timeRemainingText,
        androidx.appcompat.widget.AppCompatImageView cartridgeIcon,
        androidx.constraintlayout.widget.ConstraintLayout cartridgeRoot) {
        // super records the binding component, the root view and the observed-field count before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartridgeTitle = cartridgeTitle;
        this.cartridgeContainer = cartridgeContainer;
        this.cartridgeDetailsContainer = cartridgeDetailsContainer;
        this.cartridgeSubtitle = cartridgeSubtitle;
        this.cartridgeValue = cartridgeValue;
        this.guideline = guideline;
        this.ingredientsContainer = ingredientsContainer;
        this.ingredientsHeader = ingredientsHeader;
        this.ingredientsTitle = ingredientsTitle;
        this.ingredientsList = ingredientsList;
        this.ingredientsCount = ingredientsCount;
        this.barSegment0 = barSegment0;
        this.barSegment1 = barSegment1;
        this.barSegment2 = barSegment2;
        this.barSegment3 = barSegment3;
        this.barSegment4 = barSegment4;
        this.barSegment5 = barSegment5;
        this.barSegment6 = barSegment6;
        this.barSegment7 = barSegment7;
        this.barSegment8 = barSegment8;
        this.barSegment9 = barSegment9;
        this.addToCartHolderText = addToCartHolderText;
        this.holderText = holderText;
        this.statusText = statusText;
        this.timeRemainingText = timeRemainingText;
        this.cartridgeIcon = cartridgeIcon;
        this.cartridgeRoot = cartridgeRoot;
    }

    /**
     * The concrete binding implements this setter. Null is accepted.
     */
    public abstract void setCartridge(@Nullable DispenserIngredientsModel.DispenserIngredientsCartridgeModel Cartridge);

    /**
     * Takes a primitive long, so there is no null id. The field reads 0 until this is first
     * called.
     */
    public abstract void setCartridgeId(long CartridgeId);

    /**
     * The concrete binding implements this setter. Null is accepted, and getIngredientIds then
     * returns null.
     */
    public abstract void setIngredientIds(@Nullable java.util.List<java.lang.Integer> IngredientIds);

    @NonNull
    public static FreestyleIngredientCartridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component that DataBindingUtil holds; otherwise it behaves the same
        // as the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FreestyleIngredientCartridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the layout's binding cast to this class.
        return androidx.databinding.ViewDataBinding.<FreestyleIngredientCartridgeBinding>inflateInternal(inflater, com.sydenex.android.cep.R.layout.freestyle_dispenser_ingredient_cartridge, root, attachToRoot, component);
    }

    @Nullable
    public DispenserIngredientsModel.DispenserIngredientsCartridgeModel getCartridge() {
      return mCartridge;
    }

        /**
         * Returns 0 until setCartridgeId has stored a value.
         */
        public long getCartridgeId() {
      return mCartridgeId;
    }

    @Nullable
    public java.util.List<java.lang.Integer> getIngredientIds() {
      return mIngredientIds;
    }
}
