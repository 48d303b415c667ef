/*
 * Declares the sort-selection list binding: eleven views captured from its layout and one bindable
 * variable holding a SortSelectionViewModel. A subclass implements setViewModel. getViewModel
 * returns whatever model was last stored in mViewModel, which is null until one is set. The views
 * are public final fields, so callers reach them directly from the binding.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel;

public abstract class CatalogSortSelectionListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView articleCodeSelectedImage;
    @NonNull
    public final FCButton applyButton;
    @NonNull
    public final ConstraintLayout menuContainer;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View articleCodeDivider;
    @NonNull
    public final ImageView nameSelectedImage;
    @NonNull
    public final FCTextView nameText;
    @NonNull
    public final FCTextView articleCodeOption;
    @NonNull
    public final FCTextView nameOption;
    @NonNull
    public final FCTextView bestMatchOption;
    @NonNull
    public final ImageView sortSelectionImage;


    // variables
    @Bindable
    public SortSelectionViewModel mViewModel;

    /**
     * Each view is assigned by position, so a subclass must pass its mapped views in exactly this
     * parameter order. A mismatch would store a view under the wrong field, or fail if the types
     * differ.
     */
    public CatalogSortSelectionListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView articleCodeSelectedImage
        , FCButton applyButton
        , ConstraintLayout menuContainer
        , View topDivider
        , View articleCodeDivider
        , ImageView nameSelectedImage
        , FCTextView nameText
        , FCTextView articleCodeOption
        , FCTextView nameOption
        , FCTextView bestMatchOption
        , ImageView sortSelectionImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.articleCodeSelectedImage = articleCodeSelectedImage;
        this.applyButton = applyButton;
        this.menuContainer = menuContainer;
        this.topDivider = topDivider;
        this.articleCodeDivider = articleCodeDivider;
        this.nameSelectedImage = nameSelectedImage;
        this.nameText = nameText;
        this.articleCodeOption = articleCodeOption;
        this.nameOption = nameOption;
        this.bestMatchOption = bestMatchOption;
        this.sortSelectionImage = sortSelectionImage;
    }
    /**
     * Abstract: storing the model and scheduling the rebind are left to the subclass; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable SortSelectionViewModel ViewModel);

    /**
     * Returns the field directly, with no rebind or copy involved.
     */
    @Nullable
    public SortSelectionViewModel getViewModel() {
      return mViewModel;
    }
}
