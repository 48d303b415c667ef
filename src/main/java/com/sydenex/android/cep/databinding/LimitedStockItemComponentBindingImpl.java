/*
 * Concrete binding that turns the nullable mVisible into the root's visibility. setVisible, or
 * setVariable with id 33, stores the value, sets dirty bit 0x1 and requests a rebind;
 * executeBindings later takes and clears the flags under the lock and, if bit 0x1 or 0x2 is set,
 * shows the root with VISIBLE or hides it with GONE. The icon and title are only located by id and
 * are not changed here.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class LimitedStockItemComponentBindingImpl extends LimitedStockItemComponentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limitedStockIcon, 1);
        sViewsWithIds.put(R.id.limitedStockTitle, 2);
    }

    public LimitedStockItemComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LimitedStockItemComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed as rootLayout, with the icon and title in slots 1 and
        // 2 from the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh, so the first pass applies visibility even before
                // setVisible is called.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the same id that setVisible passes to notifyPropertyChanged; any other id reports
        // false, and a value that is not a Boolean fails the cast.
        if (33 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setVisible arriving during the
        // pass marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;
        boolean visibleBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read visible, null counts as false
                visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x3L) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((visibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Right after construction the flags are 0x2 and mVisible is null, so safeUnbox gives
        // false and the root is set to GONE until setVisible(true) sets bit 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): visible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
