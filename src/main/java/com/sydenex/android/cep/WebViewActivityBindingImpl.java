/*
 * Connects the web-view screen's inflated views to the base fields and forwards binding work to
 * the included toolbar; this screen binds no values of its own. mapBindings fills four slots and
 * the constructor unpacks them. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the toolbar binding.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WebViewActivityBindingImpl extends WebViewActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and holds the toolbar include in slot 1; slots 2 and 3 are the inner
        // layout and the WebView, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_custom_my_coke"}
                , new int[]{1}
                , new int[]{R.layout.toolbar_custom_my_coke});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.webview_layout, 3);
    }
    /**
     * The root view from slot 0, which is separate from the base rootLayout; that one is the inner
     * layout in slot 2.
     */
    @NonNull
    public final ConstraintLayout rootLayout2;

    public WebViewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the toolbar binding, handled as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[1]
                , (android.webkit.WebView) bindings[3]
                );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit besides the toolbar's 0x1; executeBindings clears whichever
                // is set.
                mDirtyFlags = 0x2L;
        }

        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and stores nothing.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding shares this screen's lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing of its own to bind, the pass only clears the flags and runs the toolbar's
        // pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        executeBindingsOn(toolbarBinding);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarBinding
        0x2L: invalidateAll
    */
}
