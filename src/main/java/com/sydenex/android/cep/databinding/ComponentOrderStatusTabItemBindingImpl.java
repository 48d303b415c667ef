/*
 * Turns the six item inputs into view updates. Each setter stores its value, sets its own dirty
 * bit and requests a rebind, and executeBindings later reads those bits to update only the views
 * that depend on what changed. The view model and state together choose the indicator visibility,
 * a shared colour for the count text, title text and icon tint, and a label string written to both
 * text views. The count and text are then written over those labels. invalidateAll sets a separate
 * bit that every mask includes, forcing all views to refresh.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentOrderStatusTabItemBindingImpl extends ComponentOrderStatusTabItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the shimmer view needs an id entry, in slot 5. The other five bound views are found
        // through their own tags during mapping.
        sViewsWithIds.put(R.id.shimmer, 5);
    }

    public ComponentOrderStatusTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ComponentOrderStatusTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed here is indicator 4, count 2, icon 1, container 0, shimmer 5, title 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        // Tags are cleared on the five tagged views; the shimmer view is not one of them.
        this.indicatorView.setTag(null);
        this.countView.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the reset bit and is included in every mask in executeBindings.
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
        // Variable ids are 77 states, 73 count, 75 text, 74 icon, 45 click listener and 81 view
        // model. Any other id returns false.
        if (77 == variableId) {
            setStates((com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates) variable);
        }
        else if (73 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (75 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (45 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit table: 0x1 states, 0x2 count, 0x4 text, 0x8 icon, 0x10 click listener, 0x20 view
            // model, 0x40 full reset.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates states = mStates;
        java.lang.Integer count = mCount;
        java.lang.String text = mText;
        android.graphics.drawable.Drawable icon = mIcon;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Zero doubles as the no-value marker: a zero colour or resource id below skips the
        // lookup.
        int colorZeroMyCoke = 0;
        int viewModelTextColorAsIntInt = 0;
        com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel = mViewModel;
        int viewModelVisibilityAsIntInt = 0;
        java.lang.String javaLangStringValueOfCount = null;
        java.lang.String viewModelTextViewViewGetContextGetStringViewModelTextResId = null;
        int viewModelTextResId = 0;

        // Mask 0x61 means states, view model or reset, so a change to the count alone (0x2) skips
        // this lookup.
        if ((dirtyFlags & 0x61L) != 0) {


            // Without a state there is no font, colour or indicator to look up yet.
            if (viewModel != null && states != null) {
                // When nonzero, the result is used below as a string resource id for the labels.
                viewModelTextResId = viewModel.fontFor(states);
                viewModelVisibilityAsIntInt = viewModel.visibilityFor(states);
                viewModelTextColorAsIntInt = viewModel.colorFor(states);
            }


                // Example: with no model or no state the id stays 0, so the label is null and the
                // colour is 0. Both values are still applied to the text views and the tint.
                viewModelTextViewViewGetContextGetStringViewModelTextResId = viewModelTextResId != 0 ? getRoot().getContext().getString(viewModelTextResId) : null;
                colorZeroMyCoke = viewModelTextColorAsIntInt != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelTextColorAsIntInt) : 0;
        }
        // Mask 0x63 adds the count bit to 0x61, so the count text is written again whenever the
        // state branch rewrites the count view's label.
        if ((dirtyFlags & 0x63L) != 0) {

                // read String.valueOf(count)
                javaLangStringValueOfCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(count));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.indicatorView.setVisibility(viewModelVisibilityAsIntInt);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.bindLabel(this.countView, viewModelTextViewViewGetContextGetStringViewModelTextResId);
            this.countView.setTextColor(colorZeroMyCoke);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.bindLabel(this.titleView, viewModelTextViewViewGetContextGetStringViewModelTextResId);
            this.titleView.setTextColor(colorZeroMyCoke);
            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            if(getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorZeroMyCoke));
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, javaLangStringValueOfCount);
        }
        // 0x48 means icon change or reset.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        // 0x50 means click listener change or reset. A null listener replaces any earlier one on
        // the container.
        if ((dirtyFlags & 0x50L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // Like the count, the title is written again after the state branch has overwritten it.
        if ((dirtyFlags & 0x65L) != 0) {
            // 0x65 covers text, states, view model and reset, so every state-driven label write is
            // followed by the plain text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
