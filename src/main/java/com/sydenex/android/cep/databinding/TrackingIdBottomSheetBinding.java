/*
 * Holds typed references to the five views of a tracking-id sheet layout: a cancel button, a close
 * icon, a top line, a tracking list and a title. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding and then stores each view. A subclass supplies
 * those views after locating them in the inflated layout.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class TrackingIdBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final FCButton buttonCancel;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View lineTop;
    @NonNull
    public final RecyclerView recyclerviewTrackingList;
    @NonNull
    public final FCTextView tvTitle;

    public TrackingIdBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, FCButton buttonCancel, ImageView ivClose, View lineTop, RecyclerView recyclerviewTrackingList, FCTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.ivClose = ivClose;
        this.lineTop = lineTop;
        this.recyclerviewTrackingList = recyclerviewTrackingList;
        this.tvTitle = tvTitle;
    }
}
