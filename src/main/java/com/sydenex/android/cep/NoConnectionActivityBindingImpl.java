/*
 * Binds the no-connection screen layout. The static id table tells mapBindings which slot of a
 * six-slot array receives each view that carries an id. The array constructor passes slots 1 to 5
 * to the base class and keeps slot 0 as the root ConstraintLayout. There are no variables and no
 * observed fields, so the only dirty bit is the one invalidateAll sets, and executeBindings just
 * clears it.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class NoConnectionActivityBindingImpl extends NoConnectionActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot that mapBindings fills with the view carrying that id.
        // These slot numbers must match the indexes cast in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noConnectionImage, 1);
        sViewsWithIds.put(R.id.noConnectionAdjustmentRatioImage, 2);
        sViewsWithIds.put(R.id.deviceConnectIssueText, 3);
        sViewsWithIds.put(R.id.deviceNotConnectText, 4);
        sViewsWithIds.put(R.id.goToDeviceSettingsButton, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public NoConnectionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NoConnectionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0
            , (FCTextView) bindings[3]
            , (FCTextView) bindings[4]
            , (FCButton) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed once the view sits in slot 0, so it is cleared
        // before setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind and replaces the all-ones starting value of mDirtyFlags with
        // the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): set by invalidateAll
    flag mapping end*/
}
