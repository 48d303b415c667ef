/*
 * Binds the delivery-notes dialog layout to a dialog, an order-details view model and a message
 * resource id, and closes the dialog when the close icon is tapped. The constructor finds the
 * views, creates the click callback and calls invalidateAll. Each setter records a dirty bit and
 * schedules a rebind, and executeBindings then applies only the work whose bits are set. The click
 * handler reads the stored dialog at tap time, so a dialog set after binding still takes effect
 * without a rebind.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

/**
 * Implements the generated OnClickListener.Listener so that the close-icon callback created in the
 * constructor calls back into onClicked.
 */
public class McDialogDeliveryNotesBindingImpl extends McDialogDeliveryNotesBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 0 to 2 are not listed here, so they are the views found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 3);
        sViewsWithIds.put(R.id.backgroundView, 4);
        sViewsWithIds.put(R.id.order_detail_delivery_notes, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
        sViewsWithIds.put(R.id.delivery_notes_text, 7);
        sViewsWithIds.put(R.id.dividerView_bottom, 8);
        sViewsWithIds.put(R.id.btn_delivery_notes_save, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mboundView2;
    /**
     * Created once in the constructor with source id 1 and attached to the close icon by the first
     * executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public McDialogDeliveryNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the three tagged views and the seven id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public McDialogDeliveryNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[9]
            , (android.view.View) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCEditText) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings attaches the click listener and
        // applies the counter length.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh. Assigning rather than OR-ing drops any bits
                // already pending, because the full pass covers them.
                mDirtyFlags = 0x8L;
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
        // Variable ids come from the generated BR table: 11 for dialog, 81 for viewModel and 35
        // for messageResId. Any other id leaves the binding unchanged and returns false.
        if (11 == variableId) {
            setDialog((androidx.appcompat.app.AlertDialog) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel) variable);
        }
        else if (35 == variableId) {
            setMessageResId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable androidx.appcompat.app.AlertDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings never tests it. The dialog is only read inside
            // onClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel ViewModel) {
        // Only the field is stored. No dirty bit is set and no rebind is requested, so changing
        // the view model alone triggers no view work.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setMessageResId(@Nullable java.lang.Integer MessageResId) {
        this.mMessageResId = MessageResId;
        synchronized(this) {
            // Bit 0x4 is in the 0xc mask tested by executeBindings. For example, with flags 0x4,
            // 0x4 & 0xc = 0x4, so the counter is set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer messageResId = mMessageResId;
        int androidxDatabindingViewDataBindingSafeUnboxMessageResId = 0;

        // 0xc covers the message-id bit 0x4 and the full-refresh bit 0x8. safeUnbox turns a null
        // Integer into 0.
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(messageResId)
                androidxDatabindingViewDataBindingSafeUnboxMessageResId = androidx.databinding.ViewDataBinding.safeUnbox(messageResId);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setCounterMaxLength(androidxDatabindingViewDataBindingSafeUnboxMessageResId);
        }
        // The listener is attached only on a full refresh, because the callback object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        androidx.appcompat.app.AlertDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // A null dialog makes the tap do nothing. sourceId is ignored because this binding creates
        // only one callback.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
