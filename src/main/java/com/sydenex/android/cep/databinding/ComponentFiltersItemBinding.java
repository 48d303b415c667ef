/*
 * Abstract base for one removable filter entry. It holds an FCTextView for the label, the remove
 * image, the FilterItemModel being shown and an OnClickFilters handler, and it declares only the
 * filter item setter as abstract.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ComponentFiltersItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public com.sydenex.android.cep.myCoke.model.FilterItemModel mFilterItem;
    @androidx.databinding.Bindable
    public com.sydenex.android.cep.myCoke.view.components.filter.filtersList.OnClickFilters mClickHandler;

    public ComponentFiltersItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sydenex.android.cep.base.infrastructure.components.FCTextView text, androidx.appcompat.widget.AppCompatImageView removeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.removeImage = removeImage;
    }
    /**
     * The subclass stores the item, marks it dirty and schedules a rebind that writes the item's
     * name to text.
     */
    public abstract void setFilterItem(@Nullable com.sydenex.android.cep.myCoke.model.FilterItemModel filterItem);

    @androidx.annotation.NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView text;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView removeImage;

    @Nullable
    public com.sydenex.android.cep.myCoke.model.FilterItemModel getFilterItem() {
      return mFilterItem;
    }
}
