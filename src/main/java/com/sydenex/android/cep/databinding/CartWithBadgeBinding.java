/*
 * Implements ViewBinding with no views, and getRoot returns null.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CartWithBadgeBinding implements ViewBinding {
    
    @Override
    public View getRoot() {
        return null;
    }
}
