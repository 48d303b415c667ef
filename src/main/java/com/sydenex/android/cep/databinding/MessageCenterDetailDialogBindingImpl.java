/*
 * Binds a message center item to a bottom-sheet detail layout by loading the item's image URL into
 * imageView and putting its message and date text into bodyText and timeText. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and, when the item or full-rebind bit is set, reads the item
 * and pushes its values to the views. The dialog variable is only stored and takes no part in
 * binding.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MessageCenterDetailDialogBindingImpl extends MessageCenterDetailDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that carry no binding expression to bindings slots 4 through 8; slots 1 to 3
        // are the tagged views that receive bound values and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.notificationBtnDeleteIcon, 5);
        sViewsWithIds.put(R.id.notificationBtnClose, 6);
        sViewsWithIds.put(R.id.divisor, 7);
        sViewsWithIds.put(R.id.notificationMessage, 8);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public MessageCenterDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array to slots 0 through 8: the root, the three tagged views
        // and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MessageCenterDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (Guideline) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[1]
            , (FCTextView) bindings[8]
            , (FCTextView) bindings[2]
            , (FCTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags held the binding markers mapBindings used to find these views; they are cleared
        // once the views are found.
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.bodyText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass shows whatever item is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending item bit is replaced by the
                // full-rebind bit 0x4, which the 0x6 mask in executeBindings also covers.
                mDirtyFlags = 0x4L;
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
        // Ids 11 and 38 route to setDialog and setItem; 38 is also the id setItem passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows this binding has
        // no such variable.
        if (11 == variableId) {
            setDialog((BottomSheetDialog) variable);
        }
        else if (38 == variableId) {
            setItem((MessageCenterItemModel.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable BottomSheetDialog Dialog) {
        // The dialog is only stored: no dirty bit is set and no rebind is requested, so changing
        // it alone leaves the views untouched.
        this.mDialog = Dialog;
    }
    @Override
    public void setItem(@Nullable MessageCenterItemModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item. requestRebind schedules executeBindings rather than running
            // it now, so several setter calls before the next frame yield one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called while binding runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemMessage = null;
        String itemImgUrl = null;
        String itemTime = null;
        MessageCenterItemModel.Item item = mItem;

        // 0x6 covers both the item bit 0x2 and the full-rebind bit 0x4. With a null item all three
        // strings stay null, and those nulls are what the views receive.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.dateText
                    itemTime = item.getDateText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewUtils.loadImage(this.imageView, itemImgUrl, null);
            TextViewBindingAdapter.setText(this.bodyText, itemMessage);
            TextViewBindingAdapter.setText(this.timeText, itemTime);
        }
    }
    // dirty flags: 0x2L item, 0x4L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
