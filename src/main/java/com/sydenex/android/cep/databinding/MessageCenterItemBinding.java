/*
 * Abstract binding for one message center list item. It holds final references to the row's views,
 * from the action buttons and the read and delete controls to the image, message, subtitle and
 * time texts. It also keeps three @Bindable variables: the item, the buttons state and the click
 * listener. The subclass constructor supplies every view and implements the three setters, while
 * the getters return the stored fields. The inflate overloads create the binding for
 * R.layout.message_center_item, using the default component unless one is passed.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.ButtonsState;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemClickListener;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemModel;

public abstract class MessageCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final Guideline guidelineButtons;

  @NonNull
  public final View notificationBackground;

  @NonNull
  public final View notificationBtnDelete;

  @NonNull
  public final ImageView notificationBtnDeleteIcon;

  @NonNull
  public final View notificationBtnRead;

  @NonNull
  public final ImageView notificationBtnReadIcon;

  @NonNull
  public final FCTextView notificationDeleteText;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final FCTextView notificationMessage;

  @NonNull
  public final AppCompatImageView notificationReadFlag;

  @NonNull
  public final FCTextView notificationReadText;

  @NonNull
  public final FCTextView notificationSubtitle;

  @NonNull
  public final FCTextView notificationTime;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass reads this both when binding views and inside click callbacks, so it is the item
   * a tap reports.
   */
  @Bindable
  public MessageCenterItemModel.Item mItem;

  /**
   * Exposed through getButtonsState; the subclass setter stores it without scheduling a rebind.
   */
  @Bindable
  public ButtonsState mButtonsState;

  /**
   * Receives the read, delete and whole-row clicks routed by the subclass; while it is null, those
   * taps do nothing.
   */
  @Bindable
  public MessageCenterItemClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1 for the item's xBias LiveData.
   */
  public MessageCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionButtons, Group actionGroup, Guideline guidelineButtons,
      View notificationBackground, View notificationBtnDelete, ImageView notificationBtnDeleteIcon,
      View notificationBtnRead, ImageView notificationBtnReadIcon,
      FCTextView notificationDeleteText, View notificationDivider, ImageView notificationImage,
      FCTextView notificationMessage, AppCompatImageView notificationReadFlag,
      FCTextView notificationReadText, FCTextView notificationSubtitle,
      FCTextView notificationTime, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.actionGroup = actionGroup;
    this.guidelineButtons = guidelineButtons;
    this.notificationBackground = notificationBackground;
    this.notificationBtnDelete = notificationBtnDelete;
    this.notificationBtnDeleteIcon = notificationBtnDeleteIcon;
    this.notificationBtnRead = notificationBtnRead;
    this.notificationBtnReadIcon = notificationBtnReadIcon;
    this.notificationDeleteText = notificationDeleteText;
    this.notificationDivider = notificationDivider;
    this.notificationImage = notificationImage;
    this.notificationMessage = notificationMessage;
    this.notificationReadFlag = notificationReadFlag;
    this.notificationReadText = notificationReadText;
    this.notificationSubtitle = notificationSubtitle;
    this.notificationTime = notificationTime;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass stores the listener, marks a dirty bit and requests a rebind.
   */
  public abstract void setClickListener(@Nullable MessageCenterItemClickListener clickListener);

  /**
   * Returns null until setItem has been called with an item.
   */
  @Nullable
  public MessageCenterItemModel.Item getItem() {
    return mItem;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind, which refreshes the texts,
   * colors, image and visibility.
   */
  public abstract void setItem(@Nullable MessageCenterItemModel.Item item);

  public abstract void setButtonsState(@Nullable ButtonsState buttonsState);

  @NonNull
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for message_center_item, attached to root only if attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_center_item, root, attachToRoot, component);
  }

  @Nullable
  public MessageCenterItemClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public ButtonsState getButtonsState() {
    return mButtonsState;
  }
}
