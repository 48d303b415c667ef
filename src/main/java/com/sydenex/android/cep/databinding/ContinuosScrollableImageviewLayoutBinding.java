/*
 * Satisfies the ViewBinding interface with a getRoot that returns null and holds no view fields.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ContinuosScrollableImageviewLayoutBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
