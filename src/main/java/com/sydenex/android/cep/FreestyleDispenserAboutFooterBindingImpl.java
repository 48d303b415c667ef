/*
 * Binds the about footer so that a click on its action button forwards the current model to the
 * model's link event. The constructor maps the button and root, clears their tags, creates one
 * click callback with source id 1 and schedules a first bind. executeBindings attaches that
 * callback only on a full refresh (bit 0x2); setModel just stores the model and sets bit 0x1.
 * onClicked reads mModel at click time and calls onItemClick on the model's link event when both
 * are non-null.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutEvent;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutModel;
import com.sydenex.android.cep.generated.callback.OnClickListener;

public class FreestyleDispenserAboutFooterBindingImpl extends FreestyleDispenserAboutFooterBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Left null because both views carry binding tags, so mapBindings finds them without an id
        // table.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full refresh; -1 lasts only until
     * invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public FreestyleDispenserAboutFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FreestyleDispenserAboutFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach; the
        // 1 is the source id later passed to onClicked.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 37 is the model; any other id returns false.
        if (37 == variableId) {
            setModel((DispenserAboutModel.DispenserAboutFooterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DispenserAboutModel.DispenserAboutFooterModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings does not act on it, because the click
            // handler reads mModel when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x2, so the first pass sets the listener; a
        // later setModel leaves just 0x1, which this mask skips.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // Reading mModel once into a local keeps the null check and the call on the same model
        // even if setModel runs in between.
        DispenserAboutModel.DispenserAboutFooterModel model = mModel;
        // A click before any model is set, or when the model has no link event, does nothing;
        // sourceId is not checked because this binding creates only one callback.
        if ((model) != (null)) {
            DispenserAboutEvent modelGetLinkEvent = model.getLinkEvent();

            if ((modelGetLinkEvent) != (null)) {
                modelGetLinkEvent.onItemClick(model);
            }
        }
    }
}
