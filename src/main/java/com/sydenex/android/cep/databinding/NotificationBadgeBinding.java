/*
 * Wraps the single root view of a notification badge and returns it from getRoot. It keeps no
 * other view references.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationBadgeBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private NotificationBadgeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
