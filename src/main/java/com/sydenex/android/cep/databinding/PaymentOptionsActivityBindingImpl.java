/*
 * Binds a nullable signedIn flag to the payment-options screen and hosts an included toolbar
 * binding. setSignedIn raises dirty bit 0x2, a whole-binding toolbar notification raises 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings updates the two containers'
 * visibility when 0x2 or 0x4 is set, and always passes execution on to the toolbar. Invalidation,
 * pending-bind checks and lifecycle owner changes are all forwarded to the toolbar, so both
 * bindings stay in step.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.BR;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class PaymentOptionsActivityBindingImpl extends PaymentOptionsActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root layout, includes toolbar_custom_button, whose binding lands in slot 3;
        // the empty label and the sign-in button are found by id into slots 4 and 5.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom_button"},
            new int[] {3},
            new int[] {R.layout.toolbar_custom_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_option_empty_label, 4);
        sViewsWithIds.put(R.id.payment_option_empty_sign_in, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView1;

    public PaymentOptionsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PaymentOptionsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar; setContainedBinding below
        // registers it, so its changes arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ToolbarCustomButtonBinding) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (FCTextView) bindings[4]
            , (FCButton) bindings[5]
            );
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbar);
        // Slot 1 has no id and is kept only here; it is the container made visible when signedIn
        // is false or null.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.signedInContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 and 0x2, but 0x4 alone satisfies the 0x6 check;
                // the toolbar is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar bind counts as pending here too, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the only variable id handled; other ids return false.
        if (21 == variableId) {
            setSignedIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignedIn(@Nullable Boolean signedIn) {
        this.mSignedIn = signedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarCustomButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarCustomButtonBinding Toolbar, int fieldId) {
        // Only a whole-binding notification marks 0x1; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSignedIn = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxSignedIn = false;
        Boolean signedIn = mSignedIn;

        // Toolbar-only changes (0x1) skip this block; visibility is recomputed only for a new
        // signedIn value or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(signedIn)
                androidxDatabindingViewDataBindingSafeUnboxSignedIn = ViewDataBinding.safeUnbox(signedIn);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(signedIn))
                notAndroidxDatabindingViewDataBindingSafeUnboxSignedIn = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxSignedIn);
            }

        if ((dirtyFlags & 0x6L) != 0) {
            // The two containers always get opposite values: signedIn true hides mboundView1 and
            // shows signedInContent, while false or null does the reverse.
            ViewUtils.setVisible(this.mboundView1, notAndroidxDatabindingViewDataBindingSafeUnboxSignedIn);
            ViewUtils.setVisible(this.signedInContent, androidxDatabindingViewDataBindingSafeUnboxSignedIn);
        }
        // Runs on every pass, so the toolbar's own pending bindings are executed even when nothing
        // here changed.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
