/*
 * Abstract base for the filter grid item binding. It holds the ConstraintLayout container, the
 * FCButton and a FilterItemModel, and leaves setFilterItem to the generated subclass, which writes
 * the item's name and selection into the button.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ComponentFilterGridItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public com.sydenex.android.cep.myCoke.model.FilterItemModel mFilterItem;

    public ComponentFilterGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container, com.sydenex.android.cep.base.infrastructure.components.FCButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button = button;
    }
    /**
     * Implementations store the item and mark it dirty so that the button is refreshed.
     */
    public abstract void setFilterItem(@Nullable com.sydenex.android.cep.myCoke.model.FilterItemModel filterItem);

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton button;

    @Nullable
    public com.sydenex.android.cep.myCoke.model.FilterItemModel getFilterItem() {
      return mFilterItem;
    }
}
