/*
 * Binds a notification option row's state to its views and forwards row clicks. Each setter stores
 * its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and recomputes only the view properties that depend on them. The selected flag
 * picks the background, title color and which item image to load. The expanded flag picks a
 * dimension, and the item supplies the title text. Clicks on the root go through mCallback1 to
 * onClicked, which reads the handler and item at click time.
 */
package com.sydenex.android.cep.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem;
import com.sydenex.android.cep.myCoke.view.components.notificationOption.OnClickNotification;

/**
 * Acts as its own click listener so the single root callback can reach mClickHandler and mItem
 * when a click happens.
 */
public class ComponentNotificationOptionItemBindingImpl extends ComponentNotificationOptionItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * The bits are 0x1 selected, 0x2 expanded, 0x4 click handler, 0x8 item and 0x10 full refresh.
     * Higher bits such as 0x200 and 0x400 are added only inside executeBindings to mark which
     * image branch applies.
     */
    public long mDirtyFlags = -1L;

    public ComponentNotificationOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the three views, the root, icon and title, in that index order. No id table is
        // given here, so they are located through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ComponentNotificationOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags once the views are held, so they are not matched again.
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces a full first bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags with the full-refresh bit. That bit is included
            // in every mask tested in executeBindings, so every property is recomputed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException on
        // the cast.
        if (27 == variableId) {
            setSelected((Boolean) variable);
        } else if (22 == variableId) {
            setExpanded((Boolean) variable);
        } else if (45 == variableId) {
            setClickHandler((OnClickNotification) variable);
        } else if (39 == variableId) {
            setItem((NotificationOptionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            // Flags are changed under the instance lock because executeBindings reads and clears
            // them under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable NotificationOptionItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable OnClickNotification ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // No view reads bit 0x4, since onClicked reads mClickHandler directly, so this only
            // records a pending change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed atomically, so a setter called during binding marks bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean notSelected = false;
        Drawable backgroundDrawable = null;
        int titleTextColor = 0;
        java.lang.Boolean expanded = mExpanded;
        boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;
        float mboundView0Dimension = 0;
        com.sydenex.android.cep.myCoke.model.NotificationOptionItem item = mItem;
        java.lang.String itemDisplayName = null;
        java.lang.String itemNormalImage = null;
        java.lang.String itemSelectedImage = null;
        java.lang.String notSelectedItemNormalImageItemSelectedImage = null;

        // Mask 0x19 covers selected, item and full refresh, because the chosen image depends on
        // both selected and item. Example: setItem alone gives flags 0x8, so this block runs,
        // while the 0x11 block inside it is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
            androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(selected)
            notSelected = !androidxDatabindingViewDataBindingSafeUnboxSelected;
            // Bits 0x20, 0x40, 0x800 and 0x1000 are only marked here and are not tested later.
            if ((dirtyFlags & 0x11L) != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x1040L;
                } else {
                    dirtyFlags |= 0x820L;
                }
            }
            // With selected true, notSelected is false, so 0x200 is set, and later only
            // item.getSelectedImage is read.
            if ((dirtyFlags & 0x19L) != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Background and title color are reloaded only when selected changed or on a full
            // refresh, not when only the item changed.
            if ((dirtyFlags & 0x11L) != 0) {
                // read !selected ? @drawable/notification_option_item_not_selected : @drawable/notification_option_item_selected
                backgroundDrawable = AppCompatResources.getDrawable(mboundView0.getContext(), notSelected ? R.drawable.notification_option_item_not_selected : R.drawable.notification_option_item_selected);
                // read !selected ? @color/black : @color/coke_logo_red
                titleTextColor = notSelected ? ViewDataBinding.getColorFromResource(title, R.color.black) : ViewDataBinding.getColorFromResource(title, R.color.coke_logo_red);
            }
        }
        // A null expanded unboxes to false, which selects size_0.
        if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(expanded)
            androidxDatabindingViewDataBindingSafeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read expanded ? @dimen/size_10 : @dimen/size_0
            mboundView0Dimension = mboundView0.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxExpanded ? R.dimen.size_10 : R.dimen.size_0);
        }
        // A null item leaves itemDisplayName null, and that null is still passed to the title.
        if ((dirtyFlags & 0x18L) != 0) {



                if (item != null) {
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                }
        }

        // Only the image getter matching the selection branch is called, so the other image string
        // stays null.
        if ((dirtyFlags & 0x600L) != 0) {


            if ((dirtyFlags & 0x400L) != 0) {



                        if (item != null) {
                            // read item.normalImage
                            itemNormalImage = item.getNormalImage();
                        }
            }
            if ((dirtyFlags & 0x200L) != 0) {



                        if (item != null) {
                            // read item.selectedImage
                            itemSelectedImage = item.getSelectedImage();
                        }
                    }
        }
        // Example: selected null, so notSelected is true and the normal image string is used.
        if ((dirtyFlags & 0x19L) != 0) {
            // read !selected ? item.normalImage : item.selectedImage
            notSelectedItemNormalImageItemSelectedImage = notSelected ? itemNormalImage : itemSelectedImage;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only runs when expanded changed or on a full refresh.
            ViewUtils.applyDimension(this.mboundView0, mboundView0Dimension);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            this.title.setTextColor(titleTextColor);
        }
        // The listener is set only on a full refresh, because mCallback1 never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null image string, from a null item, is passed on unchanged.
            ViewUtils.loadImage(this.icon, notSelectedItemNormalImageItemSelectedImage, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemDisplayName);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.sydenex.android.cep.myCoke.view.components.notificationOption.OnClickNotification clickHandler = mClickHandler;
        // item
        com.sydenex.android.cep.myCoke.model.NotificationOptionItem item = mItem;


        // With no handler the click is ignored. With a handler, the current item is passed even if
        // null, and sourceId is not checked.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(item);
        }
    }
}
