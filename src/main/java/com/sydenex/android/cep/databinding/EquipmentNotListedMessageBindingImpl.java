/*
 * Concrete not-listed message binding that turns two inputs into view state. The category view
 * model's search-query LiveData controls whether confirmButton is enabled, and counterMaxLength
 * sets inputLayout's counter. Their setters record a dirty bit, notify property observers and
 * request a rebind. executeBindings then takes and clears the flags under the lock and runs only
 * the blocks whose masks match. The LiveData is registered as local field 0, so a change to its
 * value comes back through onFieldChange, sets bit 0x1 and triggers another pass.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.thirsty.view.est.category.EquipmentCategoryViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class EquipmentNotListedMessageBindingImpl extends EquipmentNotListedMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 1 and 2 hold the views with bound attributes (inputLayout
        // and confirmButton), which are found by tag rather than by id; slots 3 to 12 come from
        // the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 3);
        sViewsWithIds.put(R.id.backgroundView, 4);
        sViewsWithIds.put(R.id.toolbar_btn_left, 5);
        sViewsWithIds.put(R.id.equipment_header, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.equipment_not_listed, 9);
        sViewsWithIds.put(R.id.required, 10);
        sViewsWithIds.put(R.id.dividerView_bottom, 11);
        sViewsWithIds.put(R.id.button_group, 12);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public EquipmentNotListedMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public EquipmentNotListedMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is reserved for the search-query LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (Group) bindings[12]
            , (View) bindings[3]
            , (FCButton) bindings[2]
            , (View) bindings[7]
            , (View) bindings[11]
            , (FCTextView) bindings[6]
            , (FCEditText) bindings[9]
            , (TextInputLayout) bindings[1]
            , (FCTextView) bindings[10]
            , (FCTextView) bindings[8]
            , (ImageView) bindings[5]
            );
        this.confirmButton.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both masks in executeBindings include, so
                // the next pass refreshes both the button and the counter.
                mDirtyFlags = 0x20L;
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
        // Ids 11, 61, 81 and 35 map to the four bindable values; any other id leaves variableSet
        // false.
        if (11 == variableId) {
            setAlertDialog((AlertDialog) variable);
        }
        else if (61 == variableId) {
            setRequiredFlag((Boolean) variable);
        }
        else if (81 == variableId) {
            setCategoryViewModel((EquipmentCategoryViewModel) variable);
        }
        else if (35 == variableId) {
            setCounterMaxLength((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and setRequiredFlag only store the value; executeBindings reads neither, so no
     * dirty bit or rebind follows.
     */
    @Override
    public void setAlertDialog(@Nullable AlertDialog AlertDialog) {
        this.alertDialog = AlertDialog;
    }
    public void setRequiredFlag(@Nullable Boolean RequiredFlag) {
        this.requiredFlag = RequiredFlag;
    }
    public void setCategoryViewModel(@Nullable EquipmentCategoryViewModel CategoryViewModel) {
        this.categoryViewModel = CategoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 81 matches the setVariable id, so observers of this binding learn of the new
        // view model before the rebind runs.
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setCounterMaxLength(@Nullable Integer CounterMaxLength) {
        this.counterMaxLength = CounterMaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCategoryData(LiveData<Boolean> CategoryData, int fieldId) {
        // LiveData changes arrive with fieldId 0, which sets 0x1 and returns true so that a rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EquipmentCategoryViewModel categoryViewModel = this.categoryViewModel;
        Integer counterMaxLength = this.counterMaxLength;

        // 0x29 combines 0x1, 0x8 and 0x20: a new search-query value, a new view model or a full
        // rebind. For example, a setCategoryViewModel call leaves dirtyFlags at 0x8, and 0x8 &
        // 0x29 is 0x8, so this block runs while the counter block (mask 0x30) is skipped.
        if ((dirtyFlags & 0x29L) != 0) {
            // read ViewDataBinding.safeUnbox(categoryViewModel != null ? categoryViewModel.getHasSearchQuery() : null)
            boolean categoryViewModelGetHasSearchQueryAndroidDatabindingViewDataBindingSafeUnboxCategoryViewModelGetHasSearchQuery = false;
            // read categoryViewModel.getHasSearchQuery()
            LiveData<Boolean> categoryViewModelGetHasSearchQuery1 = null;
            // read categoryViewModel.getHasSearchQuery().getValue()
            Boolean categoryViewModelGetHasSearchQuery1F = null;

            if (categoryViewModel != null) {
                categoryViewModelGetHasSearchQuery1 = categoryViewModel.getHasSearchQuery();
            }
            // Registering again on each pass moves the observer to the current view model's
            // LiveData, or removes it when the view model or its LiveData is null. Observation
            // only starts once a lifecycle owner is set.
            updateLiveDataRegistration(0, categoryViewModelGetHasSearchQuery1);

            if (categoryViewModelGetHasSearchQuery1 != null) {
                categoryViewModelGetHasSearchQuery1F = categoryViewModelGetHasSearchQuery1.getValue();
            }
            // safeUnbox turns a null view model, a null LiveData or a null value into false, so
            // the button stays disabled until the query state is true.
            categoryViewModelGetHasSearchQueryAndroidDatabindingViewDataBindingSafeUnboxCategoryViewModelGetHasSearchQuery = ViewDataBinding.safeUnbox(categoryViewModelGetHasSearchQuery1F);

            this.confirmButton.setEnabled(categoryViewModelGetHasSearchQueryAndroidDatabindingViewDataBindingSafeUnboxCategoryViewModelGetHasSearchQuery);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read ViewDataBinding.safeUnbox(counterMaxLength)
            int counterMaxLengthJavaLangObjectNull = 0;

            // A null counterMaxLength unboxes to 0, so setCounterMaxLength(null) sets
            // inputLayout's limit to 0 rather than keeping the previous value.
            counterMaxLengthJavaLangObjectNull = ViewDataBinding.safeUnbox(counterMaxLength);

            this.inputLayout.setCounterMaxLength(counterMaxLengthJavaLangObjectNull);
        }
    }
    // 0x1: search query state changed, 0x8: category view model set, 0x10: counter max length set, 0x20: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
