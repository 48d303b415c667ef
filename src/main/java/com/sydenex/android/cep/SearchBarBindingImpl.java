/*
 * Binds a search bar layout to a SearchBarViewModel and a boxed showClear flag. Setters and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and pushes only the affected values onto the views. Bits 0x1 to 0x10
 * stand for the hint, searching, text, hasUser and showSignInHint LiveData (registration slots 0
 * to 4), 0x20 for a new view model, 0x40 for showClear and 0x80 for a full invalidation. Clicking
 * iconView runs onClicked, which clears the view model's text. After construction, reads and
 * writes of mDirtyFlags take the instance lock, so a change that arrives during a pass is kept for
 * the next one.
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
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBarViewModel;

public class SearchBarBindingImpl extends SearchBarBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds each view only through the binding tags in the
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    // variables
    public long mDirtyFlags = -1L;
    /**
     * Generated callback with source id 1 that forwards clicks to onClicked; it is attached to
     * iconView only on a full (0x80) pass.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Maps the inflated layout into four slots (0 root, 1 search input, 2 icon, 3 clear icon) and
     * hands them to the main constructor.
     */
    public SearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one for each LiveData registration slot that
        // executeBindings uses.
        super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[3]
            , (FCEditText) bindings[1]
            );
        // The binding tags were needed only to find the views, so they are cleared and the views'
        // tags are free again.
        this.clearIcon.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every view, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing any pending bits is harmless here, because 0x80 is part of every mask
                // that executeBindings tests.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is pending; for example, 0x40 after setShowClear until the
            // next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 81 selects the view model and 28 selects showClear; any other id is ignored
        // and reported with false.
        if (81 == variableId) {
            setViewModel((SearchBarViewModel) variable);
        }
        else if (28 == variableId) {
            setShowClear((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view-model mask (0xa1, 0xaa, 0xa2, 0xa4, 0xb0), so a new view model
            // re-reads and re-registers all five LiveData sources.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that variable 81 changed; the view update itself is
        // scheduled by requestRebind.
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setShowClear(@Nullable java.lang.Boolean ShowClear) {
        this.mShowClear = ShowClear;
        synchronized(this) {
            // 0x40 is tested only by mask 0xc0, and the 0xbf test leaves it out, so a showClear
            // change touches only the enabled state of clearIcon and searchInput.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 hint, 1 searching, 2
        // text, 3 hasUser, 4 showSignInHint. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onHintChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onToggleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onVisibilityChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onMarginChanged((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onHintChanged(MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        // Only a whole-value change (BR._all) counts: it sets bit 0x1 and returns true so that a
        // rebind follows, while any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches masks 0xaa and 0xa2, so a searching change updates both clearIcon and
     * iconView.
     */
    public final boolean onToggleChanged(MutableLiveData<java.lang.Boolean> ViewModelToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only mask 0xa4, which sets the input text.
     */
    public final boolean onTextChanged(MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only mask 0xaa, so a hasUser change recomputes clearIcon visibility without
     * touching iconView.
     */
    public final boolean onVisibilityChanged(LiveData<java.lang.Boolean> ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only mask 0xb0, which re-reads showSignInHint and reapplies the input
     * margin.
     */
    public final boolean onMarginChanged(LiveData<java.lang.Boolean> ViewModelMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the pending bits and clears them under the lock; the rest of the pass works on
        // this local copy and ORs extra bits into it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SearchBarViewModel viewModel = mViewModel;
        java.lang.Boolean showClear = mShowClear;
        int clearIconVisibility = View.GONE;
        float inputMargin = 0f;
        java.lang.String viewModelHintValue;
        boolean toggleOff;
        java.lang.String viewModelTextValue;
        int iconVisibility;

        // 0xbf covers every bit except 0x40, so a showClear-only change skips all LiveData reads
        // and falls into the else defaults.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<java.lang.String> viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
                // Swaps the LiveData observed in slot 0 for the current one, or for none when it
                // is null, so that later hint changes arrive as onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelHint);
                viewModelHintValue = viewModelHint != null ? viewModelHint.getValue() : null;
            } else {
                viewModelHintValue = null;
            }
            if ((dirtyFlags & 0xaaL) != 0) {
                LiveData<java.lang.Boolean> viewModelToggle = null;
                if (viewModel != null) {
                    // read viewModel.searching: typed text shows the clear icon in place of the scan icon
                    viewModelToggle = viewModel.getSearching();
                }
                updateLiveDataRegistration(1, viewModelToggle);
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false.
                boolean toggle = ViewDataBinding.safeUnbox(viewModelToggle != null ? viewModelToggle.getValue() : null);
                if ((dirtyFlags & 0xa2L) != 0) {
                    dirtyFlags |= toggle ? 0x200L : 0x100L;
                }
                // Example: with bit 0x2 pending, searching false gives iconView GONE and searching
                // true gives VISIBLE. When only 0x8 is pending, the value is computed but not
                // applied, because the setter below needs 0xa2.
                iconVisibility = (dirtyFlags & 0xa2L) != 0 && !toggle ? View.GONE : View.VISIBLE;
                toggleOff = !toggle;
                // The 0x20000 bit records that searching is false, which is the only case in which
                // hasUser is read below.
                if ((dirtyFlags & 0xaaL) != 0) {
                    if (toggleOff) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                iconVisibility = View.VISIBLE;
                toggleOff = false;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<java.lang.String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                updateLiveDataRegistration(2, viewModelText);
                viewModelTextValue = viewModelText != null ? viewModelText.getValue() : null;
            } else {
                viewModelTextValue = null;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<java.lang.Boolean> viewModelMargin = null;
                if (viewModel != null) {
                    // read viewModel.showSignInHint
                    viewModelMargin = viewModel.getShowSignInHint();
                }
                updateLiveDataRegistration(4, viewModelMargin);
                boolean marginEnabled = ViewDataBinding.safeUnbox(viewModelMargin != null ? viewModelMargin.getValue() : null);
                dirtyFlags |= marginEnabled ? 0x2000L : 0x1000L;
                // showSignInHint true picks margin_48 and false or null picks margin_0, read
                // through searchInput's resources.
                inputMargin = searchInput.getResources().getDimension(marginEnabled ? R.dimen.margin_48 : R.dimen.margin_0);
            }
        } else {
            viewModelTextValue = null;
            viewModelHintValue = null;
            inputMargin = 0f;
            iconVisibility = View.VISIBLE;
            toggleOff = false;
        }

        boolean enabled;
        // showClear true disables clearIcon and searchInput; false or null enables them. For
        // example, null unboxes to false, which gives enabled true.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean showClearValue = ViewDataBinding.safeUnbox(showClear);
            dirtyFlags |= showClearValue ? 0x800L : 0x400L;
            enabled = !showClearValue;
        } else {
            enabled = false;
        }

        // the visibility flag is only read while the toggle is off
        boolean clearVisible;
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData<java.lang.Boolean> viewModelVisibility = null;
            if (viewModel != null) {
                // read viewModel.hasUser: the scan icon (clearIcon, see SearchBar) is for a signed-in user
                viewModelVisibility = viewModel.getHasUser();
            }
            updateLiveDataRegistration(3, viewModelVisibility);
            clearVisible = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
        } else {
            clearVisible = false;
        }

        // clearIcon ends VISIBLE only when searching is false and hasUser is true; otherwise it
        // stays GONE. For example, searching false with hasUser null gives GONE.
        if ((dirtyFlags & 0xaaL) != 0) {
            if (!toggleOff) {
                clearVisible = false;
            }
            dirtyFlags |= clearVisible ? 0x8000L : 0x4000L;
            if (clearVisible) {
                clearIconVisibility = View.VISIBLE;
            }
        } else {
            clearIconVisibility = View.VISIBLE;
        }

        // The setters run only after all values are computed, and each is guarded by the mask that
        // decided its value, so views whose sources did not change are left as they are.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.clearIcon.setEnabled(enabled);
            this.searchInput.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            this.clearIcon.setVisibility(clearIconVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            ViewUtils.applyMargin(this.searchInput, inputMargin);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.searchInput.setHint(viewModelHintValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a rebind does not reset the input while the user is typing.
            TextViewBindingAdapter.setText(this.searchInput, viewModelTextValue);
        }
        // The listener never changes after construction, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SearchBarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because this binding creates a single listener, with id 1; with
        // no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearText();
        }
    }
}
