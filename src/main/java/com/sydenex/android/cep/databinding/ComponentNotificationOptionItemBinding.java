/*
 * Holds the view handles and bindable state for one notification option row: an icon, a title text
 * view, the row's item, its expanded and selected flags and its click handler. The concrete
 * subclass implements the four setters, and the getters here return the stored fields, which stay
 * null until a setter runs.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem;
import com.sydenex.android.cep.myCoke.view.components.notificationOption.OnClickNotification;

public abstract class ComponentNotificationOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FCTextView title;
    /**
     * The Boolean fields are boxed, so null means not set yet; the subclass unboxes null as false
     * when it binds.
     */
    @Bindable
    public NotificationOptionItem mItem;
    @Bindable
    public Boolean mExpanded;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public OnClickNotification mClickHandler;

    /**
     * The base constructor records the binding component, root view and count of observed local
     * fields before the two view references are kept.
     */
    public ComponentNotificationOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ImageView icon, FCTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    /**
     * The subclass setters store the value, mark it dirty and schedule a rebind, so assigning the
     * public fields directly would leave the views stale.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setItem(@Nullable NotificationOptionItem item);

    public abstract void setClickHandler(@Nullable OnClickNotification clickHandler);

    @Nullable
    public Boolean isExpanded() {
      return mExpanded;
    }

    @Nullable
    public Boolean isSelected() {
      return mSelected;
    }

    @Nullable
    public NotificationOptionItem getItem() {
      return mItem;
    }

    @Nullable
    public OnClickNotification getClickHandler() {
      return mClickHandler;
    }
}
