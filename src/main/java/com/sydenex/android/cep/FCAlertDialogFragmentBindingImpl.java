/*
 * Binds the alert dialog layout to one nullable Boolean, closeable, which controls whether the
 * close icon shows and how wide the message text's end margin is. The constructor maps the
 * inflated views into a seven-slot array, hands them to the parent and schedules a first bind.
 * setCloseable stores the value, marks bit 0x1 dirty and requests a rebind. executeBindings then
 * copies and clears the dirty bits under this object's lock and, when bit 0x1 or the full-refresh
 * bit 0x2 is set, updates the icon and the margin.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class FCAlertDialogFragmentBindingImpl extends FCAlertDialogFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the four views that have ids but no binding expressions fixed slots 3 to 6; slots 0 to
     * 2 hold the remaining views, which mapBindings finds by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_dialog_exit, 3);
        sViewsWithIds.put(R.id.alert_dialog_message, 4);
        sViewsWithIds.put(R.id.alert_dialog_positive_action, 5);
        sViewsWithIds.put(R.id.alert_dialog_negative_action, 6);
    }
    /**
     * Bit 0x1 means closeable changed and bit 0x2 means everything must be rebound; the starting
     * value -1 is replaced with 0x2 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FCAlertDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: three tagged views plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FCAlertDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (FCTextView) bindings[4]
            , (FCButton) bindings[6]
            , (FCButton) bindings[5]
            , (FCTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these three views.
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first bind even if setCloseable is never called; a closeable that is still
        // null binds as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops any pending 0x1, which loses nothing because
                // executeBindings tests both bits with the same 0x3 mask.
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
        // Only id 63 is recognised; any other id returns false so the caller knows this layout has
        // no such variable.
        if (63 == variableId) {
            setCloseable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCloseable(@Nullable Boolean Closeable) {
        this.mCloseable = Closeable;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so the next executeBindings
            // sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
            // Copying and zeroing in one locked step means a setCloseable arriving during this
            // pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean closeable = mCloseable;
        float alertDialogTitleMarginEnd = 0f;
        int alertDialogImageVisibility = 0;
        boolean closeableGetValue = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset closeable hides the icon.
                closeableGetValue = safeUnbox(closeable);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (closeableGetValue) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }

                // closeable ? margin_16 : margin_48
                alertDialogTitleMarginEnd = closeableGetValue ? messageText.getResources().getDimension(R.dimen.margin_16) : messageText.getResources().getDimension(R.dimen.margin_48);
                // closeable ? View.VISIBLE : View.GONE
                alertDialogImageVisibility = closeableGetValue ? View.VISIBLE : View.GONE;
        }
        // Example: setCloseable(true) leaves dirtyFlags at 0x1, the mask passes, and the icon
        // becomes VISIBLE while the end margin takes margin_16; false or null gives GONE and
        // margin_48.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIcon.setVisibility(alertDialogImageVisibility);
            // getDimension has already converted the dimension resource to pixels as a float.
            ViewUtils.setMarginEnd(this.messageText, alertDialogTitleMarginEnd);
        }
    }
}
