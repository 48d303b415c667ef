/*
 * Declares the typed view fields and the single Boolean variable of a tracking-order list-item
 * layout. It also provides static inflate helpers that build the concrete binding from
 * R.layout.tracking_order_hyperlink_list_item. A subclass implements setVisible to store mVisible
 * and schedule a rebind, and isVisible reads back the stored value. The shimmer field is itself a
 * binding for a nested layout, so its views are reached through that object.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public abstract class TrackingOrderHyperlinkListItemBinding extends ViewDataBinding {
    /**
     * Wraps the nested shimmer layout's views in their own binding object.
     */
    @NonNull
    public final LayoutForTrackingOrderStatusShimmerBinding shimmerLayout;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Group itemGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView trackingNumberTitleText;
    /**
     * Stays null until setVisible is called, and the subclass reads it during each rebind.
     */
    @Bindable
    public Boolean mVisible;

    public TrackingOrderHyperlinkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutForTrackingOrderStatusShimmerBinding shimmerLayout, View dividerBottom, androidx.constraintlayout.widget.Group itemGroup, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.sydenex.android.cep.base.infrastructure.components.FCTextView trackingNumberTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.dividerBottom = dividerBottom;
        this.itemGroup = itemGroup;
        this.rootLayout = rootLayout;
        this.trackingNumberTitleText = trackingNumberTitleText;
    }
    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind so the item
     * group's visibility follows it.
     */
    public abstract void setVisible(@Nullable Boolean visible);


    /**
     * Overload that takes an explicit binding component; inflateInternal inflates the layout into
     * root, attaching it only when attachToRoot is true, and returns its binding.
     */
    @Deprecated
    @NonNull
    public static TrackingOrderHyperlinkListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrackingOrderHyperlinkListItemBinding>inflateInternal(inflater, R.layout.tracking_order_hyperlink_list_item, root, attachToRoot, component);
    }
    /**
     * Uses the default component registered with DataBindingUtil, which is null unless one was
     * set.
     */
    @NonNull
    public static TrackingOrderHyperlinkListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the raw stored value, which can be null even though visibility treats null as
     * hidden.
     */
    @Nullable
    public Boolean isVisible() {
      return mVisible;
    }
}
