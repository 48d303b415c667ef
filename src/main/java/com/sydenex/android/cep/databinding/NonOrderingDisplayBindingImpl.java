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
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel;

/**
 * Binds the non-ordering display. It has no observed fields and no expressions.
 */
public class NonOrderingDisplayBindingImpl extends NonOrderingDisplayBinding {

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
        // Slot 0 is the root. The image and message views fill slots 1 and 2, so mapBindings needs
        // 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.nonOrderingtextmessage, 2);
    }

    public NonOrderingDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // @param parentView Is the root View of the xml file.
    public NonOrderingDisplayBindingImpl(DataBindingComponent bindingComponent, View parentView, Object[] viewsInFile) {
        // Local field count 0 because nothing is observed. The casts read the same slots mapped
        // above.
        super(bindingComponent, parentView, 0, (AppCompatImageView) viewsInFile[1], (ConstraintLayout) viewsInFile[0],
                (FCTextView) viewsInFile[2]);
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
            // Schedules a bind that only clears this flag.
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
        // No observed fields, so every change is reported as unhandled.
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
            // Id 81 is the only variable accepted. Every other id returns false.
            case 81:
                setViewModel((OrderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel viewModel) {
        // Only stores the model. No rebind is requested.
        this.mViewModel = viewModel;
    }
}
