/*
 * Connects a NotificationRepository to the banner views. setRepository sets bit 0x4. The
 * repository's two LiveData are registered as local fields 0 and 1, and their changes arrive
 * through onFieldChange, which sets bits 0x1 and 0x2. executeBindings snapshots the flags and
 * recomputes only the parts that a set bit reaches: slideDown visibility from hasNotification, and
 * the title, message and image from the notification. The slide listener is attached only on a
 * full invalidation, and its onSlideAction calls the current repository to dismiss the
 * notification.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentNotificationLayoutBindingImpl extends ComponentNotificationLayoutBinding implements com.sydenex.android.cep.generated.callback.OnSlideGestureListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The background and arrow are found by id into slots 6 and 7; the other views are found
        // through their tags.
        sViewsWithIds.put(R.id.notificationBackground, 6);
        sViewsWithIds.put(R.id.notificationArrow, 7);
    }

    // 0x1: hasNotification, 0x2: notification, 0x4: repository, 0x8: everything invalidated
    public long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.Nullable
    public final com.sydenex.android.cep.myCoke.view.components.slideGestureComponent.SlideGestureView.OnSlideGestureListener mCallback3;
    
    public ComponentNotificationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: 0 holds the root and 7 holds the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ComponentNotificationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData observation slots used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (com.sydenex.android.cep.myCoke.view.components.slideGestureComponent.SlideGestureView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.myCoke.view.components.slideDownComponent.SlideDownComponent) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            );
        this.gestureView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.image.setTag(null);
        this.message.setTag(null);
        this.slideDown.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback3 = new com.sydenex.android.cep.generated.callback.OnSlideGestureListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is handled, and it is routed to setRepository; any other id returns false.
        if (41 == variableId) {
            setRepository((com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepository(@Nullable com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository repository) {
        this.mRepository = repository;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under one lock means a LiveData change during this
            // pass sets a fresh bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> repositoryHasNotification = null;
        androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.Notification> repositoryNotification = null;
        java.lang.String notificationTitle = null;
        java.lang.String notificationImgUrl = null;
        java.lang.String notificationMessage = null;
        com.sydenex.android.cep.myCoke.model.Notification notification = null;
        com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository repository = mRepository;
        boolean notificationMessageNull = false;
        boolean repositoryHasNotification_value = false;
        android.text.Spanned handlingHTMLTagsNotificationMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd joins hasNotification (0x1), repository (0x4) and full invalidation (0x8), so a
            // new notification value alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (repository != null) {
                    // read repository.hasNotification
                    repositoryHasNotification = repository.getHasNotification();
                }
                // Registers the current LiveData in observation slot 0 and replaces whatever the
                // slot held before, so a new repository's flag is observed from then on.
                updateLiveDataRegistration(0, repositoryHasNotification);

                // safeUnbox turns a missing repository, a missing LiveData or a null value into
                // false.
                repositoryHasNotification_value = androidx.databinding.ViewDataBinding.safeUnbox(repositoryHasNotification != null ? repositoryHasNotification.getValue() : null);
            }
            // 0xe joins notification (0x2), repository (0x4) and full invalidation (0x8). For
            // example, a new notification value sets 0x2, reaches this block and refreshes the
            // title, message and image but not slideDown.
            if ((dirtyFlags & 0xeL) != 0) {

                if (repository != null) {
                    // read repository.notification
                    repositoryNotification = repository.getNotification();
                }
                // Slot 1 tracks the notification LiveData; its updates come back here through
                // onRepositoryNotification.
                updateLiveDataRegistration(1, repositoryNotification);

                if (repositoryNotification != null) {
                    // read repository.notification.getValue()
                    notification = repositoryNotification.getValue();
                }

                // With no notification, all three strings stay null.
                if (notification != null) {
                    notificationTitle = notification.getTitle();
                    notificationImgUrl = notification.getImgUrl();
                    notificationMessage = notification.getMessage();
                }

                notificationMessageNull = notificationMessage == null;
                if((dirtyFlags & 0xeL) != 0) {
                    if(notificationMessageNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // a missing message is shown as empty text
            handlingHTMLTagsNotificationMessage = android.text.Html.fromHtml(notificationMessageNull ? "" : notificationMessage);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when bit 0x8 is set, on the first pass and after invalidateAll, so the
            // listener is not reattached on each data change.
            this.gestureView.setUpListener(this.mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.loadImage(this.image, notificationImgUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, handlingHTMLTagsNotificationMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notificationTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Driven only by the hasNotification value, so a change to the notification alone does
            // not call the animation.
            this.slideDown.animateVisibility(repositoryHasNotification_value);
        }
    }

    @Override
    public final void onSlideAction(int callbackId) {
        // Reads the repository at slide time, so the one set most recently through setRepository
        // is the one dismissed.
        com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository repository = mRepository;
        boolean repositoryJavaLangObjectNull = false;

        // True when a repository is present; with no repository, the slide is ignored.
        repositoryJavaLangObjectNull = (repository) != (null);
        if (repositoryJavaLangObjectNull) {
            repository.dismissNotification();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is hasNotification
        // and 1 is notification.
        switch (localFieldId) {
            case 0 :
                return onRepositoryHasNotification((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRepositoryNotification((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.Notification>) object, fieldId);
        }
        return false;
    }
    public final boolean onRepositoryNotification(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.Notification> RepositoryNotification, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, is handled; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRepositoryHasNotification(androidx.lifecycle.LiveData<java.lang.Boolean> RepositoryHasNotification, int fieldId) {
        // Follows the same rule as onRepositoryNotification but sets bit 0x1, which reaches only
        // the slideDown branch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
