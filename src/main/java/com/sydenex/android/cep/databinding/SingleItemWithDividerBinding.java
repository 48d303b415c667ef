/*
 * Declares the typed handle for a list row that shows a tracking code above a divider. A
 * TrackingInfo variable supplies the text and an OnTrackingIdClick variable handles taps.
 * SingleItemWithDividerBindingImpl sets the text from the code and, on a tap, passes the URL to
 * the listener. The getters return the last values set, null before any.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OnTrackingIdClick;

public abstract class SingleItemWithDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FCTextView trackingCodeText;

  @Bindable
  public TrackingInfo mTrackingInfo;

  @Bindable
  public OnTrackingIdClick mTrackingClickListener;

  public SingleItemWithDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, FCTextView trackingCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.trackingCodeText = trackingCodeText;
  }

  public abstract void setTrackingInfo(@Nullable TrackingInfo trackingInfo);

  public abstract void setTrackingClickListener(@Nullable OnTrackingIdClick trackingClickListener);

  @Nullable
  public TrackingInfo getTrackingInfo() {
    return mTrackingInfo;
  }

  @Nullable
  public OnTrackingIdClick getTrackingClickListener() {
    return mTrackingClickListener;
  }
}
