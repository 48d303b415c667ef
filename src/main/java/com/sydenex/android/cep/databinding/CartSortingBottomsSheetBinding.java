/*
 * Declares the typed view references of a sorting bottom sheet: a cancel button, a line view, a
 * RecyclerView for the sort options and a title text. Implementations pass the views in
 * constructor order, and nothing is bindable.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CartSortingBottomsSheetBinding extends ViewDataBinding {
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton buttonCancel;
    
    @NonNull
    public final android.view.View lineTop;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sortList;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView title;
    
    public CartSortingBottomsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.sydenex.android.cep.base.infrastructure.components.FCButton buttonCancel,
        android.view.View lineTop,
        androidx.recyclerview.widget.RecyclerView sortList,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView title) {
        // The fields are final, so they are set once here and the views cannot be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.lineTop = lineTop;
        this.sortList = sortList;
        this.title = title;
    }
    
}
