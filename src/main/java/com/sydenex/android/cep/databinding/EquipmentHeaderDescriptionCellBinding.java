/*
 * Abstract binding that holds the two text views of the header description cell: one for the
 * not-paired message and one for the once-paired message.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EquipmentHeaderDescriptionCellBinding extends ViewDataBinding {

    @NonNull
    public final FCTextView notPairedText;
    @NonNull
    public final FCTextView oncePairedText;

    public EquipmentHeaderDescriptionCellBinding(Object _bindingComponent, View _root, int _localFieldCount, FCTextView notPairedText, FCTextView oncePairedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notPairedText = notPairedText;
        this.oncePairedText = oncePairedText;
    }

}
