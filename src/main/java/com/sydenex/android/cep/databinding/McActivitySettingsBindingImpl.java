/*
 * Binds a settings screen's layout to a SettingsViewModel. The constructor takes the views that
 * mapBindings collects into a 38-slot array. executeBindings later reads the view model's LiveData
 * and ObservableBoolean values and pushes texts, a switch state, a loading state, margins and
 * group visibilities onto those views. Each change source sets a bit in mDirtyFlags: slot changes
 * through onFieldChange, a new view model through setViewModel, and a full refresh through
 * invalidateAll. executeBindings takes and clears those bits under a lock, then reruns only the
 * blocks whose mask matches, adding bits mid-pass so that some inputs are fetched only when an
 * earlier result lets them change the outcome.
 */
package com.sydenex.android.cep.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.MCUser;
import com.sydenex.android.cep.myCoke.view.home.settings.SettingsViewModel;

public class McActivitySettingsBindingImpl extends McActivitySettingsBinding {

    /**
     * Describes the one included layout: slot 0, the root, holds the toolbar layout, whose binding
     * lands in slot 11 of the array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"}, new int[] {11}, new int[] {R.layout.toolbar_custom_my_coke});
        // Maps ids of views that take no bound values to slots 12 to 37, so mapBindings stores
        // them in the array that feeds the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_app_version_background, 12);
        sViewsWithIds.put(R.id.settings_app_version, 13);
        sViewsWithIds.put(R.id.settings_app_version_content, 14);
        sViewsWithIds.put(R.id.settings_profile, 15);
        sViewsWithIds.put(R.id.settings_name, 16);
        sViewsWithIds.put(R.id.name_drawer_divider, 17);
        sViewsWithIds.put(R.id.settings_email_background, 18);
        sViewsWithIds.put(R.id.settings_email, 19);
        sViewsWithIds.put(R.id.nav_drawer_divider_email, 20);
        sViewsWithIds.put(R.id.settings_phone_background, 21);
        sViewsWithIds.put(R.id.settings_phone, 22);
        sViewsWithIds.put(R.id.settings_phone_arrow_img, 23);
        sViewsWithIds.put(R.id.nav_drawer_divider_phone, 24);
        sViewsWithIds.put(R.id.settings_cp_background, 25);
        sViewsWithIds.put(R.id.settings_cp, 26);
        sViewsWithIds.put(R.id.settings_cp_arrow_img, 27);
        sViewsWithIds.put(R.id.cp_drawer_divider, 28);
        sViewsWithIds.put(R.id.settings_preferences, 29);
        sViewsWithIds.put(R.id.settings_push_notifications_background, 30);
        sViewsWithIds.put(R.id.settings_push_notifications, 31);
        sViewsWithIds.put(R.id.settings_push_notifications_arrow_img, 32);
        sViewsWithIds.put(R.id.nav_drawer_divider_notifications, 33);
        sViewsWithIds.put(R.id.settings_enable_face_id_background, 34);
        sViewsWithIds.put(R.id.settings_enable_face_id_text, 35);
        sViewsWithIds.put(R.id.nav_drawer_divider_enable_face_id, 36);
        sViewsWithIds.put(R.id.delete_Account_Action, 37);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These three groups come from slots 10, 8 and 9, and executeBindings sets their visibility,
     * each under its own dirty mask.
     */
    @NonNull
    public final Group notificationsGroup;
    @NonNull
    public final Group phoneGroup;
    @NonNull
    public final Group faceIdGroup;

