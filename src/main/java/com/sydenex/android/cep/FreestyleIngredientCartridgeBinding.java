package com.sydenex.android.cep;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;

/**
 * Views of the freestyle_dispenser_ingredient_cartridge layout, plus three bindable variables:
 * cartridge, cartridgeId and ingredientIds. Each variable is changed through its own abstract
 * setter, so that a rebind is scheduled.
 */
public abstract class FreestyleIngredientCartridgeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView cartridgeTitle;
    @Bindable
    public DispenserIngredientsModel.DispenserIngredientsCartridgeModel cartridge;
    /**
     * Primitive, so it reads 0 until setCartridgeId is called and cannot express "no id".
     */
    @Bindable
    public long cartridgeId;
    /**
     * Nullable, since setIngredientIds accepts null.
     */
    @Bindable
    public java.util.List<java.lang.Integer> ingredientIds;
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
     * Ten plain View dividers. Their field order matches the constructor's divider arguments one
     * for one.
     */
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View dividerSecond;
    @NonNull
    public final android.view.View dividerThird;
    @NonNull
    public final android.view.View dividerFourth;
    @NonNull
    public final android.view.View dividerFifth;
    @NonNull
    public final android.view.View dividerSixth;
    @NonNull
    public final android.view.View dividerSeventh;
    @NonNull
    public final android.view.View dividerEighth;
    @NonNull
    public final android.view.View dividerNinth;
    @NonNull
    public final android.view.View dividerTenth;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsNote;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientName;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsStatus;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView quantityValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cartridgeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cartridgeRoot;

    /**
     * Arguments map to fields purely by position. Nine FCTextViews, six ConstraintLayouts and ten
     * plain Views share types, so a swapped pair compiles silently and binds the wrong view.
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
        android.view.View divider, android.view.View dividerSecond, android.view.View dividerThird,
        android.view.View dividerFourth, android.view.View dividerFifth,
        android.view.View dividerSixth, android.view.View dividerSeventh,
        android.view.View divider8, android.view.View divider9, android.view.View divider10,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsNote,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientName,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView ingredientsStatus,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView quantityValue,
        androidx.appcompat.widget.AppCompatImageView cartridgeIcon,
        androidx.constraintlayout.widget.ConstraintLayout cartridgeRoot) {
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
        this.divider = divider;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.dividerSixth = dividerSixth;
        this.dividerSeventh = dividerSeventh;
        // divider8, divider9 and divider10 are stored as dividerEighth, dividerNinth and
        // dividerTenth.
        this.dividerEighth = divider8;
        this.dividerNinth = divider9;
        this.dividerTenth = divider10;
        this.ingredientsNote = ingredientsNote;
        this.ingredientName = ingredientName;
        this.ingredientsStatus = ingredientsStatus;
        this.quantityValue = quantityValue;
        this.cartridgeIcon = cartridgeIcon;
        this.cartridgeRoot = cartridgeRoot;
    }

    public abstract void setCartridge(@Nullable DispenserIngredientsModel.DispenserIngredientsCartridgeModel Cartridge);

    /**
     * Takes a primitive, so there is no way to reset the id to an unset state.
     */
    public abstract void setCartridgeId(long CartridgeId);

    public abstract void setIngredientIds(@Nullable java.util.List<java.lang.Integer> IngredientIds);

    @NonNull
    public static FreestyleIngredientCartridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FreestyleIngredientCartridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates freestyle_dispenser_ingredient_cartridge. root and attachToRoot keep their
        // usual LayoutInflater meaning.
        return androidx.databinding.ViewDataBinding.<FreestyleIngredientCartridgeBinding>inflateInternal(inflater, com.sydenex.android.cep.R.layout.freestyle_dispenser_ingredient_cartridge, root, attachToRoot, component);
    }
}
