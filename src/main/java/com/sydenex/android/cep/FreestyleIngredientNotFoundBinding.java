/*
 * Declares the typed view references and the bindable not-found model for the ingredient-not-found
 * row; a subclass supplies setNotFoundModel and the actual view updates. The inflate methods build
 * the binding from the freestyle_dispenser_ingredient_not_found layout through
 * ViewDataBinding.inflateInternal. getNotFoundModel returns whatever the field currently holds.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;

public abstract class FreestyleIngredientNotFoundBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FCTextView titleText;

    @NonNull
    public final FCTextView subtitleText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final FCTextView firstMessageText;

    @NonNull
    public final FCTextView secondMessageText;

    @NonNull
    public final FCTextView thirdMessageText;

    @Bindable
    public DispenserIngredientsModel.DispenserIngredientsNotFoundModel mNotFoundModel;

    public FreestyleIngredientNotFoundBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                                                 ConstraintLayout container, FCTextView titleText, FCTextView subtitleText,
                                                 ImageView statusImage, FCTextView firstMessageText, FCTextView secondMessageText,
                                                 FCTextView thirdMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusImage = statusImage;
        this.firstMessageText = firstMessageText;
        this.secondMessageText = secondMessageText;
        this.thirdMessageText = thirdMessageText;
    }

    /**
     * Abstract; the concrete binding decides how the model reaches the views.
     */
    public abstract void setNotFoundModel(@Nullable DispenserIngredientsModel.DispenserIngredientsNotFoundModel notFoundModel);

    @NonNull
    public static FreestyleIngredientNotFoundBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without a custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FreestyleIngredientNotFoundBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id determines which layout is inflated. When attachToRoot is false, root only
        // supplies layout parameters, as in LayoutInflater.
        return ViewDataBinding.<FreestyleIngredientNotFoundBinding>inflateInternal(inflater, R.layout.freestyle_dispenser_ingredient_not_found, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public DispenserIngredientsModel.DispenserIngredientsNotFoundModel getNotFoundModel() {
      // Returns the field as it stands, so it may be null.
      return mNotFoundModel;
    }
}
