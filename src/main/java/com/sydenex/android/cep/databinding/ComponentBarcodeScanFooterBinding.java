/*
 * Declares the views and four bindable variables of a barcode scan footer: three click handlers
 * and a view model. Besides texts, icons and two buttons, it holds three ConstraintLayout Group
 * views, which apply visibility to the views they reference. Implementations supply the sixteen
 * views through the constructor and implement the four abstract setters. Each getter returns its
 * m-prefixed field as stored.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentBarcodeScanFooterBinding extends ViewDataBinding {
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView actionText;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView descriptionText;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView headerText;
    
    /**
     * A Group applies its visibility to every view it references, so hiding it hides those views
     * whatever their own setting is.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group supportGroup;
    
    @NonNull
    public final android.widget.ImageView supportIcon;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView supportText;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView titleText;
    
    @NonNull
    public final androidx.constraintlayout.widget.Group tryAgainGroup;
    
    @NonNull
    public final android.widget.ImageView tryAgainIcon;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton tryAgainButton;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView tryAgainText;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView typeToSearchText;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton typeToSearchButton;
    
    @NonNull
    public final android.widget.ImageView typeToSearchIcon;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView messageText;
    
    @NonNull
    public final androidx.constraintlayout.widget.Group typeToSearchGroup;
    
    /**
     * The bindable fields are public and non-final, and each stays null until something assigns
     * it.
     */
    @Bindable
    public
    com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterSupportClicked
        mSupportClicked;
    
    @Bindable
    public
    com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTryAgainClicked
        mTryAgainClicked;
    
    @Bindable
    public
    com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTypeToSearchClicked
        mTypeToSearchClicked;
    
    @Bindable
    public
    com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterViewModel
        mViewModel;
    
    /**
     * The parameter order differs from the field order: both buttons first, then the three groups,
     * then texts and icons interleaved, ending with the header, description and action texts. Many
     * parameters share the FCTextView or ImageView type, so passing two of them in swapped
     * positions still compiles but wires the wrong views.
     */
    public ComponentBarcodeScanFooterBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        com.sydenex.android.cep.base.infrastructure.components.FCButton tryAgainButton,
        com.sydenex.android.cep.base.infrastructure.components.FCButton typeToSearchButton,
        androidx.constraintlayout.widget.Group tryAgainGroup,
        androidx.constraintlayout.widget.Group typeToSearchGroup,
        androidx.constraintlayout.widget.Group supportGroup,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView titleText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView messageText,
        android.widget.ImageView tryAgainIcon,
        android.widget.ImageView supportIcon,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView supportText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView typeToSearchText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView tryAgainText,
        android.widget.ImageView typeToSearchIcon,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView headerText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView descriptionText,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView actionText) {
        // The superclass receives the number of observed fields that the implementation declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
        this.supportGroup = supportGroup;
        this.supportIcon = supportIcon;
        this.supportText = supportText;
        this.titleText = titleText;
        this.tryAgainGroup = tryAgainGroup;
        this.tryAgainIcon = tryAgainIcon;
        this.tryAgainButton = tryAgainButton;
        this.tryAgainText = tryAgainText;
        this.typeToSearchText = typeToSearchText;
        this.typeToSearchButton = typeToSearchButton;
        this.typeToSearchIcon = typeToSearchIcon;
        this.messageText = messageText;
        this.typeToSearchGroup = typeToSearchGroup;
    }
    
    /**
     * Each abstract setter pairs with one of the getters below, and the implementation decides how
     * an assignment leads to a rebind.
     */
    public abstract void setSupportClicked(
        @Nullable
        com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterSupportClicked supportClicked);
    
    public abstract void setTryAgainClicked(
        @Nullable
        com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTryAgainClicked tryAgainClicked);
    
    public abstract void setTypeToSearchClicked(
        @Nullable
        com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTypeToSearchClicked typeToSearchClicked);
    
    public abstract void setViewModel(
        @Nullable
        com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterViewModel viewModel);

    /**
     * Returns the stored handler, or null when none is stored.
     */
    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterSupportClicked getSupportClicked() {
      return mSupportClicked;
    }

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTryAgainClicked getTryAgainClicked() {
      return mTryAgainClicked;
    }

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTypeToSearchClicked getTypeToSearchClicked() {
      return mTypeToSearchClicked;
    }

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterViewModel getViewModel() {
      return mViewModel;
    }
}
