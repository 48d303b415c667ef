/*
 * Binds the ingredient-not-found help layout to its views. A static table maps view ids to slots
 * in the array that mapBindings fills, and the second constructor passes those slots to the base
 * class. No expressions are bound, so the dirty-flag cycle only tracks whether a rebind is
 * pending: invalidateAll marks it, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. The not-found model is kept for the getter and is not read during a
 * pass.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FreestyleIngredientNotFoundBindingImpl extends FreestyleIngredientNotFoundBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 8, and slot 0 is the root container. That is why
        // mapBindings is asked for 9 slots, and why the constructor reads indices 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ingredientHelpImage, 1);
        sViewsWithIds.put(R.id.ingredientTroubleConnectingTextView, 2);
        sViewsWithIds.put(R.id.bullet2, 3);
        sViewsWithIds.put(R.id.ingredientDispenserPoweredTextView, 4);
        sViewsWithIds.put(R.id.bullet3, 5);
        sViewsWithIds.put(R.id.ingredientClosingAppTextView, 6);
        sViewsWithIds.put(R.id.ingredientStillHavingTroubleTextView, 7);
        sViewsWithIds.put(R.id.ingredientTroubleshootingTipsTextView, 8);
    }

    public FreestyleIngredientNotFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FreestyleIngredientNotFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. None exist, so onFieldChange has nothing
        // to react to and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            );
        // Clears the container's view tag before setRootTag records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout invalidation bit. There is no per-variable bit,
                // because setNotFoundModel sets no flag.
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
        // 37 is the id this binding accepts for its single variable. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (37 == variableId) {
            setNotFoundModel((com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsNotFoundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotFoundModel(@Nullable com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsNotFoundModel NotFoundModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // are not refreshed by this call.
        this.mNotFoundModel = NotFoundModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the pending state, and hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
