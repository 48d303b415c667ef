package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel;

/**
 * Binds the network error item. It has no observed fields and no expressions, so binding only
 * clears flags.
 */
public class NetworkErrorItemBindingImpl extends NetworkErrorItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 0x2 (full invalidation) is used. The initial -1 reports work as pending until the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, and these four ids fill slots 1 to 4. The retry button is found
        // through the alert_dialog_Retry id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.network_error_image, 1);
        sViewsWithIds.put(R.id.network_error_title, 2);
        sViewsWithIds.put(R.id.network_error_description, 3);
        sViewsWithIds.put(R.id.alert_dialog_Retry, 4);
    }

    public NetworkErrorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot plus one (4 + 1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // @param parentView Is the root View of the xml file.
    public NetworkErrorItemBindingImpl(DataBindingComponent bindingComponent, View parentView, Object[] viewsInFile) {
        // Local field count 0: nothing is observed, which is why onFieldChange handles no ids.
        super(bindingComponent, parentView, 0, (FCButton) viewsInFile[4], (FCTextView) viewsInFile[3], (AppCompatImageView) viewsInFile[1],
                (ConstraintLayout) viewsInFile[0], (FCTextView) viewsInFile[2]);
        // initialize components
        this.rootLayout.setTag(null);
        setRootTag(parentView);
        invalidateAll();
    }

    /**
     * Invalidates flag and notifies that there are new changes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Schedules a bind that has nothing to set, so the only effect is clearing this flag.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if the flag is set or a child is invalidated.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles field change. The registered callback is called when
     * the variable is set or after inflation.
     * @return true if the variable is used and the UI may need to be invalidated.
     * False to propagate the change to parent binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 81 is the only variable accepted, and it is routed to setOrderViewModel.
            case 81:
                setOrderViewModel((OrderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderViewModel(@Nullable OrderViewModel orderViewModel) {
        // Only stores the reference. No rebind is requested.
        this.mOrderViewModel = orderViewModel;
    }
}
