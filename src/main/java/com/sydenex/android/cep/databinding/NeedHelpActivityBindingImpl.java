/*
 * Connects the help screen layout to its binding. A static table maps each view id to an array
 * slot, ViewDataBinding.mapBindings fills a 23-slot array from the inflated tree, and the array
 * constructor casts those slots into the parent's fields. The included toolbar binding is
 * registered as a contained child. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to it. A single flag word records whether a rebind is due.
 * Setting the view model stores it without touching that word, and executeBindings only clears
 * flags and rebinds the toolbar.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.needHelp.NeedHelpViewModel;

public class NeedHelpActivityBindingImpl extends NeedHelpActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * This is a bit mask of pending work. Bit 0x1 is set when the toolbar reports property 0
     * changed, invalidateAll writes 4, and 0 means nothing is pending. It starts at -1 (all bits
     * set), so a new instance already reports pending bindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * Holds slot 0 of the mapped array, the layout's outermost view, which the parent class has no
     * field for.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The slot count 23 must equal the count passed to mapBindings. The include entry says
        // that the view in slot 0 contains the toolbar layout, whose binding lands in slot 1.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] { "toolbar_custom_my_coke" }, new int[] { 1 }, new int[] { R.layout.toolbar_custom_my_coke });
        // Each id maps to the slot the array constructor reads. Slots 2 to 22 here plus slots 0
        // and 1 cover all 23. Renumbering one entry without changing the matching cast would bind
        // the wrong view or throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_screen_constraint_layout, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.guideline_center, 5);
        sViewsWithIds.put(R.id.help_header, 6);
        sViewsWithIds.put(R.id.help_desc, 7);
        sViewsWithIds.put(R.id.help_scannable_marks, 8);
        sViewsWithIds.put(R.id.help_icon_1, 9);
        sViewsWithIds.put(R.id.help_icon_text_1, 10);
        sViewsWithIds.put(R.id.help_non_scannable_marks, 11);
        sViewsWithIds.put(R.id.help_icon_2, 12);
        sViewsWithIds.put(R.id.help_icon_text_2, 13);
        sViewsWithIds.put(R.id.help_icon_3, 14);
        sViewsWithIds.put(R.id.help_icon_text_3, 15);
        sViewsWithIds.put(R.id.help_icon_4, 16);
        sViewsWithIds.put(R.id.help_icon_text_4, 17);
        sViewsWithIds.put(R.id.help_scanner_tips, 18);
        sViewsWithIds.put(R.id.help_desc_2, 19);
        sViewsWithIds.put(R.id.help_what_should, 20);
        sViewsWithIds.put(R.id.help_desc_3, 21);
        sViewsWithIds.put(R.id.help_desc_4, 22);
    }

    public NeedHelpActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves views by id and include into a 23-entry array, then delegates to the array
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    // @param parentView Is the root View of the xml file.
    public NeedHelpActivityBindingImpl(DataBindingComponent bindingComponent, View parentView, Object[] viewsInFile) {
        // The local field count is 1 because the toolbar is the only observed child, with local
        // field id 0. Slots are read out of numeric order: for example, helpDesc comes from slot 7
        // but helpDesc2 comes from slot 19.
        super(bindingComponent, parentView, 1, (ToolbarCustomMyCokeBinding) viewsInFile[1], (Guideline) viewsInFile[3], (Guideline) viewsInFile[4],
                (Guideline) viewsInFile[5], (FCTextView) viewsInFile[7], (FCTextView) viewsInFile[19], (FCTextView) viewsInFile[21],
                (FCTextView) viewsInFile[22], (FCTextView) viewsInFile[6], (ImageView) viewsInFile[9], (ImageView) viewsInFile[12],
                (ImageView) viewsInFile[14], (ImageView) viewsInFile[16], (FCTextView) viewsInFile[10], (FCTextView) viewsInFile[13],
                (FCTextView) viewsInFile[15], (FCTextView) viewsInFile[17], (FCTextView) viewsInFile[11], (FCTextView) viewsInFile[8],
                (FCTextView) viewsInFile[18], (ConstraintLayout) viewsInFile[2], (FCTextView) viewsInFile[20]);
        // initialize components
        setContainedBinding(this.toolbar);
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.rootLayout = (ConstraintLayout) viewsInFile[0];
        this.rootLayout.setTag(null);
        setRootTag(parentView);
        // Marks this binding and the toolbar dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Invalidates flag and notifies that there are new changes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so an earlier 0x1 toolbar bit is replaced
            // by 4. The word stays nonzero either way.
            mDirtyFlags = 4;
        }
        // The child is invalidated before the rebind request, so both are pending when the rebind
        // runs.
        this.toolbar.invalidateAll();

        requestRebind();
    }

    /**
     * @return {@code true} if the flag is set or a child is invalidated.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the flag word. The toolbar check runs outside it and is reached
        // only when this binding's own flags are 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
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
        // Local field 0 is the toolbar. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only toolbar property id 0 sets bit 0x1. Every other id leaves the flags alone and
            // returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child is bound. No view here reads the view model, so
            // rebinding the toolbar is the only remaining work.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 81 is the only one accepted. Any other id returns false, telling the
            // caller the value was not set.
            case 81:
                setViewModel((NeedHelpViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NeedHelpViewModel viewModel) {
        // Stores the model without setting a flag or calling requestRebind, so this call alone
        // schedules no rebind.
        this.mViewModel = viewModel;
    }
}
