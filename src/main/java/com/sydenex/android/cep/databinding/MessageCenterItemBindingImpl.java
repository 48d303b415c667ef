/*
 * Binds a message center item to a list row and wires the row's three clickable areas to a
 * MessageCenterItemClickListener. Setters and the item's xBias LiveData set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, then styles the row from
 * item.read, fills in the image and texts, attaches the click callbacks on a full rebind and
 * shifts the row sideways by the xBias value. A click reaches onClicked with its id and reads
 * mItem and mClickListener at the moment of the tap, not at bind time.
 */
package com.sydenex.android.cep.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.ButtonsState;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemClickListener;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemModel;

/**
 * Implements OnClickListener.Listener so that all three click callbacks route into onClicked by
 * their id.
 */
public class MessageCenterItemBindingImpl extends MessageCenterItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 17 hold views reached by id only; slots 1 to 9 are tagged views with bound
        // expressions and slot 0 is the root, hence the 18 passed to mapBindings.
        sViewsWithIds.put(R.id.actionButtons, 10);
        sViewsWithIds.put(R.id.guideLineButtons, 11);
        sViewsWithIds.put(R.id.notificationReadText, 12);
        sViewsWithIds.put(R.id.notificationBtnReadIcon, 13);
        sViewsWithIds.put(R.id.notificationDeleteText, 14);
        sViewsWithIds.put(R.id.notificationBtnDeleteIcon, 15);
        sViewsWithIds.put(R.id.notificationBackground, 16);
        sViewsWithIds.put(R.id.notificationDivider, 17);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    // click callbacks: 1 = read button, 2 = delete button, 3 = whole item
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public MessageCenterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MessageCenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the xBias LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[10]
            , (Group) bindings[1]
            , (Guideline) bindings[11]
            , (View) bindings[16]
            , (View) bindings[3]
            , (ImageView) bindings[15]
            , (View) bindings[2]
            , (ImageView) bindings[13]
            , (FCTextView) bindings[14]
            , (View) bindings[17]
            , (ImageView) bindings[5]
            , (FCTextView) bindings[9]
            , (AppCompatImageView) bindings[6]
            , (FCTextView) bindings[12]
            , (FCTextView) bindings[7]
            , (FCTextView) bindings[8]
            , (ConstraintLayout) bindings[4]
            );
        this.actionGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationBtnDelete.setTag(null);
        this.notificationBtnRead.setTag(null);
        this.notificationImage.setTag(null);
        this.notificationMessage.setTag(null);
        this.notificationReadFlag.setTag(null);
        this.notificationSubtitle.setTag(null);
        this.notificationTime.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll so the full-rebind pass can attach them;
        // each one hands its id back to onClicked.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                MessageCenterItemModel.Item item = mItem;
                MessageCenterItemClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onItemActionClicked(item);
                }
                break;
            }
            case 2: {
                MessageCenterItemModel.Item item = mItem;
                MessageCenterItemClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onItemDismissed(item);
                }
                break;
            }
            case 3: {
                MessageCenterItemModel.Item item = mItem;
                MessageCenterItemClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onItemClicked(item);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and every mask in executeBindings includes it, so
                // all sections run; it replaces pending bits rather than adding to them.
                mDirtyFlags = 0x10L;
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
        // 38 and 9 are the same ids setItem and setClickListener pass to notifyPropertyChanged,
        // and 5 selects the buttons state; unknown ids return false.
        if (38 == variableId) {
            setItem((MessageCenterItemModel.Item) variable);
        }
        else if (5 == variableId) {
            setButtonsState((ButtonsState) variable);
        }
        else if (9 == variableId) {
            setClickListener((MessageCenterItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageCenterItemModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setButtonsState(@Nullable ButtonsState ButtonsState) {
        // The value is only stored: no dirty bit is set and executeBindings never reads it, so it
        // does not change the row.
        this.mButtonsState = ButtonsState;
    }
    @Override
    public void setClickListener(@Nullable MessageCenterItemClickListener ClickListener) {
        // 0x8 marks the listener, but no mask in executeBindings tests it; because the callbacks
        // read the field at click time, a new listener takes effect on the next tap.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds only the xBias LiveData registered in executeBindings, which is
                // what this cast relies on.
                return onChangeItemDeleteScreenLeft((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDeleteScreenLeft(MutableLiveData<Float> ItemDeleteScreenLeft, int fieldId) {
        // fieldId 0 means the value itself changed. Setting 0x1 lets the next pass recompute the
        // translation, and returning true makes the base class schedule that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set while binding runs start a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageCenterItemModel.Item item = mItem;
        String itemMessage = null;
        String itemHtmlMessage = null;
        String itemImgUrl = null;
        String itemTime = null;
        String itemTimeFont = null;
        boolean itemHtmlMessageNull = false;
        int itemReadVisibility = 0;
        int notificationMessageTextColor = 0;
        int notificationSubtitleTextColor = 0;
        int notificationTimeTextColor = 0;
        float notificationImageAlpha = 0;
        float notificationTimeMargin = 0;
        MutableLiveData<Float> ItemDeleteScreenLeft = null;
        float ItemDeleteScreenLeftGetValue = 0;

        // 0x13 joins the xBias bit 0x1, the item bit 0x2 and the full-rebind bit 0x10. A change to
        // the LiveData alone skips the item reads below and refreshes only the translation.
        if ((dirtyFlags & 0x13L) != 0) {

                // The styling that depends on the read state runs only when the item or everything
                // changed. With a null item, itemReadZ stays false, so the row gets unread styling
                // while its texts and image URL stay null.
                if ((dirtyFlags & 0x12L) != 0) {
                        boolean itemReadZ = false;
                        if (item != null) {
                            // read item.message
                            itemMessage = item.getMessage();
                            // read item.read
                            itemReadZ = item.getRead();
                            // read item.message (HTML)
                            itemHtmlMessage = item.getMessage();
                            // read item.imgUrl
                            itemImgUrl = item.getImgUrl();
                            // read item.dateText
                            itemTime = item.getDateText();
                        }
                        if ((dirtyFlags & 0x12L) != 0) {
                            dirtyFlags |= itemReadZ ? 1397056L : 698528L;
                        }

                        // A read item hides actionGroup and notificationReadFlag, dims the image
                        // to 0.6, uses margin_0 and the regular font, and grays the message and
                        // subtitle. An unread item shows both views, keeps alpha at 1.0, uses
                        // margin_8 and the bold font, and colors the message tundora and the
                        // subtitle and time black.
                        itemReadVisibility = itemReadZ ? View.GONE : View.VISIBLE;
                        notificationMessageTextColor = itemReadZ
                                ? getColorFromResource(notificationMessage, R.color.gray_dusty)
                                : getColorFromResource(notificationMessage, R.color.tundora);
                        notificationTimeTextColor = itemReadZ
                                ? getColorFromResource(notificationTime, R.color.tundora)
                                : getColorFromResource(notificationTime, R.color.black);
                        notificationImageAlpha = itemReadZ ? 0.6f : 1.0f;
                        notificationTimeMargin = notificationTime.getResources().getDimension(itemReadZ ? R.dimen.margin_0 : R.dimen.margin_8);
                        itemTimeFont = itemReadZ
                                ? notificationTime.getResources().getString(R.string.font_unity_text_regular)
                                : notificationTime.getResources().getString(R.string.font_unity_text_bold);
                        notificationSubtitleTextColor = itemReadZ
                                ? getColorFromResource(notificationSubtitle, R.color.gray_dusty)
                                : getColorFromResource(notificationSubtitle, R.color.black);

                        // read item.message (HTML) == null
                        itemHtmlMessageNull = itemHtmlMessage == null;
                        if ((dirtyFlags & 0x12L) != 0) {
                            if (itemHtmlMessageNull) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }

                // xBias is read on every pass through this block, so the registration below
                // follows the current item. Passing null for a missing item drops the old
                // observer, so an earlier item's LiveData no longer triggers rebinds.
                if (item != null) {
                    // read item.xBias
                    ItemDeleteScreenLeft = item.getXBias();
                }
                updateLiveDataRegistration(0, ItemDeleteScreenLeft);

                // read item.xBias.value
                ItemDeleteScreenLeftGetValue = ViewDataBinding.safeUnbox(ItemDeleteScreenLeft != null ? ItemDeleteScreenLeft.getValue() : null);
        }
        // One message feeds notificationSubtitle as plain text and notificationMessage as parsed
        // HTML. A null message is swapped out before parsing so fromHtml always receives a string.
        Spanned itemHtmlMessageSpanned = (dirtyFlags & 0x12L) != 0
                ? Html.fromHtml(itemHtmlMessageNull ? "" : itemHtmlMessage)
                : null;
        if ((dirtyFlags & 0x12L) != 0) {

            this.actionGroup.setVisibility(itemReadVisibility);
            ViewUtils.loadImage(this.notificationImage, itemImgUrl, null);
            TextViewBindingAdapter.setText(this.notificationMessage, itemHtmlMessageSpanned);
            this.notificationMessage.setTextColor(notificationMessageTextColor);
            this.notificationReadFlag.setVisibility(itemReadVisibility);
            TextViewBindingAdapter.setText(this.notificationSubtitle, itemMessage);
            this.notificationSubtitle.setTextColor(notificationSubtitleTextColor);
            ViewUtils.setMargin(this.notificationTime, notificationTimeMargin);
            ViewUtils.setFont(this.notificationTime, itemTimeFont);
            TextViewBindingAdapter.setText(this.notificationTime, itemTime);
            this.notificationTime.setTextColor(notificationTimeTextColor);
            // setAlpha and setTranslationX exist from API 11, hence the build-version checks.
            if (getBuildSdkInt() >= 11) {
                this.notificationImage.setAlpha(notificationImageAlpha);
            }
        }
        // Listeners are attached only on a full rebind. The callbacks are final and look up the
        // item and listener when tapped, so later setter calls never need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.notificationBtnDelete.setOnClickListener(mCallback2);
            this.notificationBtnRead.setOnClickListener(mCallback1);
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x13L) != 0 && getBuildSdkInt() >= 11) {

            // Slides the row sideways by the xBias value, which setTranslationX takes in pixels.
            this.rootLayout.setTranslationX(ItemDeleteScreenLeftGetValue);
        }
    }
    // dirty flags: 0x1L item.deleteScreenLeft, 0x2L item, 0x8L clickListener, 0x10L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
