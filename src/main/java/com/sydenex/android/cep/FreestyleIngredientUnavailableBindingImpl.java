/*
 * Fills an unavailable-ingredient row from its model: name, holder text, add-to-cart flag, text,
 * colour and opacity. Two dirty bits share mDirtyFlags under the object lock: setUnavailableModel
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes both and, if either is set, reads the
 * model once and derives visibilities and a title margin from the add-to-cart flag. It then writes
 * texts, visibilities, alpha and a background tint into the views. One bound text view exists only
 * in this class and is held in tintedTextView.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class FreestyleIngredientUnavailableBindingImpl extends FreestyleIngredientUnavailableBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 6 to 9. With slots 0 to 5 used by the constructor, that makes the 10
        // slots mapBindings allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cartridge_left_layout, 6);
        sViewsWithIds.put(R.id.iv_cart, 7);
        sViewsWithIds.put(R.id.add_to_cart, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
    }
    /**
     * Slot 5 is bound but has no field on the base class, so this class keeps it. It shows the
     * model's text with the model's colour as background tint.
     */
    @NonNull
    public final FCTextView tintedTextView;

    public FreestyleIngredientUnavailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FreestyleIngredientUnavailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.cartridgeLeftLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.priceTextView.setTag(null);
        // Read from slot 5 after the super call, because the base constructor takes no parameter
        // for it.
        this.tintedTextView = (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5];
        this.tintedTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 clears a pending 0x1. executeBindings handles both through the 0x3
                // mask, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Other ids return false and leave the model unchanged.
        if (37 == variableId) {
            setUnavailableModel((com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsUnavailableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnavailableModel(@Nullable com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsUnavailableModel UnavailableModel) {
        // The field is written first, then bit 0x1 is set and a rebind requested, so the next pass
        // reads the new model.
        this.mUnavailableModel = UnavailableModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock. A model set during this pass sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String unavailableModelTextAndUnavailableModelAddToCart = null;
        java.lang.String unavailableModelUnavailableName = null;
        int cartridgeLeftLayoutVisibilityAndroidViewViewGONEUnavailableModelAddToCartViewGONE = 0;
        float titleTextViewAndroidDimenMargin6AddToCart = 0f;
        int priceTextViewVisibility = 0;
        boolean unavailableModelAddToCart = false;
        java.lang.String unavailableModelText = null;
        int unavailableModelTint = 0;
        float unavailableModelOpacity = 0f;
        // One snapshot of the model serves the whole pass.
        com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsUnavailableModel unavailableModel = mUnavailableModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults. Texts are null, addToCart is false, tint is 0,
                // and opacity is 0f, which makes the four text views fully transparent.
                if (unavailableModel != null) {
                    // read unavailableModel.holder
                    unavailableModelTextAndUnavailableModelAddToCart = unavailableModel.getHolder();
                    // read unavailableModel.addToCart
                    unavailableModelAddToCart = unavailableModel.getAddToCart();
                    // read unavailableModel.name
                    unavailableModelUnavailableName = unavailableModel.getName();
                    // read unavailableModel.color
                    unavailableModelTint = unavailableModel.getColor();
                    // read unavailableModel.text
                    unavailableModelText = unavailableModel.getText();
                    // read unavailableModel.opacity
                    unavailableModelOpacity = unavailableModel.getOpacity();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(unavailableModelAddToCart) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }



                // With addToCart true, the cartridge layout and price are VISIBLE, the subtitle is
                // GONE and the title margin comes from margin_4. With addToCart false, the
                // cartridge layout and price are GONE, the subtitle is VISIBLE and the margin is
                // margin_6.
                cartridgeLeftLayoutVisibilityAndroidViewViewGONEUnavailableModelAddToCartViewGONE = ((unavailableModelAddToCart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                titleTextViewAndroidDimenMargin6AddToCart = (unavailableModelAddToCart) ? (this.titleTextView.getResources().getDimension(R.dimen.margin_4)) : (this.titleTextView.getResources().getDimension(R.dimen.margin_6));
                priceTextViewVisibility = ((unavailableModelAddToCart) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.cartridgeLeftLayout.setVisibility(cartridgeLeftLayoutVisibilityAndroidViewViewGONEUnavailableModelAddToCartViewGONE);
                ViewUtils.setMargin(this.titleTextView, titleTextViewAndroidDimenMargin6AddToCart);
                TextViewBindingAdapter.setText(this.titleTextView, unavailableModelUnavailableName);
                // Subtitle and price both receive the holder string, and their visibilities are
                // opposite, so exactly one of them shows it.
                TextViewBindingAdapter.setText(this.subtitleTextView, unavailableModelTextAndUnavailableModelAddToCart);
                this.subtitleTextView.setVisibility(priceTextViewVisibility);
                TextViewBindingAdapter.setText(this.priceTextView, unavailableModelTextAndUnavailableModelAddToCart);
                // The price reuses the cartridge layout's visibility value, so the two appear and
                // disappear together.
                this.priceTextView.setVisibility(cartridgeLeftLayoutVisibilityAndroidViewViewGONEUnavailableModelAddToCartViewGONE);
                TextViewBindingAdapter.setText(this.tintedTextView, unavailableModelText);

                // Alpha applies only to the four text views and only on SDK 11 or higher. The cart
                // image and add-to-cart text keep their own alpha.
                if(getBuildSdkInt() >= 11) { this.titleTextView.setAlpha(unavailableModelOpacity);
                this.subtitleTextView.setAlpha(unavailableModelOpacity);
                this.priceTextView.setAlpha(unavailableModelOpacity);
                this.tintedTextView.setAlpha(unavailableModelOpacity);

                }
            // setBackgroundTintList exists from API 21, so older builds skip the tint. A null
            // model gives colour 0, which convertColorToColorStateList wraps as a single-colour
            // list.
            if (getBuildSdkInt() >= 21) {

                    this.tintedTextView.setBackgroundTintList(Converters.convertColorToColorStateList(unavailableModelTint));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
