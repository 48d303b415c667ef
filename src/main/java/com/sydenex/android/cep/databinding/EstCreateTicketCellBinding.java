/*
 * Declares the binding for the create-ticket cell layout, holding its icon and text view. Its
 * inflate methods build the layout through ViewDataBinding.inflateInternal with an optional
 * binding component, and a subclass assigns the views.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EstCreateTicketCellBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final FCTextView ticketText;

  public EstCreateTicketCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ticketIcon, FCTextView ticketText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketIcon = ticketIcon;
    this.ticketText = ticketText;
  }

  @NonNull
  public static EstCreateTicketCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EstCreateTicketCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the view is
    // returned unattached.
    return ViewDataBinding.<EstCreateTicketCellBinding>inflateInternal(inflater, R.layout.est_create_ticket_cell, root, attachToRoot, component);
  }
}
