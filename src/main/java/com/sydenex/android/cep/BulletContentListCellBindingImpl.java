/*
 * Binds one row of a bulleted list to a list-wide view model: the row's position picks one entry
 * from the view model's label list and one from its selection list. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, recomputes only the values whose inputs changed, and pushes the text, icon
 * visibility and label margin to the views. If a list is missing or the position is out of range,
 * the row gets null text and a hidden icon.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.bulletContentList.BulletContentListViewModel;

import java.util.List;

public class BulletContentListCellBindingImpl extends BulletContentListCellBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public BulletContentListCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the root layout at 0, the icon at 1 and the label
        // at 2. There are no includes and no id map, so all three are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BulletContentListCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots: slot 0 for the label list and slot 1 for
        // the selection list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
                , (FCTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate each view; setRootTag then ties the root
        // view to this binding.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings computes every view value even
        // before position or view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the all bit, and every mask in executeBindings includes it, so both the
            // label branch and the icon branch run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that setters and callbacks write them with, so a
            // bit set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 54 goes to setPosition and 81 to setViewModel. Any other id returns
     * false, which tells the caller this layout does not declare that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setPosition((int) variable);
        }
        else if (81 == variableId) {
            setViewModel((BulletContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // The field is written first and bit 0x4 is set after it; executeBindings reads mPosition
        // only after taking the flags, so the rebind requested here uses the new index.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs listeners of the bindable property; requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BulletContentListViewModel ViewModel) {
        // Bit 0x8 is in both list masks, because a new view model can hand out different LiveData
        // objects that must be registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes; localFieldId is the slot passed to
        // updateLiveDataRegistration (0 for labels, 1 for selections). A true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStringListData((MutableLiveData<List<String>>) object, fieldId);
            case 1 :
                return onChangeBooleanListData((MutableLiveData<List<Boolean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStringListData(MutableLiveData<List<String>> StringListData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Bit 0x1 lies only in mask 0x1d,
        // so a label change recomputes the text and leaves the icon alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanListData(MutableLiveData<List<Boolean>> BooleanListData, int fieldId) {
        // Bit 0x2 lies only in mask 0x1e, so a selection change refreshes the icon visibility and
        // margin but not the text.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and triggers another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        BulletContentListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanListDataPosition = false;
        String androidxDatabindingViewDataBindingSafeUnboxStringListData = null;
        float commonLibGetDimension = 0f;

        // 0x1f covers every input bit. 0x1d is all, view model, position and labels; 0x1e is all,
        // view model, position and selections. So a position change refreshes both groups.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x1dL) != 0) {
                        LiveData<List<String>> viewModelStringListData = null;
                        if (viewModel != null) {
                            viewModelStringListData = viewModel.getLabels();
                        }
                        // Registration runs again on each pass, so the observer in slot 0 follows
                        // whatever LiveData the current view model returns; passing null when
                        // there is no view model drops the earlier observer.
                        updateLiveDataRegistration(0, viewModelStringListData);
                        List<String> stringListDataValue = null;
                        if (viewModelStringListData != null) {
                            stringListDataValue = viewModelStringListData.getValue();
                        }
                        // getFromList returns null for an index outside the list, so position 3 in
                        // a two-entry list yields null text rather than an exception.
                        if (stringListDataValue != null) {
                            // text of the cell at this position
                            androidxDatabindingViewDataBindingSafeUnboxStringListData = getFromList(stringListDataValue, position);
                        }
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                        LiveData<List<Boolean>> viewModelBooleanListData = null;
                        if (viewModel != null) {
                            viewModelBooleanListData = viewModel.getSelections();
                        }
                        updateLiveDataRegistration(1, viewModelBooleanListData);
                        List<Boolean> booleanListDataValue = null;
                        if (viewModelBooleanListData != null) {
                            booleanListDataValue = viewModelBooleanListData.getValue();
                        }
                        Boolean booleanListDataPosition = null;
                        if (booleanListDataValue != null) {
                            booleanListDataPosition = getFromList(booleanListDataValue, position);
                        }
                        // safeUnbox turns a null entry into false. A missing view model, list or
                        // entry therefore hides the icon; for example, selections [true, false] at
                        // position 1 give false.
                        androidxDatabindingViewDataBindingSafeUnboxBooleanListDataPosition = ViewDataBinding.safeUnbox(booleanListDataPosition);
                        if((dirtyFlags & 0x1eL) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxBooleanListDataPosition) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // the label is indented only when the bullet icon is shown
                        commonLibGetDimension = label.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxBooleanListDataPosition ? R.dimen.margin_16 : R.dimen.margin_0);
                }
        }

        // Views are written only after every value is computed, and only for the groups whose
        // inputs changed. The icon and the margin share mask 0x1e, so they always change together.
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewUtils.setVisible(this.icon, androidxDatabindingViewDataBindingSafeUnboxBooleanListDataPosition);
            ViewUtils.setMargin(this.label, commonLibGetDimension);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // This branch runs on label, position, view-model or full changes; a selection-only
            // change leaves the text as it is.
            TextViewBindingAdapter.setText(this.label, androidxDatabindingViewDataBindingSafeUnboxStringListData);
        }
    }
    // bits: 0x1 string list, 0x2 boolean list, 0x4 position, 0x8 view model, 0x10 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
