/*
 * Wires the PO-number dialog layout to a dialog and a view model, and makes its close image
 * dismiss that dialog. The constructor maps the views into a nine-slot array, creates a single
 * click callback and marks the binding fully dirty. executeBindings only has to attach the click
 * listener on a full refresh, since no view takes a value from the variables. The dialog is read
 * when the tap happens, not when the binding runs.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class McDialogPoNumberBindingImpl extends McDialogPoNumberBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 come from these ids. Slot 0, the root, and slot 1, the close image, are
        // found through their layout tags.
        sViewsWithIds.put(R.id.containerView, 2);
        sViewsWithIds.put(R.id.backgroundView, 3);
        sViewsWithIds.put(R.id.order_detail_po_number, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.poNumberText, 6);
        sViewsWithIds.put(R.id.labelNoSpecialChar, 7);
        sViewsWithIds.put(R.id.btn_po_number_save, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its source id is 1. It is attached to closeImageView during a full-refresh pass of
     * executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public McDialogPoNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the close image and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public McDialogPoNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCEditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate the close image.
        this.closeImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings attaches the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this binding 0x4 means a full refresh, while 0x2 is the dialog bit. The bit
                // layout differs from the delivery-notes binding.
                mDirtyFlags = 0x4L;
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
        // 81 is the view-model id and 11 is the dialog id in the generated BR table. Unknown ids
        // return false.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel) variable);
        }
        else if (11 == variableId) {
            setDialog((androidx.appcompat.app.AlertDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel ViewModel) {
        // Only the field is stored. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setDialog(@Nullable androidx.appcompat.app.AlertDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings only tests 0x4, so a new dialog triggers no
            // view work. onClicked reads mDialog directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // The flags are read and reset atomically, so bits set by a concurrent setter are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only when the full-refresh bit 0x4 is
            // set, as it is after construction or invalidateAll.
            this.closeImageView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        androidx.appcompat.app.AlertDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // A tap with no dialog set does nothing. With a dialog set, the tap dismisses it.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
