/*
 * Declares the views of the message-center detail sheet, a bindable message item and the
 * BottomSheetDialog hosting it. The view references are fixed at construction, while the setters
 * for the item and the dialog are left to the concrete binding. The inflate methods create the
 * binding from the layout without attaching it to a parent.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemModel;

public abstract class MessageCenterDetailDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView titleText;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView bodyText;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView timeText;

  /**
   * The message item whose content this sheet shows. It is read back through getItem.
   */
  @Bindable
  public MessageCenterItemModel.Item mItem;

  /**
   * The bottom sheet that hosts this layout. It is set through setDialog and read through
   * getDialog.
   */
  @Bindable
  public com.google.android.material.bottomsheet.BottomSheetDialog mDialog;

  /**
   * Receives views located by the subclass in this signature's order, along with the count of
   * observable fields it tracks.
   */
  public MessageCenterDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatImageView closeImage,
      androidx.appcompat.widget.AppCompatImageView iconImage, ImageView imageView,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView titleText,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView bodyText,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.guideline = guideline;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.timeText = timeText;
  }

  /**
   * The concrete binding stores the item and decides whether the text and image views are
   * refreshed.
   */
  public abstract void setItem(@Nullable MessageCenterItemModel.Item Item);

  @Nullable
  public MessageCenterItemModel.Item getItem() {
    return mItem;
  }

  public abstract void setDialog(@Nullable com.google.android.material.bottomsheet.BottomSheetDialog Dialog);

  @Nullable
  public com.google.android.material.bottomsheet.BottomSheetDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static MessageCenterDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageCenterDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with a null parent and attachToParent false, so the caller must place
    // the root view in the sheet.
    return (MessageCenterDetailDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.message_center_detail_dialog, null, false, component);
  }
}
