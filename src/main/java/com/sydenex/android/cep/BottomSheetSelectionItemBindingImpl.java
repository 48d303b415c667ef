/*
 * Binds one row of the bottom-sheet selection list. Setting the position, listener or view model
 * stores the value, sets that value's dirty bit (0x1, 0x2 or 0x4) and requests a rebind.
 * executeBindings then reads the row's option and the selected index from the view model and
 * pushes text, icon, checkmark visibility and selected-or-not colours into the views. A tap on the
 * row root goes through a click callback with source id 1 into onClicked, which forwards the
 * current position to the listener.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so row clicks come back through onClicked with
 * the callback id.
 */
public class BottomSheetSelectionItemBindingImpl extends BottomSheetSelectionItemBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, the four slots come only from views the layout marks for binding: 0 is
        // the root, 1 the icon, 2 the checkmark and 3 the label.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public BottomSheetSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BottomSheetSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        this.checkmark.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it satisfies every mask in executeBindings and is
                // the only bit that attaches the click callback.
                mDirtyFlags = 0x8L;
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
        // Ids not listed return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (54 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (45 == variableId) {
            setListener((com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionListener) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is outside the 0xd mask in executeBindings, so changing only the listener
            // updates no view; onClicked reads mListener at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and resetting the flags inside the lock means bits set by a setter during the
        // update stay set for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionViewModel viewModel = mViewModel;
        int viewModelVisibilityForPosition = 0;
        com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel viewModelOptionPosition = null;
        java.lang.Integer viewModelSelectedIndex = null;
        java.lang.String viewModelOptionPositionName = null;
        java.lang.Integer viewModelOptionPositionIcon = null;
        boolean viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPosition = false;
        boolean viewModelOptionPositionIconJavaLangObjectNull = false;
        int viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelLabelAndroidColorBlackViewModelLabelAndroidColorGrayDusty = 0;
        int viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelMboundView0AndroidColorAddressListBackgroundSelectedViewModelMboundView0AndroidColorAddressListBackground = 0;
        int viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelIconAndroidColorBlackViewModelIconAndroidColorGrayIcon = 0;

        // 0xd combines position, view model and full refresh; every row value is derived again
        // whenever any one of them changes.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model the defaults stand: visibility 0, which is View.VISIBLE,
                // no option, a null name and icon, and a null selected index.
                if (viewModel != null) {
                    // read viewModel.visibilityFor(position)
                    viewModelVisibilityForPosition = viewModel.visibilityFor(position);
                    // read viewModel.getOption(position)
                    viewModelOptionPosition = viewModel.getOption(position);
                    // read viewModel.getSelectedIndex()
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }


                // A null option leaves the name and icon null, so the label text is set to null
                // and the icon visibility gets false.
                if (viewModelOptionPosition != null) {
                    // read viewModel.getOption(position).name
                    viewModelOptionPositionName = viewModelOptionPosition.getName();
                    // read viewModel.getOption(position).icon
                    viewModelOptionPositionIcon = viewModelOptionPosition.getIcon();
                }


                // read viewModel.getSelectedIndex() == position (value comparison)
                viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPosition = (viewModelSelectedIndex == null ? position == null : viewModelSelectedIndex.equals(position));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPosition) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.getOption(position).icon != null
                viewModelOptionPositionIconJavaLangObjectNull = (viewModelOptionPositionIcon) != (null);


                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPosition) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                // read selected ? @color/black : @color/gray_dusty
                viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelLabelAndroidColorBlackViewModelLabelAndroidColorGrayDusty = ((viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPosition) ? (getColorFromResource(label, R.color.black)) : (getColorFromResource(label, R.color.gray_dusty)));
                // read selected ? @color/address_list_background_selected : @color/address_list_background
                viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelMboundView0AndroidColorAddressListBackgroundSelectedViewModelMboundView0AndroidColorAddressListBackground = ((viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPosition) ? (getColorFromResource(mboundView0, R.color.address_list_background_selected)) : (getColorFromResource(mboundView0, R.color.address_list_background)));
                // read selected ? @color/black : @color/gray_icon
                viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelIconAndroidColorBlackViewModelIconAndroidColorGrayIcon = ((viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPosition) ? (getColorFromResource(icon, R.color.black)) : (getColorFromResource(icon, R.color.gray_icon)));
        }
        // Only the full-refresh bit attaches the click callback, so it is set once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.checkmark.setVisibility(viewModelVisibilityForPosition);
            // The icon resource and its visibility come from the same option: a null icon value
            // makes setVisible receive false.
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setImageResource(this.icon, viewModelOptionPositionIcon);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.icon, viewModelOptionPositionIconJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelOptionPositionName);
            // Example: selected index 2 and position 2 compare equal, so the label is black, the
            // background address_list_background_selected and the icon tint black; index 2 with
            // position 3 gives gray_dusty, address_list_background and gray_icon. Two null values
            // also count as selected.
            this.label.setTextColor(viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelLabelAndroidColorBlackViewModelLabelAndroidColorGrayDusty);
            // The resolved colour int is wrapped in a drawable because setBackground takes a
            // Drawable, not a colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelMboundView0AndroidColorAddressListBackgroundSelectedViewModelMboundView0AndroidColorAddressListBackground));
            // setImageTintList exists on ImageView only from API 21, so on older devices the icon
            // keeps its own colours.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelSelectedIndexPositionViewModelGetSelectedIndexEqualsPositionViewModelIconAndroidColorBlackViewModelIconAndroidColorGrayIcon));
            }
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionListener listener = mListener;

        // Position and listener are read at tap time, so the values current when the row is tapped
        // are used; sourceId is not checked because this binding creates one callback, and a null
        // listener makes the tap do nothing.
        if (listener != null) {
            // listener.onItemSelected(position)
            listener.onItemSelected(position);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
