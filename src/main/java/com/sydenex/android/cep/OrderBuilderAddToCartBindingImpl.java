/*
 * Binds the add-to-cart bar. executeBindings reads the view model's amount LiveData, observes it
 * as local field 0 and writes its value as text into itemCountText; on the first pass it also
 * attaches two click listeners. Clicks on those listeners arrive in onClicked with source id 1 or
 * 2, which call onAddToCart on the selection handler or onClear on the clear handler, read at the
 * moment of the click. executeBindings never reads the two handler fields, so setting them only
 * marks bits.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart.OrderBuilderAddToCartClear;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart.OrderBuilderAddToCartSelected;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart.OrderBuilderAddToCartViewModel;

public class OrderBuilderAddToCartBindingImpl extends OrderBuilderAddToCartBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only totalItems is found by id. The other four views reach slots 0 to 3 through layout
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.total_items, 4);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;

    public OrderBuilderAddToCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrderBuilderAddToCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the amount LiveData at slot 0.
        super(bindingComponent, root, 1
            , (FCButton) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FCTextView) bindings[4]
            , (FCTextView) bindings[2]
            );
        this.addToCartButton.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout.setTag(null);
        this.itemCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        // Source id 1 belongs to the add button and id 2 to the clear control. onClicked switches
        // on these ids, and executeBindings attaches mCallback3 and mCallback4 to those views.
        mCallback3 = new OnClickListener(this, 1);
        // The first bind sets 0x10, which attaches the listeners and also sets the count text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 42, 43 and 81 are the ids for selected, clear and the view model. The same 81 names the
        // view-model variable in the other order-builder bindings.
        if (42 == variableId) {
            setSelected((OrderBuilderAddToCartSelected) variable);
        }
        else if (43 == variableId) {
            setClear((OrderBuilderAddToCartClear) variable);
        }
        else if (81 == variableId) {
            setAddToCartViewModel((OrderBuilderAddToCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable OrderBuilderAddToCartSelected Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2. onClicked reads mSelected when a click
            // happens, so a new handler takes effect without view work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setClear(@Nullable OrderBuilderAddToCartClear Clear) {
        this.mClear = Clear;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setAddToCartViewModel(@Nullable OrderBuilderAddToCartViewModel AddToCartViewModel) {
        this.mAddToCartViewModel = AddToCartViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x19, so a new model re-reads its amount LiveData and moves the
            // observer onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the LiveData registered at slot 0 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAddToCartViewModelItemCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddToCartViewModelItemCount(MutableLiveData<Integer> AddToCartViewModelItemCount, int fieldId) {
        // BR._all signals a new LiveData value. Bit 0x1 is in mask 0x19, so the count text is
        // refreshed on the next pass.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> addToCartViewModelItemCount = null;
        String javaLangStringValueOfAddToCartViewModelItemCountGetValue = null;
        Integer addToCartViewModelItemCountGetValue = null;
        OrderBuilderAddToCartViewModel addToCartViewModel = mAddToCartViewModel;

        // 0x19 covers a LiveData change (0x1), a new model (0x8) and the first pass or
        // invalidateAll (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (addToCartViewModel != null) {
                    // read addToCartViewModel.amount
                    addToCartViewModelItemCount = addToCartViewModel.getAmount();
                }
                // Registering replaces any earlier observed LiveData, so swapping or clearing the
                // model moves or drops the observer.
                updateLiveDataRegistration(0, addToCartViewModelItemCount);


                if (addToCartViewModelItemCount != null) {
                    // read addToCartViewModel.amount.getValue()
                    addToCartViewModelItemCountGetValue = addToCartViewModelItemCount.getValue();
                }
                // read ("") + (addToCartViewModel.itemCount.getValue())
                javaLangStringValueOfAddToCartViewModelItemCountGetValue = ("") + (addToCartViewModelItemCountGetValue);
        }
        // The listeners are attached only when 0x10 is set, on the first pass or after
        // invalidateAll. They are final fields, so later passes need not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addToCartButton.setOnClickListener(mCallback3);
            this.clearButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Concatenating with "" turns the Integer into text, so a value of 3 is shown as "3".
            TextViewBindingAdapter.setText(this.itemCountText, javaLangStringValueOfAddToCartViewModelItemCountGetValue);
        }
    }
    /**
     * Source id 2 calls onClear and id 1 calls onAddToCart. Any other id, or a null handler,
     * leaves the click with no effect.
     */
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OrderBuilderAddToCartSelected selected = mSelected;
        OrderBuilderAddToCartClear clear = mClear;


        switch(sourceId) {
            case 2: {
                    if (clear != null) {
                        clear.onClear();
                    }
                break;
            }
            case 1: {
                    if (selected != null) {
                        selected.onAddToCart();
                    }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addToCartViewModel.itemCount
        flag 1 (0x2L): selected
        flag 2 (0x4L): clear
        flag 3 (0x8L): addToCartViewModel
        flag 4 (0x10L): set by invalidateAll
    flag mapping end*/
}