    public McActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns a 38-element array indexed by
        // the slot numbers used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public McActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching cases 0 to 7 of onFieldChange. Each
        // cast's array index must agree with sIncludes and sViewsWithIds, or the cast throws at
        // runtime.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[11]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[37]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[13]
            , (android.view.View) bindings[12]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[14]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[25]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[19]
            , (android.view.View) bindings[18]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (android.view.View) bindings[34]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[35]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[21]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[29]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[15]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[30]
            );
        // Links the included toolbar binding to this one; executeBindings still runs it explicitly
        // at its end.
        setContainedBinding(this.commonToolbar);
        // Views that receive bound values have their layout tags reset to null once they are
        // mapped.
        this.defaultAddressToggle.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationsGroup = (Group) bindings[10];
        this.notificationsGroup.setTag(null);
        this.phoneGroup = (Group) bindings[8];
        this.phoneGroup.setTag(null);
        this.faceIdGroup = (Group) bindings[9];
        this.faceIdGroup.setTag(null);
        this.sectionTwoSecondTitle.setTag(null);
        this.sectionTwoSplitArrow.setTag(null);
        this.sectionTwoThirdDivider.setTag(null);
        this.sectionFiveFirstValue.setTag(null);
        this.sectionFiveTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues a first pass with every block dirty, so the views get values before any
        // observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x200 is inside every block mask (each includes
                // 0x300), so this one bit forces a full recompute and older bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // The toolbar is a separate binding with its own flags, so it has to be invalidated on its
        // own.
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are written from observer callbacks and setters, so they are read under the same
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass also counts, since executeBindings runs the toolbar too.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 81 belongs to this layout. The value is cast, so an object of another
        // type there throws ClassCastException.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.settings.SettingsViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.settings.SettingsViewModel ViewModel) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // view model.
        this.mSettingsViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every block mask, so the next pass rereads all values and moves each
            // slot's observer to the new model's fields through the update registration calls. A
            // null model unregisters them all and yields null, false or default values.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's LiveData observers follow the same lifecycle.
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Handler names do not always match what a
        // slot holds: slot 2 observes getLoadingState, slot 3 getCheckStatus and slot 6
        // getHasUser. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSwitchStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsPhoneVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.MCUser>) object, fieldId);
            case 5 :
                return onChangeViewModelCp((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangetoolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit for its slot (1 shifted left by the slot, here 0x1) only when the
     * whole object changed (BR._all), and returns true so a rebind is scheduled; other property
     * ids are ignored.
     */
    public final boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    // 0x2 reruns only the switch block, whose mask is 0x302.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchStatus(androidx.databinding.ObservableBoolean ViewModelSwitchStatus, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    // 0x4 reruns every loading-related block, since masks 0x344, 0x304 and 0x30c
                    // all contain it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsPhoneVisible(androidx.databinding.ObservableBoolean ViewModelIsPhoneVisible, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    // 0x8 reruns only the notifications block, whose mask is 0x30c.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.MCUser> ViewModelUser, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    // 0x10 reruns only the email text block, whose mask is 0x310.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCp(androidx.lifecycle.LiveData<java.lang.String> ViewModelCp, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    // 0x20 reruns only the formatted phone text block, whose mask is 0x320.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    // 0x40 shares mask 0x344 with slot 2, so a getHasUser change also rereads the
                    // loading state and redoes the phone group and the arrow.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangetoolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding commonToolbar, int fieldId) {
        if (fieldId == com.sydenex.android.cep.BR._all) {
            synchronized(this) {
                    // 0x80 lies outside mask 0x37f, so a toolbar change recomputes nothing here
                    // and only reaches executeBindingsOn at the end.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsViewModel viewModel = mSettingsViewModel;
        String viewModelNameGet;
        boolean viewModelEnabledGet;
        ObservableBoolean viewModelIsLoading;
        boolean viewModelIsPhoneVisibleGet;
        String viewModelUserEmailAddress;
        String viewModelCpGet;
        boolean viewModelIsToCosmeticsRetail;
        float settingsProfileDescriptionMargin;
        boolean notCosmeticsRetail;
        float settingsProfileTitleMargin;
        int faceIdGroupVisibility;
        boolean viewModelIsLoadingGet;
        // 0x37f covers slots 0x1 to 0x40 plus the view-model and invalidate-all bits. When none of
        // them is set, the else branch gives every value a default and only the toolbar runs.
        if ((dirtyFlags & 0x37fL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getFullName();
                } else {
                    viewModelName = null;
                }
                // Passing the current LiveData, or null, moves slot 0's observer to it or removes
                // it, so a replaced model stops driving this view.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.getValue();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getBiometricEnabledLive();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelEnabled);
                // safeUnbox turns a null LiveData or a null value into false.
                viewModelEnabledGet = safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            } else {
                viewModelEnabledGet = false;
            }
            // Loading is read for its own slot (0x4) and also for slot 0x40, because the phone
            // group's visibility below combines both.
            if ((dirtyFlags & 0x344L) != 0L) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoadingState();
                } else {
                    viewModelIsLoading = null;
                }
                updateRegistration(2, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                } else {
                    viewModelIsLoadingGet = false;
                }
                // These bits record the loading result for later steps. 0x4000000, set when
                // loading is false, is the one that gates the getHasUser read further down.
                if ((dirtyFlags & 0x304L) != 0L) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x344L) != 0L) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // The face-id group hides only while loading: loading true gives GONE, and false
                // or a null observable gives VISIBLE.
                if ((dirtyFlags & 0x304L) != 0L && viewModelIsLoadingGet) {
                    faceIdGroupVisibility = View.GONE;
                } else {
                    faceIdGroupVisibility = View.VISIBLE;
                }
            } else {
                viewModelIsLoadingGet = false;
                faceIdGroupVisibility = View.VISIBLE;
                viewModelIsLoading = null;
            }
            // getCheckStatus is read when slot 2 or 3 changes. A false value sets 0x1000, which
            // makes the step after this block fetch the loading state for the notifications rule.
            long phoneVisibleFlags = dirtyFlags & 0x30cL;
            if (phoneVisibleFlags != 0L) {
                ObservableBoolean viewModelIsPhoneVisible;
                if (viewModel != null) {
                    viewModelIsPhoneVisible = viewModel.getCheckStatus();
                } else {
                    viewModelIsPhoneVisible = null;
                }
                updateRegistration(3, viewModelIsPhoneVisible);
                if (viewModelIsPhoneVisible != null) {
                    viewModelIsPhoneVisibleGet = viewModelIsPhoneVisible.get();
                } else {
                    viewModelIsPhoneVisibleGet = false;
                }
                if (phoneVisibleFlags != 0L) {
                    if (viewModelIsPhoneVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelIsPhoneVisibleGet = false;
            }
            // A null LiveData and a null user both give null email text.
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData<MCUser> viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.getMcUser();
                } else {
                    viewModelUser = null;
                }
                updateLiveDataRegistration(4, viewModelUser);
                MCUser viewModelUserGet;
                if (viewModelUser != null) {
                    viewModelUserGet = viewModelUser.getValue();
                } else {
                    viewModelUserGet = null;
                }
                if (viewModelUserGet != null) {
                    viewModelUserEmailAddress = viewModelUserGet.getEmailAddress();
                } else {
                    viewModelUserEmailAddress = null;
                }
            } else {
                viewModelUserEmailAddress = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData<String> viewModelCp;
                if (viewModel != null) {
                    viewModelCp = viewModel.getFormattedPhone();
                } else {
                    viewModelCp = null;
                }
                updateLiveDataRegistration(5, viewModelCp);
                if (viewModelCp != null) {
                    viewModelCpGet = viewModelCp.getValue();
                } else {
                    viewModelCpGet = null;
                }
            } else {
                viewModelCpGet = null;
            }
            // The settings view model has no cosmetics-retail flag, so it reads as false. It is
            // re-evaluated only when the view model is replaced or everything is invalidated.
            long viewModelFlags = dirtyFlags & 0x300L;
            // With the flag false, both margins come from R.dimen.margin_10 and the divider set
            // below is made clickable. getDimension returns the size in pixels for the current
            // display.
            if (viewModelFlags != 0L) {
                if (viewModel != null) {
                    viewModelIsToCosmeticsRetail = false;
                } else {
                    viewModelIsToCosmeticsRetail = false;
                }
                if (viewModelFlags != 0L) {
                    if (viewModelIsToCosmeticsRetail) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x1000000L) != 0L) {
                    dirtyFlags |= viewModelIsToCosmeticsRetail ? 536870912L : 268435456L;
                }
                Resources descriptionResources;
                int descriptionMarginId;
                if (viewModelIsToCosmeticsRetail) {
                    descriptionResources = sectionFiveFirstValue.getResources();
                    descriptionMarginId = R.dimen.margin_20;
                } else {
                    descriptionResources = sectionFiveFirstValue.getResources();
                    descriptionMarginId = R.dimen.margin_10;
                }
                settingsProfileDescriptionMargin = descriptionResources.getDimension(descriptionMarginId);
                notCosmeticsRetail = !viewModelIsToCosmeticsRetail;
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= !viewModelIsToCosmeticsRetail ? 8519680L : 4259840L;
                }
                Resources titleResources;
                int titleMarginId;
                if (!viewModelIsToCosmeticsRetail) {
                    titleResources = sectionFiveTitle.getResources();
                    titleMarginId = R.dimen.margin_10;
                } else {
                    titleResources = sectionFiveTitle.getResources();
                    titleMarginId = R.dimen.margin_20;
                }
                settingsProfileTitleMargin = titleResources.getDimension(titleMarginId);
            } else {
                settingsProfileDescriptionMargin = 0.0F;
                viewModelIsToCosmeticsRetail = false;
                notCosmeticsRetail = false;
                settingsProfileTitleMargin = 0.0F;
            }
        } else {
            viewModelIsLoading = null;
            viewModelNameGet = null;
            viewModelUserEmailAddress = null;
            viewModelCpGet = null;
            viewModelIsPhoneVisibleGet = false;
            viewModelEnabledGet = false;
            settingsProfileDescriptionMargin = 0.0F;
            viewModelIsToCosmeticsRetail = false;
            notCosmeticsRetail = false;
            settingsProfileTitleMargin = 0.0F;
            faceIdGroupVisibility = View.VISIBLE;
            viewModelIsLoadingGet = false;
        }
        // Runs when getCheckStatus was false, because notifications then depend on loading. If the
        // 0x344 block already read loading, this reads it again and only repeats the same bits.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.getLoadingState();
            }
            updateRegistration(2, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x344L) != 0L) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        long notificationsFlags = dirtyFlags & 0x30cL;
        int notificationsGroupVisibility;
        // hideNotifications is getCheckStatus OR loading, with loading consulted only when the
        // first is false. For example, false and false gives VISIBLE, and false and true gives
        // GONE.
        if (notificationsFlags != 0L) {
            boolean hideNotifications;
            if (viewModelIsPhoneVisibleGet) {
                hideNotifications = true;
            } else {
                hideNotifications = viewModelIsLoadingGet;
            }
            if (notificationsFlags != 0L) {
                dirtyFlags |= hideNotifications ? 32768L : 16384L;
            }
            if (hideNotifications) {
                notificationsGroupVisibility = View.GONE;
            } else {
                notificationsGroupVisibility = View.VISIBLE;
            }
        } else {
            notificationsGroupVisibility = View.VISIBLE;
        }
        boolean hidePhone;
        // getHasUser is read only when loading was false (bit 0x4000000); while loading, the phone
        // group is hidden anyway, so the read is skipped. A null value unboxes to false, so a
        // missing user hides the phone group.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData<Boolean> viewModelIsArrowVisible;
            if (viewModel != null) {
                viewModelIsArrowVisible = viewModel.getHasUser();
            } else {
                viewModelIsArrowVisible = null;
            }
            updateLiveDataRegistration(6, viewModelIsArrowVisible);
            hidePhone = !safeUnbox(viewModelIsArrowVisible != null ? viewModelIsArrowVisible.getValue() : null);
        } else {
            hidePhone = false;
        }
        long phoneFlags = dirtyFlags & 0x344L;
        int phoneGroupVisibility;
        // The final rule is hidePhone = loading OR NOT hasUser. For example, loading false with
        // hasUser true gives VISIBLE, and loading true gives GONE whatever hasUser is.
        if (phoneFlags != 0L) {
            if (viewModelIsLoadingGet) {
                hidePhone = true;
            }
            if (phoneFlags != 0L) {
                // When the phone group stays shown, the mask set here contains 0x1000000, which
                // lets the next block compute the arrow's cosmetics visibility.
                dirtyFlags |= hidePhone ? 34078720L : 17039360L;
            }
            if (hidePhone) {
                phoneGroupVisibility = View.GONE;
            } else {
                phoneGroupVisibility = View.VISIBLE;
            }
        } else {
            hidePhone = false;
            phoneGroupVisibility = View.VISIBLE;
        }
        int cosmeticsRetailVisibility;
        // The flag is false in every branch, so this yields VISIBLE whenever it runs.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                viewModelIsToCosmeticsRetail = false;
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                if (viewModelIsToCosmeticsRetail) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                dirtyFlags |= viewModelIsToCosmeticsRetail ? 536870912L : 268435456L;
            }
            if (viewModelIsToCosmeticsRetail) {
                cosmeticsRetailVisibility = View.GONE;
            } else {
                cosmeticsRetailVisibility = View.VISIBLE;
            }
        } else {
            cosmeticsRetailVisibility = View.VISIBLE;
        }
        long arrowFlags = dirtyFlags & 0x344L;
        // The arrow is GONE when the phone group is hidden, otherwise it takes the cosmetics
        // result; loading false with hasUser true gives VISIBLE. The VISIBLE default is never
        // applied, because the setter below needs the same mask.
        int settingsPhoneArrowImgVisibility = arrowFlags != 0L ? !hidePhone ? cosmeticsRetailVisibility : View.GONE : View.VISIBLE;
        if ((dirtyFlags & 0x302L) != 0L) {
            // Each setter runs under the same mask as the value it uses, so views whose inputs did
            // not change keep their current state.
            CompoundButtonBindingAdapter.setChecked(this.defaultAddressToggle, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            ViewUtils.setLoading(this.loadingIndicator, viewModelIsLoadingGet);
            this.faceIdGroup.setVisibility(faceIdGroupVisibility);
        }
        if ((dirtyFlags & 0x30cL) != 0L) {
            this.notificationsGroup.setVisibility(notificationsGroupVisibility);
        }
        if (arrowFlags != 0L) {
            this.phoneGroup.setVisibility(phoneGroupVisibility);
            this.sectionTwoSplitArrow.setVisibility(settingsPhoneArrowImgVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.sectionTwoSecondTitle, viewModelUserEmailAddress);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // notCosmeticsRetail is true whenever this runs, so the divider is made clickable.
            this.sectionTwoThirdDivider.setClickable(notCosmeticsRetail);
            ViewUtils.setMarginStart(this.sectionFiveFirstValue, settingsProfileDescriptionMargin);
            ViewUtils.setMarginStart(this.sectionFiveTitle, settingsProfileTitleMargin);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.sectionFiveFirstValue, viewModelCpGet);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.sectionFiveTitle, viewModelNameGet);
        }
        // The toolbar runs last, once per pass, whether or not this binding had dirty bits.
        executeBindingsOn(commonToolbar);
    }
    // bits 0x1-0x40: observed view model fields, 0x80: toolbar, 0x100: view model, 0x200: invalidate all
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
