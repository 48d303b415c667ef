/*
 * Keeps two parts of a sign-in card in step with two ObservableBoolean flags on
 * SignInCardViewModel. signInVisible shows or hides accountLayout, and guestState shows or hides
 * cardLayout, the root. Each flag has its own observer slot and dirty bit, so a change in one
 * rewrites only its own layout, while a new view model or invalidateAll rewrites both. The bits
 * are collected under the object lock and consumed by executeBindings.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCardViewModel;

public class SignInCardBindingImpl extends SignInCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 2 to 6 of the 7-slot binding array; slots 0 and 1
        // hold the two layouts assigned below.
        sViewsWithIds.put(R.id.textview_dashboard_login_message, 2);
        sViewsWithIds.put(R.id.nav_drawer_sign_in_button, 3);
        sViewsWithIds.put(R.id.nav_drawer_account_register, 4);
        sViewsWithIds.put(R.id.error_txt_title, 5);
        sViewsWithIds.put(R.id.error_txt_sub_title, 6);
    }

    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout accountLayout;
    /**
     * Bits are 0x1 for a signInVisible change, 0x2 for a guestState change, 0x4 for a replaced
     * view model and 0x8 for a full rebind; the constructor's invalidateAll replaces the initial
     * -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public SignInCardBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    public SignInCardBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // There are two local fields: slot 0 observes signInVisible and slot 1 observes
        // guestState.
        super(bindingComponent, root, 2,
                (FCTextView) bindings[6],
                (FCTextView) bindings[5],
                (FCTextView) bindings[4],
                (FCButton) bindings[3],
                (FCTextView) bindings[2]);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.accountLayout = (ConstraintLayout) bindings[1];
        this.accountLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings writes both layouts.
        invalidateAll();

    }

    @Override
    public void setViewModel(@Nullable SignInCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks bit 0x1; other field ids return false and cause no rebind.
     * onChangeSecondFlag applies the same rule to slot 1 and bit 0x2.
     */
    public final boolean onChangeFirstFlag(ObservableBoolean signInVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondFlag(ObservableBoolean guestState, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean valueAux = false;
        int valueVisibility = 0;
        boolean value = false;
        int guestCard = 0;
        com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCardViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8, leaving out 0x2. A guestState-only change (dirty
            // 0x2) gives 0x2 & 0xd = 0, skips this block, and accountLayout keeps its visibility.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableBoolean signInVisible = null;
                if (viewModel != null) {
                    signInVisible = viewModel.getSignInVisible();
                }
                // Points slot 0 at the current view model's flag; with no view model the flag is
                // null, value stays false, and accountLayout becomes GONE.
                updateRegistration(0, signInVisible);

                if (signInVisible != null) {
                    value = signInVisible.get();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (value) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                valueVisibility = ((value) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0xe is bits 0x2, 0x4 and 0x8. For example, dirty 0x2 passes (0x2 & 0xe = 0x2),
            // while dirty 0x1 gives 0 and skips guestState.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableBoolean guestState = null;
                if (viewModel != null) {
                    guestState = viewModel.getGuestState();
                }
                updateRegistration(1, guestState);

                if (guestState != null) {
                    valueAux =
                            guestState.get();
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (valueAux) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |=
                                0x10L;
                    }
                }

                guestCard = ((valueAux) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }
        }

        // Uses the same masks as above, so each layout is written only when its own value was
        // computed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardLayout.setVisibility(guestCard);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.accountLayout.setVisibility(valueVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning 0x8 overwrites any pending bits; nothing is lost, because 0x8 lies in both 0xd and
     * 0xe.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 81 is the binding id of the view model variable
        if (81 == variableId) {
            setViewModel((SignInCardViewModel) variable);
            return true;
        }
        return false;
    }

}
