/*
 * Binds a tracking-code row: the code is shown through a format string parsed as HTML, and a tap
 * on it reports the tracking URL to a listener. Setters mark a bit and request a rebind.
 * executeBindings updates the text when the trackingInfo or invalidate-all bit is set, and
 * attaches the click callback only on invalidate-all. The callback reads the current fields when
 * it fires, so a later listener or info is used without re-attaching anything.
 */
package com.sydenex.android.cep.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OnTrackingIdClick;

public class SingleItemWithDividerBindingImpl extends SingleItemWithDividerBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, and only the divider is found by id, in slot 2; slot 0 is the
    // root and slot 1 the tracking text.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sydenex.android.cep.R.id.divider, 2);
}

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * A single listener with source id 1, created in the constructor; clicks on the tracking text
   * reach onClicked through it.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  public SingleItemWithDividerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SingleItemWithDividerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots, which is why onFieldChange returns false for every call.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (FCTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.trackingCodeText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so that the first executeBindings can attach it.
    mCallback1 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone sets the text, through mask 0x5, and attaches the click listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type fails at the cast.
    if (79 == variableId) {
      setTrackingInfo((TrackingInfo) variable);
    }
    else if (34 == variableId) {
      setTrackingClickListener((OnTrackingIdClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTrackingInfo(@Nullable TrackingInfo TrackingInfo) {
    this.mTrackingInfo = TrackingInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Override
  public void setTrackingClickListener(@Nullable OnTrackingIdClick TrackingClickListener) {
    this.mTrackingClickListener = TrackingClickListener;
    synchronized(this) {
      // Bit 0x2 is in no mask used by executeBindings; a new listener still takes effect because
      // onClicked reads the field at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo trackingInfo = mTrackingInfo;
    long trackingInfoDirty = dirtyFlags & 0x5L;
    java.lang.CharSequence trackingCode = null;
    if (trackingInfoDirty != 0) {
            if (trackingInfo != null) {
                trackingCode = trackingInfo.getTrackingCode();
            }
            // The code is substituted into the R.string.underline format, and the result is parsed
            // by Html.fromHtml before being set as the text.
            trackingCode = Html.fromHtml(java.lang.String.format(trackingCodeText.getResources().getString(R.string.underline), trackingCode));
    }
    if (trackingInfoDirty != 0) {
        TextViewBindingAdapter.setText(this.trackingCodeText, trackingCode);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.trackingCodeText.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void onClicked(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo trackingInfo = mTrackingInfo;
    com.sydenex.android.cep.myCoke.view.components.orderInformation.OnTrackingIdClick trackingClickListener = mTrackingClickListener;

    // Does nothing unless both the listener and the info are set. sourceId is not checked, since
    // this class creates only the one callback.
    if (trackingClickListener != null && trackingInfo != null) {
        trackingClickListener.onTrackingUrlClick(trackingInfo.getTrackingUrl());
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): trackingInfo
      flag 1 (0x2L): trackingClickListener
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
