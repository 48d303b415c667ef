/*
 * Holds the empty-state card's two view references, the card container and its link text, which
 * the implementation's constructor casts from its mapped view array.
 */
package com.sydenex.android.cep.databinding;

public abstract class ComponentOrderStatusEmptyStateCardBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout orderStatusCard;

    @androidx.annotation.NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView orderStatusLink;

    /**
     * Both fields are final and set once. _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    public ComponentOrderStatusEmptyStateCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout orderStatusCard, com.sydenex.android.cep.base.infrastructure.components.FCTextView orderStatusLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderStatusCard = orderStatusCard;
        this.orderStatusLink = orderStatusLink;
    }

}
