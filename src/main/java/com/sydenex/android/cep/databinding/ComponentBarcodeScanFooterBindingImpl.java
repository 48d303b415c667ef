/*
 * Connects the barcode-scan footer layout to its click handlers. The constructors collect the
 * inflated views into an indexed array, hand them to the superclass and create two click
 * callbacks. The try-again and type-to-search setters store a handler, set a dirty bit and request
 * a rebind. executeBindings takes the flags under the instance lock and attaches the callbacks to
 * the two buttons only when the full-invalidation bit is set. Each click goes to onClicked, which
 * reads the current handler at that moment, so a handler can be replaced without attaching
 * listeners again.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterSupportClicked;
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTryAgainClicked;
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTypeToSearchClicked;
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterViewModel;

public class ComponentBarcodeScanFooterBindingImpl extends ComponentBarcodeScanFooterBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array, here slots 3 to 16. Slots 0 to 2 (the
     * root and the two buttons) are absent, and the constructor clears the tags of exactly those
     * views after mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_1_image, 3);
        sViewsWithIds.put(R.id.tips_1_title, 4);
        sViewsWithIds.put(R.id.tip_1_message, 5);
        sViewsWithIds.put(R.id.tip_1_message_2, 6);
        sViewsWithIds.put(R.id.tip_1_barcode_box_image, 7);
        sViewsWithIds.put(R.id.tip_1_message_2_close_parenthesis, 8);
        sViewsWithIds.put(R.id.tip_2_image, 9);
        sViewsWithIds.put(R.id.tips_2_title, 10);
        sViewsWithIds.put(R.id.tip_2_message, 11);
        sViewsWithIds.put(R.id.support_text_title, 12);
        sViewsWithIds.put(R.id.support_text_description, 13);
        sViewsWithIds.put(R.id.group_tip_1, 14);
        sViewsWithIds.put(R.id.group_tip_2, 15);
        sViewsWithIds.put(R.id.group_error, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ComponentBarcodeScanFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 17 covers indexes 0 through 16, the highest index used in the id map
        // and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ComponentBarcodeScanFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The casts follow the superclass parameter order, not
        // the slot order.
        super(bindingComponent, root, 0
            , (FCButton) bindings[1]
            , (FCButton) bindings[2]
            , (Group) bindings[16]
            , (Group) bindings[14]
            , (Group) bindings[15]
            , (FCTextView) bindings[13]
            , (FCTextView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (FCTextView) bindings[5]
            , (FCTextView) bindings[6]
            , (FCTextView) bindings[8]
            , (ImageView) bindings[9]
            , (FCTextView) bindings[11]
            , (FCTextView) bindings[4]
            , (FCTextView) bindings[10]
            );
        // Only the views located without an id have their tags cleared.
        this.tryAgainButton.setTag(null);
        this.typeToSearchButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The ids 1 and 2 given here must match the cases in onClicked. mCallback1 goes to the
        // try-again button and mCallback2 to the type-to-search button.
        mCallback1 = new OnClickListener(this, 1);
        // This sets bit 0x10 so that the first executeBindings call attaches both button
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so any pending bits 0x1 and 0x2 are
                // dropped. executeBindings ignores those bits anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters and executeBindings use, so the check
        // sees a consistent value.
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
        // Each recognised id is cast to its handler type and passed to the matching setter. Any
        // other id returns false and changes nothing.
        if (49 == variableId) {
            setTryAgainClicked((BarcodeScanFooterTryAgainClicked) variable);
        }
        else if (50 == variableId) {
            setTypeToSearchClicked((BarcodeScanFooterTypeToSearchClicked) variable);
        }
        else if (47 == variableId) {
            setSupportClicked((BarcodeScanFooterSupportClicked) variable);
        }
        else if (81 == variableId) {
            setViewModel((BarcodeScanFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTryAgainClicked(@Nullable BarcodeScanFooterTryAgainClicked TryAgainClicked) {
        this.mTryAgainClicked = TryAgainClicked;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings. The stored handler only matters when a
            // click reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setTypeToSearchClicked(@Nullable BarcodeScanFooterTypeToSearchClicked TypeToSearchClicked) {
        this.mTypeToSearchClicked = TypeToSearchClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSupportClicked(@Nullable BarcodeScanFooterSupportClicked SupportClicked) {
        // This setter only stores the reference. It sets no dirty bit, sends no notification and
        // requests no rebind.
        this.mSupportClicked = SupportClicked;
    }
    @Override
    public void setViewModel(@Nullable BarcodeScanFooterViewModel ViewModel) {
        // Like setSupportClicked, this only stores the reference.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the bind
        // therefore re-marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x10 and both listeners are
        // attached. If only setTryAgainClicked runs later, the flags are 0x1, 0x1 & 0x10 is 0, and
        // the views are left alone.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tryAgainButton.setOnClickListener(mCallback1);
            this.typeToSearchButton.setOnClickListener(mCallback2);
        }
    }

    // sourceId 1 is the try-again button, 2 the type-to-search button
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BarcodeScanFooterTryAgainClicked tryAgainClicked = mTryAgainClicked;
                // The handler field is read once into a local, so a concurrent setter cannot swap
                // it between the null check and the call.
                boolean tryAgainClickedJavaLangObjectNull = false;

                // Holds true when a handler is present. When no handler has been set, the click
                // does nothing.
                tryAgainClickedJavaLangObjectNull = (tryAgainClicked) != (null);
                if (tryAgainClickedJavaLangObjectNull) {
                    tryAgainClicked.onTryAgain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BarcodeScanFooterTypeToSearchClicked typeToSearchClicked = mTypeToSearchClicked;
                // The same single read and null guard apply to the type-to-search handler.
                boolean typeToSearchClickedJavaLangObjectNull = false;

                typeToSearchClickedJavaLangObjectNull = (typeToSearchClicked) != (null);
                if (typeToSearchClickedJavaLangObjectNull) {
                    typeToSearchClicked.onTypeToSearch();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 tryAgainClicked, bit 1 typeToSearchClicked, bit 4 initial listener setup
    public long mDirtyFlags = 0xffffffffffffffffL;
}
