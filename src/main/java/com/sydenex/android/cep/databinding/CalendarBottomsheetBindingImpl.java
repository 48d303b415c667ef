/*
 * Wires the calendar bottom sheet views into CalendarBottomsheetBinding without any data
 * expressions. The static table maps five view ids to slots 1 to 5, and the ScrollView root takes
 * slot 0. The constructor hands these slots to the superclass in the superclass's parameter order.
 * With no variables and no observed fields, executeBindings only clears the dirty bits, so a
 * rebind never changes the views.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class CalendarBottomsheetBindingImpl extends CalendarBottomsheetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.limited_dates, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public CalendarBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CalendarBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 5 is the calendar, slot 2 the close image,
        // slot 4 the limited-dates text, slot 3 the top line and slot 1 the title.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.MCCalendarView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Reports true for any id, including ids this layout does not declare, and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the invalidate-all bit 0x1 is ever set, and here it is simply cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
