/*
 * Keeps a display-name form in step with a CreateDisplayNameViewModel. Five observed LiveData
 * values drive the clear and validation icons, the submit button's enabled state, the input
 * background and error text, and the input's top padding, while a text watcher forwards every edit
 * to validateDisplayName. Setters and LiveData callbacks only raise bits in mDirtyFlags under a
 * lock and request a rebind; executeBindings later claims those bits and recomputes and applies
 * only the affected views. Bits 0x1 to 0x10 mark the five values in slot order, 0x20 a new view
 * model and 0x40 a full refresh.
 */
package com.sydenex.android.cep;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding;
import com.sydenex.android.cep.myCoke.view.home.createDisplayName.CreateDisplayNameViewModel;

public class CreateDisplayNameFragmentBindingImpl extends CreateDisplayNameFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id into slots 6 to 11; slots 0 to 5 come
        // from tagged views, with the root at 0.
        sViewsWithIds.put(R.id.createDisplayNameToolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.supportMainConstraintLayout, 8);
        sViewsWithIds.put(R.id.createDisplayNameImage, 9);
        sViewsWithIds.put(R.id.createDisplayNameBody1, 10);
        sViewsWithIds.put(R.id.createDisplayNameBody2, 11);
    }
    public OnTextChangedImpl mViewModelValidateDisplayName;

    public CreateDisplayNameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array indexed as the second constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CreateDisplayNameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots (0 to 4). The toolbar is wrapped in its own binding
        // only when its view was found.
        super(bindingComponent, root, 5
            , (FCTextView) bindings[10]
            , (FCTextView) bindings[11]
            , (ImageView) bindings[9]
            , (FCEditText) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (FCButton) bindings[5]
            , (FCTextView) bindings[4]
            , bindings[6] != null ? ToolbarCustomMyCokeSmallSizeBinding.bind((View) bindings[6]) : null
            , (ScrollView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[8]
            );
        this.createDisplayNameInputText.setTag(null);
        this.createDisplayNameInputTextClear.setTag(null);
        this.createDisplayNameInputTextValidation.setTag(null);
        this.createDisplayNameSubmitButton.setTag(null);
        this.errorText.setTag(null);
        this.supportCreateDisplayNameConstraintLayout.setTag(null);
        setRootTag(root);
        // The first pass then applies every view, including the text watcher that needs bit 0x20
        // or 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings checks, so assigning it covers
                // anything narrower still pending.
                mDirtyFlags = 0x40L;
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
        // Only id 81 is accepted; any other id leaves the binding unchanged and returns false.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.createDisplayName.CreateDisplayNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.createDisplayName.CreateDisplayNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every per-view mask, including 0x60, so a new model re-reads all five
            // values and reinstalls the text watcher.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 hasText, 1 validName, 2 validNameLiveData, 3 profanityErrorLiveData and 4
        // compactMode, in the order executeBindings registers them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClearIconVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelValidationIconVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorState((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCompactMode((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelClearIconVisibility(MutableLiveData<Boolean> ViewModelClearIconVisibility, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelValidationIconVisibility(MutableLiveData<Boolean> ViewModelValidationIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubmitButtonEnabled(LiveData<Boolean> ViewModelSubmitButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorState(LiveData<Boolean> ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCompactMode(MutableLiveData<Boolean> ViewModelCompactMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a change during binding sets a new
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateDisplayNameViewModel viewModel = mViewModel;
        // Stays 0.0F whenever compact mode is not recomputed in this pass.
        float inputTextPadding = 0.0F;
        int clearIconVisibility;
        OnTextChangedImpl viewModelValidateDisplayName;
        boolean viewModelSubmitButtonEnabled;
        boolean viewModelErrorState;
        Drawable inputTextBackground;
        int validationIconVisibility;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is hasText 0x1 plus model 0x20 plus full 0x40; the later masks 0x62, 0x64, 0x68
            // and 0x70 pair each other value with the same two bits.
            long clearIconDirtyFlags = dirtyFlags & 0x61L;
            // Defaults to GONE and becomes VISIBLE only when validName holds true.
            validationIconVisibility = View.GONE;
            if (clearIconDirtyFlags != 0) {
                MutableLiveData<Boolean> viewModelClearIconVisibility = null;
                if (viewModel != null) {
                    // read viewModel.hasText
                    viewModelClearIconVisibility = viewModel.getHasText();
                }
                updateLiveDataRegistration(0, viewModelClearIconVisibility);
                // A null model or unset value unboxes to false, so the clear icon is hidden.
                boolean clearIconVisible = ViewDataBinding.safeUnbox(viewModelClearIconVisibility != null ? viewModelClearIconVisibility.getValue() : null);
                if (clearIconDirtyFlags != 0) {
                    dirtyFlags |= clearIconVisible ? 0x1000L : 0x800L;
                }
                clearIconVisibility = clearIconVisible ? View.VISIBLE : View.GONE;
            }
            else {
                clearIconVisibility = 0;
            }

            long validationIconDirtyFlags = dirtyFlags & 0x62L;
            if (validationIconDirtyFlags != 0) {
                MutableLiveData<Boolean> viewModelValidationIconVisibility = null;
                if (viewModel != null) {
                    // read viewModel.validName
                    viewModelValidationIconVisibility = viewModel.getValidName();
                }
                updateLiveDataRegistration(1, viewModelValidationIconVisibility);
                boolean validationIconVisible = ViewDataBinding.safeUnbox(viewModelValidationIconVisibility != null ? viewModelValidationIconVisibility.getValue() : null);
                if (validationIconDirtyFlags != 0) {
                    dirtyFlags |= validationIconVisible ? 0x100L : 0x80L;
                }
                if (validationIconVisible) {
                    validationIconVisibility = View.VISIBLE;
                }
            }
            else {
                validationIconVisibility = 0;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> submitButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.validNameLiveData
                    submitButtonEnabled = viewModel.getValidNameLiveData();
                }
                updateLiveDataRegistration(2, submitButtonEnabled);
                // A missing value unboxes to false, leaving the submit button disabled.
                viewModelSubmitButtonEnabled = ViewDataBinding.safeUnbox(submitButtonEnabled != null ? submitButtonEnabled.getValue() : null);
            }
            else {
                viewModelSubmitButtonEnabled = false;
            }

            long errorStateDirtyFlags = dirtyFlags & 0x68L;
            if (errorStateDirtyFlags != 0) {
                LiveData<Boolean> errorState = null;
                if (viewModel != null) {
                    // read viewModel.profanityErrorLiveData
                    errorState = viewModel.getProfanityErrorLiveData();
                }
                updateLiveDataRegistration(3, errorState);
                viewModelErrorState = ViewDataBinding.safeUnbox(errorState != null ? errorState.getValue() : null);
                if (errorStateDirtyFlags != 0) {
                    dirtyFlags |= viewModelErrorState ? 0x400L : 0x200L;
                }
                // For example, an error value of true picks mc_edit_text_error_style and later
                // shows errorText; false or no value picks mc_edit_text_style and hides it.
                inputTextBackground = AppCompatResources.getDrawable(createDisplayNameInputText.getContext(), viewModelErrorState ? R.drawable.mc_edit_text_error_style : R.drawable.mc_edit_text_style);
            }
            else {
                inputTextBackground = null;
                viewModelErrorState = false;
            }

            long compactModeDirtyFlags = dirtyFlags & 0x70L;
            if (compactModeDirtyFlags != 0) {
                MutableLiveData<Boolean> compactMode = null;
                if (viewModel != null) {
                    // read viewModel.compactMode
                    compactMode = viewModel.getCompactMode();
                }
                updateLiveDataRegistration(4, compactMode);
                boolean viewModelCompactMode = ViewDataBinding.safeUnbox(compactMode != null ? compactMode.getValue() : null);
                if (compactModeDirtyFlags != 0) {
                    dirtyFlags |= viewModelCompactMode ? 0x4000L : 0x2000L;
                }
                // Compact mode gives a margin_48 top padding; otherwise margin_0.
                inputTextPadding = createDisplayNameInputText.getResources().getDimension(viewModelCompactMode ? R.dimen.margin_48 : R.dimen.margin_0);
            }

            // The watcher is rebuilt only on a new model or full refresh. The cached
            // OnTextChangedImpl is reused and pointed at the current model; with no model the
            // watcher is null.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::validateDisplayName
                if (mViewModelValidateDisplayName == null) {
                    mViewModelValidateDisplayName = new OnTextChangedImpl();
                }
                viewModelValidateDisplayName = mViewModelValidateDisplayName.setValue(viewModel);
            }
            else {
                viewModelValidateDisplayName = null;
            }
        }
        else {
            viewModelValidateDisplayName = null;
            inputTextBackground = null;
            inputTextPadding = 0.0F;
            viewModelErrorState = false;
            clearIconVisibility = 0;
            validationIconVisibility = 0;
            viewModelSubmitButtonEnabled = false;
        }

        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapter.setBackground(this.createDisplayNameInputText, inputTextBackground);
            ViewUtils.setVisible(this.errorText, viewModelErrorState);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.createDisplayNameInputText, inputTextPadding);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Only the on-changed callback is passed; a null callback removes the previously
            // installed watcher.
            TextViewBindingAdapter.setTextWatcher(this.createDisplayNameInputText, null, viewModelValidateDisplayName, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.createDisplayNameInputTextClear.setVisibility(clearIconVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.createDisplayNameInputTextValidation.setVisibility(validationIconVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.createDisplayNameSubmitButton.setEnabled(viewModelSubmitButtonEnabled);
        }
    }
    /**
     * Adapter that carries the model so the text watcher can call it; one instance is cached and
     * re-pointed on each rebind.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        public CreateDisplayNameViewModel value;
        public OnTextChangedImpl setValue(CreateDisplayNameViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no watcher that would call
            // into a null value.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the text, start, before and count arguments through unchanged.
            this.value.validateDisplayName(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * The all-ones start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
