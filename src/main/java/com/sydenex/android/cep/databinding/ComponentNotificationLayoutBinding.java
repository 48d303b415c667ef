/*
 * Abstract base for the notification banner binding. It holds the seven banner views and the
 * NotificationRepository reference, and declares setRepository for the generated subclass. That
 * subclass observes the repository's LiveData to fill the title, message and image, animates
 * slideDown from the has-notification flag, and dismisses the notification through the repository
 * when gestureView reports a slide.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ComponentNotificationLayoutBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository mRepository;

    public ComponentNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowImage, View background
        , com.sydenex.android.cep.myCoke.view.components.slideGestureComponent.SlideGestureView gestureView
        , android.widget.ImageView image, com.sydenex.android.cep.base.infrastructure.components.FCTextView message
        , com.sydenex.android.cep.myCoke.view.components.slideDownComponent.SlideDownComponent slideDown
        , com.sydenex.android.cep.base.infrastructure.components.FCTextView title
    ) {
        // The views arrive already cast from the subclass's bindings array, whose slot order
        // differs from this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.background = background;
        this.gestureView = gestureView;
        this.image = image;
        this.message = message;
        this.slideDown = slideDown;
        this.title = title;
    }
    /**
     * The subclass stores the repository, sets its dirty bit, notifies listeners and requests a
     * rebind.
     */
    public abstract void setRepository(@Nullable com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository repository);

    @androidx.annotation.NonNull
    public final android.widget.ImageView arrowImage;
    @androidx.annotation.NonNull
    public final View background;
    @androidx.annotation.NonNull
    public final com.sydenex.android.cep.myCoke.view.components.slideGestureComponent.SlideGestureView gestureView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView message;
    @androidx.annotation.NonNull
    public final com.sydenex.android.cep.myCoke.view.components.slideDownComponent.SlideDownComponent slideDown;
    @androidx.annotation.NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView title;

    @Nullable
    public com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository getRepository() {
      return mRepository;
    }
}
