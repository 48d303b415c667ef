/*
 * Binds the first pair-dispenser step layout. It locates the root, the image, two texts, two
 * buttons and the included toolbar by id, and hands them to the base class. The layout binds no
 * expressions, so executeBindings only clears the dirty flags, and the view model is stored but
 * never read into a view.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep1ViewModel;

public class PairDispenserStep1FragmentBindingImpl extends PairDispenserStep1FragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 come from ids and slot 0 is the ConstraintLayout root located by its
        // binding tag, seven slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pairDispenserStep1Toolbar, 1);
        sViewsWithIds.put(R.id.pairDispenserStep1Image, 2);
        sViewsWithIds.put(R.id.pairDispenserStep1LogInDispenserText, 3);
        sViewsWithIds.put(R.id.pairDispenserStep1LogInCocaColaText, 4);
        sViewsWithIds.put(R.id.pairDispenserNextStepButton, 5);
        sViewsWithIds.put(R.id.pairDispenserSkipScanButton, 6);
    }

    public PairDispenserStep1FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PairDispenserStep1FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot is turned into its binding by calling bind on the view in slot 1, or
        // passed as null when mapBindings found no view there; the other slots are cast straight
        // to their view types.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , bindings[1] != null ? com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets, and executeBindings clears it without
                // updating any view.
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
        if (81 == variableId) {
            setViewModel((PairDispenserStep1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only: no dirty bit, no property notification and no rebind follow, in line
     * with executeBindings having nothing to refresh.
     */
    @Override
    public void setViewModel(@Nullable PairDispenserStep1ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
