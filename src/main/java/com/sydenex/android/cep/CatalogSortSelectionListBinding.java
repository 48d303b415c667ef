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

/**
 * Abstract binding for the sort selection list: eleven views plus a SortSelectionViewModel
 * variable. A subclass implements setViewModel and the binding logic.
 */
public abstract class CatalogSortSelectionListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView sortImage;
    @NonNull
    public final FCButton applyButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final FCTextView nameText;
    @NonNull
    public final FCTextView valueText;
    @NonNull
    public final FCTextView countText;
    @NonNull
    public final FCTextView subtitleText;
    @NonNull
    public final ImageView checkImage;


    // variables
    @Bindable
    public SortSelectionViewModel mViewModel;

    /**
     * Each view is stored as passed. Keep the argument order: several parameters share a type
     * (four FCTextView, three ImageView, two View), so a swap still compiles.
     */
    public CatalogSortSelectionListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView sortImage
        , FCButton applyButton
        , ConstraintLayout container
        , View topDivider
        , View bottomDivider
        , ImageView arrowImage
        , FCTextView nameText
        , FCTextView valueText
        , FCTextView countText
        , FCTextView subtitleText
        , ImageView checkImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.sortImage = sortImage;
        this.applyButton = applyButton;
        this.container = container;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.checkImage = checkImage;
    }
    /**
     * Accepts null for the view model.
     */
    public abstract void setViewModel(@Nullable SortSelectionViewModel ViewModel);
}
