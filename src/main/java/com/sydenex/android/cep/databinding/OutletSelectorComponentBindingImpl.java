/*
 * Binds the outlet selector component layout to an OutletSelectorViewModel. It observes the view
 * model's LiveData and ObservableBoolean values and uses them to set the title text, the
 * visibility of the linear layout and subtitle, and the model, enabled state, visibility and click
 * listener of the nested OutletSelectorIncludeBinding. Setters and onFieldChange record changes as
 * bits in mDirtyFlags, and executeBindings takes and clears those bits under the same lock, then
 * updates only the views whose masks overlap them. Higher bits set during executeBindings record
 * which branch a derived condition took, so later operands and their observations are evaluated
 * only when still needed.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.Outlet;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel;

public class OutletSelectorComponentBindingImpl extends OutletSelectorComponentBinding {

    /**
     * Describes the nested layouts: the root at slot 0 contains outlet_selector_include, whose
     * binding is placed in slot 4 of the eight-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, each mapped to its slot (5, 6 or 7)
     * in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Each bit marks an observed field or derived value that needs rebinding
    public long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout from slot 0; no expression targets it, so only its tag is touched.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"outlet_selector_include"}, new int[]{4}, new int[]{R.layout.outlet_selector_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.outletSelectorDeliveryDateImage, 6);
        sViewsWithIds.put(R.id.snackbarView, 7);
    }

    public OutletSelectorComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-slot array using sIncludes
        // and sViewsWithIds; the other constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public OutletSelectorComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable field slots, 0 to 7, which matches the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 8
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[2]
                , (FCTextView) bindings[3]
                , (OutletSelectorIncludeBinding) bindings[4]
                , (FCTextView) bindings[1]
                , (CoordinatorLayout) bindings[7]
                , (View) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings.
        this.mboundView0.setTag(null);
        this.linearLayout.setTag(null);
        this.title.setTag(null);
        // Registers the include as a contained binding, so a rebind the include requests is routed
        // through this binding.
        setContainedBinding(this.tvOutletSelector);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings, so it forces every view
            // update. The include is invalidated too, since its variables come from this binding.
            mDirtyFlags = 0x800L;
        }
        tvOutletSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs the include's
        // bindings at its end.
        if (tvOutletSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter; an id not handled here leaves
        // variableSet false so the caller knows nothing was set.
        if (45 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel) variable);
        } else if (58 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x100 feeds only the 0x900 mask, so a new listener reaches the include without
            // recomputing any other view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is in every view-model mask, so a new view model recomputes all derived
            // values and re-registers every observed field.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer position) {
        // Stores the value without setting a dirty bit or requesting a rebind, so this call alone
        // changes no view.
        this.mIndex = position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner as this binding.
        tvOutletSelector.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the field data was invalidated.  false otherwise.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each case maps that slot to its dirty bit. A true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFirstBoolean((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeFirstObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSecondObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeOutlet((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.Outlet>) object, fieldId);
            case 4:
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeInclude((com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding) object, fieldId);
            case 6:
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel>) object, fieldId);
            case 7:
                return onChangeSecondBoolean((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the non-ordering LiveData. Only fieldId 0, the whole-value change, sets bit
     * 0x1; any other id is ignored and returns false.
     */
    public final boolean onChangeFirstBoolean(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the no-outlets flag, maps to bit 0x2.
     */
    public final boolean onChangeFirstObservable(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the single-outlet flag, maps to bit 0x4.
     */
    public final boolean onChangeSecondObservable(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the selected outlet, maps to bit 0x8.
     */
    public final boolean onChangeOutlet(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.Outlet> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the banner text, maps to bit 0x10.
     */
    public final boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInclude(com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the selector model, maps to bit 0x40.
     */
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the support-number-valid flag, maps to bit 0x80.
     */
    public final boolean onChangeSecondBoolean(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        OutletSelectorViewModel viewModel = this.mViewModel;
        // 0 is View.VISIBLE; the container stays visible unless a condition below hides it.
        int containerVisibility = 0;
        boolean includeVisible;
        boolean includeEnabled;
        String bannerText;
        boolean bannerTextEmpty;
        OutletSelectorModel selectorModel;
        int subtitleVisibility;
        // 0xadf covers every observed field plus the view model and invalidate-all bits, so a
        // change to only the click listener or the include skips this whole block.
        if ((0xadfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa02L) != 0L) {
                ObservableBoolean noOutlets;
                if (viewModel != null) {
                    noOutlets = viewModel.getNoOutlets();
                } else {
                    noOutlets = null;
                }
                // Registering a null observable drops the previous registration in slot 1, so
                // switching view models moves the observation.
                updateRegistration(1, noOutlets);
                // A missing view model or observable reads as false, so the include counts as
                // visible.
                includeVisible = !(noOutlets != null ? noOutlets.get() : false);
            } else {
                includeVisible = false;
            }
            if ((dirtyFlags & 0xa04L) != 0L) {
                ObservableBoolean singleOutlet;
                if (viewModel != null) {
                    singleOutlet = viewModel.getSingleOutlet();
                } else {
                    singleOutlet = null;
                }
                updateRegistration(2, singleOutlet);
                // The include is enabled unless the single-outlet flag is set; a false or missing
                // flag gives enabled.
                includeEnabled = !(singleOutlet != null ? singleOutlet.get() : false);
            } else {
                includeEnabled = false;
            }
            // The banner text feeds both the title and the container visibility, so it is
            // recomputed when the banner, the non-ordering flag (0x1) or the selected outlet (0x8)
            // changes.
            long bannerDirty = dirtyFlags & 0xa19L;
            if (bannerDirty != 0L) {
                LiveData<String> bannerTextData;
                if (viewModel != null) {
                    bannerTextData = viewModel.getBannerText();
                } else {
                    bannerTextData = null;
                }
                updateLiveDataRegistration(4, bannerTextData);
                if (bannerTextData != null) {
                    bannerText = bannerTextData.getValue();
                } else {
                    bannerText = null;
                }
                if (bannerText != null) {
                    // Only a non-null empty string counts as empty here; null is checked
                    // separately later as missing.
                    bannerTextEmpty = bannerText.isEmpty();
                } else {
                    bannerTextEmpty = false;
                }
                if (bannerDirty != 0L) {
                    // 0x8000 records that an empty banner already decides the container is hidden,
                    // so the non-ordering LiveData is neither read nor observed. 0x4000 lets it be
                    // read below.
                    if (bannerTextEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xa10L) != 0L) {
                    // 0x100000 lets the title logic check for a null banner below; 0x200000
                    // records the path where the empty banner already decided the title.
                    if (bannerTextEmpty) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                bannerTextEmpty = false;
                bannerText = null;
            }
            if ((dirtyFlags & 0xa40L) != 0L) {
                LiveData selectorModelData;
                if (viewModel != null) {
                    selectorModelData = viewModel.getSelectorModel();
                } else {
                    selectorModelData = null;
                }
                // The unwrapped value is passed to the include as its model; a null view model or
                // value clears that model.
                updateLiveDataRegistration(6, selectorModelData);
                if (selectorModelData != null) {
                    selectorModel = (OutletSelectorModel) selectorModelData.getValue();
                } else {
                    selectorModel = null;
                }
            } else {
                selectorModel = null;
            }
            long subtitleDirty = dirtyFlags & 0xa80L;
            if (subtitleDirty != 0L) {
                LiveData<Boolean> supportNumberValidData;
                if (viewModel != null) {
                    supportNumberValidData = viewModel.getSupportNumberValid();
                } else {
                    supportNumberValidData = null;
                }
                updateLiveDataRegistration(7, supportNumberValidData);
                // safeUnbox turns a null value into false, so a missing value hides the subtitle
                // (8 is View.GONE).
                boolean supportNumberValid = ViewDataBinding.safeUnbox(supportNumberValidData != null ? supportNumberValidData.getValue() : null);
                if (subtitleDirty != 0L) {
                    dirtyFlags |= supportNumberValid ? 524288L : 262144L;
                }
                if (!supportNumberValid) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
        } else {
            includeEnabled = false;
            includeVisible = false;
            bannerTextEmpty = false;
            subtitleVisibility = 0;
            selectorModel = null;
            bannerText = null;
        }
        boolean nonOrdering;
        // On the 0x4000 path only, meaning the banner is not empty, the non-ordering LiveData is
        // read and observed.
        if ((dirtyFlags & 0x4000L) != 0L) {
            LiveData<Boolean> nonOrderingData;
            if (viewModel != null) {
                nonOrderingData = viewModel.getNonOrderingLive();
            } else {
                nonOrderingData = null;
            }
            updateLiveDataRegistration(0, nonOrderingData);
            nonOrdering = ViewDataBinding.safeUnbox(nonOrderingData != null ? nonOrderingData.getValue() : null);
        } else {
            nonOrdering = false;
        }
        int bannerTextMissing;
        // In this first use, bannerTextMissing serves the title: a null banner makes the title
        // empty.
        if ((dirtyFlags & 0x100000L) != 0L && bannerText == null) {
            bannerTextMissing = 1;
        } else {
            bannerTextMissing = 0;
        }
        long containerDirty = dirtyFlags & 0xa19L;
        if (containerDirty != 0L) {
            // An empty banner is treated like non-ordering, and both hide the container. 0x10000
            // marks the path where a null banner still has to be checked.
            if (bannerTextEmpty) {
                nonOrdering = true;
            }
            if (containerDirty != 0L) {
                if (nonOrdering) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            nonOrdering = false;
        }
        long titleDirty = dirtyFlags & 0xa10L;
        int useEmptyTitle;
        if (titleDirty != 0L) {
            if (bannerTextEmpty) {
                useEmptyTitle = 1;
            } else {
                useEmptyTitle = bannerTextMissing;
            }
            if (titleDirty != 0L) {
                dirtyFlags |= useEmptyTitle != 0 ? 8388608L : 4194304L;
            }
        } else {
            useEmptyTitle = 0;
        }
        // Title example: a banner of "Closed" gives the title "Closed", while a null or empty
        // banner gives an empty title.
        String titleText = (dirtyFlags & 0xa10L) != 0L ? useEmptyTitle != 0 ? "" : bannerText : null;
        // On the path where non-ordering is false, the flag is recomputed for the container, so a
        // null banner will hide it.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (bannerText == null) {
                bannerTextMissing = 1;
            } else {
                bannerTextMissing = 0;
            }
        }
        long hideDirty = dirtyFlags & 0xa19L;
        if (hideDirty != 0L) {
            // Non-ordering also hides the container. 0x1000000 marks that nothing has hidden it
            // yet, and only then is the selected outlet read.
            if (nonOrdering) {
                bannerTextMissing = 1;
            }
            if (hideDirty != 0L) {
                if (bannerTextMissing != 0) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            bannerTextMissing = 0;
        }
        boolean creditBlock;
        // The selected outlet LiveData is observed only on this path, and its credit block is the
        // last condition that can hide the container.
        if ((0x1000000L & dirtyFlags) != 0L) {
            LiveData<Outlet> selectedOutletData;
            if (viewModel != null) {
                selectedOutletData = viewModel.getSelectedOutlet();
            } else {
                selectedOutletData = null;
            }
            updateLiveDataRegistration(3, selectedOutletData);
            Outlet outlet;
            if (selectedOutletData != null) {
                outlet = selectedOutletData.getValue();
            } else {
                outlet = null;
            }
            if (outlet != null) {
                creditBlock = outlet.getCreditBlock();
            } else {
                creditBlock = false;
            }
        } else {
            creditBlock = false;
        }
        long visibilityDirty = dirtyFlags & 0xa19L;
        if (visibilityDirty != 0L) {
            // creditBlock becomes the combined result: the container is GONE if the banner is null
            // or empty, if non-ordering is set, or if the outlet is credit-blocked. For example, a
            // banner of "Closed" with non-ordering false and no credit block leaves the container
            // visible.
            if (bannerTextMissing != 0) {
                creditBlock = true;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= creditBlock ? 8192L : 4096L;
            }
            if (creditBlock) {
                containerVisibility = 8;
            }
        }
        if ((dirtyFlags & 0xa19L) != 0L) {
            this.linearLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xa10L) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            // Visibility is applied to the include's root view, because the include binding is not
            // itself a view.
            ViewUtils.setVisible(this.tvOutletSelector.getRoot(), includeVisible);
        }
        if ((dirtyFlags & 0xa04L) != 0L) {
            this.tvOutletSelector.setEnabled(includeEnabled);
        }
        if ((dirtyFlags & 0xa40L) != 0L) {
            this.tvOutletSelector.setModel(selectorModel);
        }
        if ((0x900L & dirtyFlags) != 0L) {
            // 0x900 means only a new listener or a full invalidation sends the listener again.
            this.tvOutletSelector.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa80L) != 0L) {
            this.subtitle.setVisibility(subtitleVisibility);
        }
        // Runs the include's pending bindings now, so the model, enabled state and listener set
        // above reach its views in this same pass.
        ViewDataBinding.executeBindingsOn(tvOutletSelector);
    }
}
