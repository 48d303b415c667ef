/*
 * Binds an order status model and a click listener onto an order status card. Each setter stores
 * its value, sets a dirty bit under the object lock and asks for a rebind. executeBindings takes
 * and clears those bits, then tests the model's status type in a chain of steps, and these steps
 * pick the title, icon, top background, text colors and tracking code text. While it runs it adds
 * more bits to its local copy of the flags, so that each later step runs only on the branch that
 * reached it. Views fed by the model are written only when the model bit or the invalidate-all bit
 * was set, while the click binding runs for any of the three.
 */
package com.sydenex.android.cep.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel;
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusType;

public class ComponentOrderStatusCardBindingImpl extends ComponentOrderStatusCardBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond the plain views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that carry no binding expression to their slots (11 to 14) in the
     * array that mapBindings fills, so those views can be found by ID.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.orderStatusMiddleGuideline, 12);
        sViewsWithIds.put(R.id.orderStatusBackgroundBottomView, 13);
        sViewsWithIds.put(R.id.orderStatusTrackingInfoText, 14);
    }
    // Bits of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, the layout root; it is kept here rather than in the base class
     * fields.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    /**
     * mapBindings walks the tree under root into a 15-slot array (0 to 14), which the
     * three-argument constructor casts into typed view fields.
     */
    public ComponentOrderStatusCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x2 marks the model as changed. The model's getters are read only inside executeBindings
     * and no fields are observed, so edits to the same model instance show only after this setter
     * or invalidateAll runs again.
     */
    @Override
    public void setOrderStatusModel(@Nullable com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel OrderStatusModel) {
        this.mOrderStatusModel = OrderStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 37: id of the order status model variable
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x1 marks the listener. A change to the listener alone leaves (flags & 6) at zero, so
     * the next pass rebinds only the click handling at the end and writes no model views.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 48: id of the click listener variable
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Builds every view value first, in a chain of status tests, and writes the views only at the
     * end. Many steps below test a bit that an earlier step added to dirtyFlags and then add bits
     * of their own, so the order of the blocks matters. Moving a block ahead of the one that sets
     * its gate bit would skip it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared while holding the lock, so a setter that runs during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        OrderStatusModel orderStatusModel = mOrderStatusModel;
        // Starts at 1 so that a cancelled order keeps it. For any other status it is replaced
        // later by isDelivered.
        int isCancelledOrDelivered = 1;
        String noTitle = null;
        boolean isMultipleTracking;
        int trackingUnavailableVisibility;
        String orderIdText;
        String transactionIdText;
        String netInvoiceText;
        String orderDateText;
        int trackingCodeTextColor;
        int trackingCodeVisibility;
        String subtitle;
        OrderStatusType orderStatusType;
        int isCancelled;
        int isSubmitted;
        boolean trackingCodeClickable;
        // Mask 7 covers the listener (0x1), model (0x2) and invalidate-all (0x4) bits. When none
        // is set, every value falls back to its default.
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 6 is model or invalidate-all. 0x4 is the value invalidateAll stores, so a full
            // invalidation recomputes everything that the model feeds.
            long modelDirty = dirtyFlags & 6L;
            if (modelDirty != 0L) {
                boolean trackingUnavailable;
                String orderId;
                String transactionId;
                String netInvoice;
                String orderDate;
                // With a null model every getter is skipped, the status type is null and both
                // booleans are false, so no status test below matches.
                if (orderStatusModel != null) {
                    orderStatusType = orderStatusModel.getStatusType();
                    trackingUnavailable = orderStatusModel.hasNoTrackingCode();
                    orderId = orderStatusModel.getId();
                    subtitle = orderStatusModel.getAddress();
                    transactionId = orderStatusModel.getTransactionId();
                    netInvoice = orderStatusModel.getNetInvoice();
                    orderDate = orderStatusModel.getOrderDate();
                    isMultipleTracking = orderStatusModel.hasMultipleTrackingInfo();
                } else {
                    orderStatusType = null;
                    orderId = null;
                    subtitle = null;
                    transactionId = null;
                    netInvoice = null;
                    orderDate = null;
                    trackingUnavailable = false;
                    isMultipleTracking = false;
                }
                if (modelDirty != 0L) {
                    // Adds one of two bit sets to the local flags, depending on whether tracking
                    // is unavailable. Later steps test these bits to know which branch to
                    // evaluate.
                    dirtyFlags |= trackingUnavailable ? 17448304640L : 8724152320L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= isMultipleTracking ? 18014398509547520L : 9007199254773760L;
                }
                // The enum constants are compared by identity, so a null status type gives 0 for
                // both isCancelled and isSubmitted.
                if (orderStatusType == OrderStatusType.ORDER_IS_CANCELLED) {
                    isCancelled = 1;
                } else {
                    isCancelled = 0;
                }
                if (orderStatusType == OrderStatusType.SUBMITTED) {
                    isSubmitted = 1;
                } else {
                    isSubmitted = 0;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, and the two values are always opposite.
                // When no tracking code exists, the unavailable text is shown and the code text is
                // hidden.
                trackingUnavailableVisibility = trackingUnavailable ? 0 : 8;
                trackingCodeVisibility = trackingUnavailable ? 8 : 0;
                // Each label comes from a format string resource, filled in with the model value
                // by String.format using the default locale.
                orderIdText = String.format(orderStatusOrderIdText.getResources().getString(R.string.order_history_order_id), orderId);
                transactionIdText = String.format(orderStatusTransactionIdText.getResources().getString(R.string.order_history_order_transaction_id), transactionId);
                netInvoiceText = String.format(orderStatusNetInvoiceText.getResources().getString(R.string.order_history_order_net_invoice), netInvoice);
                orderDateText = String.format(orderStatusOrderDateText.getResources().getString(R.string.order_history_order_order_date), orderDate);
                // Charcoal for multiple tracking entries and the link color otherwise. This
                // matches the code text being made non-clickable in the multiple case.
                trackingCodeTextColor = ViewDataBinding.getColorFromResource(orderStatusTrackingCodeText, isMultipleTracking ? R.color.charcoal : R.color.blue_link);
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    if (isCancelled != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    if (isCancelled != 0) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (isCancelled != 0) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= isSubmitted != 0 ? 4503599627370752L : 2251799813685376L;
                }
            } else {
                orderStatusType = null;
                orderIdText = null;
                transactionIdText = null;
                netInvoiceText = null;
                orderDateText = null;
                subtitle = null;
                isCancelled = 0;
                isSubmitted = 0;
                trackingUnavailableVisibility = 0;
                trackingCodeTextColor = 0;
                trackingCodeVisibility = 0;
                isMultipleTracking = false;
            }
            // hasMultipleTrackingInfo is read again here because the click binding also runs when
            // only the listener changed, in which case the block above was skipped.
            boolean multipleTrackingForClick;
            if (orderStatusModel != null) {
                multipleTrackingForClick = orderStatusModel.hasMultipleTrackingInfo();
            } else {
                multipleTrackingForClick = false;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= multipleTrackingForClick ? 262144L : 131072L;
            }
            // The code text is clickable only when there is not more than one tracking entry. A
            // model with multiple entries gives false, and a null model gives true.
            trackingCodeClickable = !multipleTrackingForClick;
        } else {
            orderStatusType = null;
            orderIdText = null;
            transactionIdText = null;
            netInvoiceText = null;
            orderDateText = null;
            subtitle = null;
            isCancelled = 0;
            isSubmitted = 0;
            trackingUnavailableVisibility = 0;
            trackingCodeTextColor = 0;
            trackingCodeClickable = false;
            isMultipleTracking = false;
            trackingCodeVisibility = 0;
        }
        int isPreparing;
        int isInRetry;
        Object trackingCodeText;
        // Second step: tests PREPARING and IN_RETRY, and builds the underlined single tracking
        // code. Each part runs only if its gate bit was added above, and the status type is read
        // again from the model.
        if ((dirtyFlags & 0x8000000008080L) != 0L) {
            if ((dirtyFlags & 0x8000000000080L) != 0L) {
                if (orderStatusModel != null) {
                    orderStatusType = orderStatusModel.getStatusType();
                }
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    // When the order is not preparing, the step adds the not-preparing bits
                    // (0x200, 0x2000000000, 0x200000000000). The SCHEDULED test below is gated on
                    // these bits, so a status is tested only after the earlier ones have been
                    // ruled out.
                    if (orderStatusType == OrderStatusType.PREPARING) {
                        isPreparing = 1;
                    } else {
                        isPreparing = 0;
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0L) {
                        if (isPreparing != 0) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0L) {
                        if (isPreparing != 0) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x8000000000000L) != 0L) {
                        if (isPreparing != 0) {
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                } else {
                    isPreparing = 0;
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    // When the order is not in retry, bit 0x20000000 is added, and the cancelled
                    // test further down is gated on it.
                    if (orderStatusType == OrderStatusType.IN_RETRY) {
                        isInRetry = 1;
                    } else {
                        isInRetry = 0;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0L) {
                        if (isInRetry != 0) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                } else {
                    isInRetry = 0;
                }
            } else {
                isInRetry = 0;
                isPreparing = 0;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                // The first tracking code is placed into the underline format string and parsed
                // with Html.fromHtml, so the text shows the HTML styling rather than raw markup.
                String trackingCode = orderStatusModel != null ? orderStatusModel.getFirstTrackingCode() : null;
                trackingCodeText = Html.fromHtml(String.format(orderStatusTrackingCodeText.getResources().getString(R.string.underline), trackingCode));
            } else {
                trackingCodeText = null;
            }
        } else {
            trackingCodeText = null;
            isInRetry = 0;
            isPreparing = 0;
        }
        long modelDirtyForTracking = dirtyFlags & 6L;
        int isSubmittedOrInRetry;
        // SUBMITTED forces 1. Otherwise the value is isInRetry as computed above, which is 0
        // whenever its branch did not run.
        if (modelDirtyForTracking != 0L) {
            if (isSubmitted != 0) {
                isSubmittedOrInRetry = 1;
            } else {
                isSubmittedOrInRetry = isInRetry;
            }
            // With multiple tracking entries, the plain multiple string replaces the underlined
            // code.
            if (isMultipleTracking) {
                trackingCodeText = orderStatusTrackingCodeText.getResources().getString(R.string.multiple);
            }
            if (modelDirtyForTracking != 0L) {
                dirtyFlags |= isSubmittedOrInRetry != 0 ? 18691697672192L : 9345848836096L;
            }
        } else {
            trackingCodeText = null;
            isSubmittedOrInRetry = 0;
        }
        // Runs the PREPARING test again for the case where its gate bits were added only after the
        // first pass through it.
        if ((dirtyFlags & 0x88000000000L) != 0L) {
            if (orderStatusModel != null) {
                orderStatusType = orderStatusModel.getStatusType();
            }
            if (orderStatusType == OrderStatusType.PREPARING) {
                isPreparing = 1;
            } else {
                isPreparing = 0;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                if (isPreparing != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                if (isPreparing != 0) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                if (isPreparing != 0) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        }
        int isScheduled;
        // Tests SCHEDULED along the not-preparing branches only. Its not-scheduled branches then
        // add the bits that gate the DELIVERED and IN_RETRY tests.
        if ((dirtyFlags & 0x202000000200L) != 0L) {
            orderStatusType = orderStatusModel != null ? orderStatusModel.getStatusType() : orderStatusType;
            if (orderStatusType == OrderStatusType.SCHEDULED) {
                isScheduled = 1;
            } else {
                isScheduled = 0;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                if (isScheduled != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                if (isScheduled != 0) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                if (isScheduled != 0) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        } else {
            isScheduled = 0;
        }
        int isDelivered;
        // DELIVERED is tested when the not-scheduled bits are present. A not-delivered result adds
        // 0x8 and 0x2000000000000, which open the cancelled and alert icon choice below.
        if ((dirtyFlags & 0x80020000002000L) != 0L) {
            orderStatusType = orderStatusModel != null ? orderStatusModel.getStatusType() : orderStatusType;
            if ((dirtyFlags & 0x80000000002000L) != 0L) {
                if (orderStatusType == OrderStatusType.DELIVERED) {
                    isDelivered = 1;
                } else {
                    isDelivered = 0;
                }
                if ((dirtyFlags & 0x80000000000000L) != 0L) {
                    dirtyFlags |= isDelivered != 0 ? 16L : 8L;
                }
                if ((dirtyFlags & 0x80000L) != 0L) {
                    dirtyFlags |= isDelivered != 0 ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x2000L) != 0L) {
                    if (isDelivered != 0) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                isDelivered = 0;
            }
            long inRetryDirty = dirtyFlags & 0x20000000000L;
            if (inRetryDirty != 0L) {
                if (orderStatusType == OrderStatusType.IN_RETRY) {
                    isInRetry = 1;
                } else {
                    isInRetry = 0;
                }
                if (inRetryDirty != 0L) {
                    if (isInRetry != 0) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
        } else {
            isDelivered = 0;
        }
        // The cancelled test runs only on the not-in-retry branch (bit 0x20000000). A
        // not-cancelled result adds 0x80000 and 0x80000000.
        long cancelledDirty = dirtyFlags & 0x20000000L;
        if (cancelledDirty != 0L) {
            orderStatusType = orderStatusModel != null ? orderStatusModel.getStatusType() : orderStatusType;
            if (orderStatusType == OrderStatusType.ORDER_IS_CANCELLED) {
                isCancelled = 1;
            } else {
                isCancelled = 0;
            }
            if (cancelledDirty != 0L) {
                if (isCancelled != 0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (isCancelled != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (isCancelled != 0) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        String titleText;
        // Runs on the not-cancelled branches. The title becomes delivered or alert-not-processed,
        // depending on whether the status is DELIVERED.
        if ((dirtyFlags & 0x80080000L) != 0L) {
            if (orderStatusType == OrderStatusType.DELIVERED) {
                isDelivered = 1;
            } else {
                isDelivered = 0;
            }
            if ((dirtyFlags & 0x80000000000000L) != 0L) {
                dirtyFlags |= isDelivered != 0 ? 16L : 8L;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= isDelivered != 0 ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (isDelivered != 0) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                titleText = orderStatusTitleText.getResources()
                        .getString(isDelivered != 0 ? R.string.order_status_title_delivered
                        : R.string.order_status_title_alert_not_processed);
            } else {
                titleText = null;
            }
        } else {
            titleText = null;
        }
        Drawable statusIconDrawable;
        // On the not-delivered branch the icon is the cancelled icon for a cancelled order and the
        // alert icon for any other status.
        if ((dirtyFlags & 0x2000000000008L) != 0L) {
            if (orderStatusType == OrderStatusType.ORDER_IS_CANCELLED) {
                isCancelled = 1;
            } else {
                isCancelled = 0;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                if (isCancelled != 0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (isCancelled != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (isCancelled != 0) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (isCancelled != 0) {
                    statusIconDrawable = AppCompatResources.getDrawable(orderStatusIcon.getContext(), R.drawable.ic_icon_orderstatus_cancelled);
                } else {
                    statusIconDrawable = AppCompatResources.getDrawable(orderStatusIcon.getContext(), R.drawable.ic_icon_orderstatus_alert);
                }
            } else {
                statusIconDrawable = null;
            }
        } else {
            statusIconDrawable = null;
        }
        // Delivered or cancelled orders get the delivered top background, and any other status on
        // this branch gets the alert one. For example, status DELIVERED gives isDelivered 1, so
        // isDeliveredOrCancelled is 1.
        long topBackgroundDirty = dirtyFlags & 0x80000000000000L;
        Drawable topBackgroundDrawable;
        if (topBackgroundDirty != 0L) {
            int isDeliveredOrCancelled;
            if (isDelivered != 0) {
                isDeliveredOrCancelled = 1;
            } else {
                isDeliveredOrCancelled = isCancelled;
            }
            if (topBackgroundDirty != 0L) {
                dirtyFlags |= isDeliveredOrCancelled != 0 ? 67108864L : 33554432L;
            }
            Context context;
            int topBackgroundRes;
            if (isDeliveredOrCancelled != 0) {
                context = orderStatusBackgroundTopView.getContext();
                topBackgroundRes = R.drawable.orderstatus_delivered_top_background;
            } else {
                context = orderStatusBackgroundTopView.getContext();
                topBackgroundRes = R.drawable.orderstatus_alert_top_background;
            }
            topBackgroundDrawable = AppCompatResources.getDrawable(context, topBackgroundRes);
        } else {
            topBackgroundDrawable = null;
        }
        // The cancelled title overwrites the title chosen so far whenever the not-in-retry bit is
        // set and the order is cancelled.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (isCancelled != 0) {
                titleText = orderStatusTitleText.getResources().getString(R.string.order_status_title_cancelled);
            }
        } else {
            titleText = null;
        }
        long modelDirtyForColors = dirtyFlags & 6L;
        int titleTextColor;
        int orderDateTextColor;
        int netInvoiceTextColor;
        int orderIdTextColor;
        // A cancelled order keeps isCancelledOrDelivered at 1. Any other status takes isDelivered,
        // which is 0 if its test never ran. A result of 1 gives black id and invoice text with dim
        // gray date and title; 0 makes all four white.
        if (modelDirtyForColors != 0L) {
            if (isCancelled == 0) {
                isCancelledOrDelivered = isDelivered;
            }
            if (modelDirtyForColors != 0L) {
                dirtyFlags |= isCancelledOrDelivered != 0 ? 281543700381760L : 140771850190880L;
            }
            if (isCancelledOrDelivered != 0) {
                orderIdTextColor = ViewDataBinding.getColorFromResource(orderStatusOrderIdText, R.color.black);
            } else {
                orderIdTextColor = ViewDataBinding.getColorFromResource(orderStatusOrderIdText, R.color.white);
            }
            orderDateTextColor = isCancelledOrDelivered != 0 ? ViewDataBinding.getColorFromResource(orderStatusOrderDateText, R.color.dim_gray)
                    : ViewDataBinding.getColorFromResource(orderStatusOrderDateText, R.color.white);
            if (isCancelledOrDelivered != 0) {
                titleTextColor = ViewDataBinding.getColorFromResource(orderStatusTitleText, R.color.dim_gray);
            } else {
                titleTextColor = ViewDataBinding.getColorFromResource(orderStatusTitleText, R.color.white);
            }
            if (isCancelledOrDelivered != 0) {
                netInvoiceTextColor = ViewDataBinding.getColorFromResource(orderStatusNetInvoiceText, R.color.black);
            } else {
                netInvoiceTextColor = ViewDataBinding.getColorFromResource(orderStatusNetInvoiceText, R.color.white);
            }
        } else {
            orderIdTextColor = 0;
            netInvoiceTextColor = 0;
            orderDateTextColor = 0;
            titleTextColor = 0;
        }
        // From here, each status that matches replaces the icon, background or title chosen so
        // far, so the last matching block decides. The blocks check delivered, scheduled, in retry
        // and preparing, and then submitted.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (isDelivered != 0) {
                statusIconDrawable = AppCompatResources.getDrawable(orderStatusIcon.getContext(), R.drawable.ic_icon_orderstatus_delivered);
            }
        } else {
            statusIconDrawable = null;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            if (isScheduled != 0) {
                statusIconDrawable = AppCompatResources.getDrawable(orderStatusIcon.getContext(), R.drawable.ic_icon_orderstatus_scheduled);
            }
        } else {
            statusIconDrawable = null;
        }
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (isInRetry != 0) {
                titleText = orderStatusTitleText.getResources().getString(R.string.order_status_title_alert_in_retry);
            }
        } else {
            titleText = null;
        }
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (isScheduled != 0) {
                topBackgroundDrawable = AppCompatResources.getDrawable(orderStatusBackgroundTopView.getContext(),
                        R.drawable.orderstatus_scheduled_top_background);
            }
        } else {
            topBackgroundDrawable = null;
        }
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            if (isPreparing != 0) {
                statusIconDrawable = AppCompatResources.getDrawable(orderStatusIcon.getContext(), R.drawable.ic_icon_orderstatus_preparing);
            }
        } else {
            statusIconDrawable = null;
        }
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (isPreparing != 0) {
                topBackgroundDrawable = AppCompatResources.getDrawable(orderStatusBackgroundTopView.getContext(),
                        R.drawable.orderstatus_preparing_top_background);
            }
        } else {
            topBackgroundDrawable = null;
        }
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (isScheduled != 0) {
                titleText = orderStatusTitleText.getResources().getString(R.string.order_status_title_scheduled);
            }
        } else {
            titleText = null;
        }
        long modelDirtyForViews = dirtyFlags & 6L;
        // The masked value can only be 0, 2, 4 or 6, so modelChanged is 0 or 1.
        int modelChanged = modelDirtyForViews < 0L ? -1 : modelDirtyForViews == 0L ? 0 : 1;
        if (modelChanged != 0) {
            if (isSubmittedOrInRetry != 0) {
                statusIconDrawable = AppCompatResources.getDrawable(orderStatusIcon.getContext(), R.drawable.ic_icon_orderstatus_submitted);
            }
            if (isSubmittedOrInRetry != 0) {
                topBackgroundDrawable = AppCompatResources.getDrawable(orderStatusBackgroundTopView.getContext(),
                        R.drawable.orderstatus_submitted_top_background);
            }
        } else {
            statusIconDrawable = null;
            topBackgroundDrawable = null;
        }
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (isPreparing != 0) {
                titleText = orderStatusTitleText.getResources().getString(R.string.order_status_title_preparing);
            }
        } else {
            titleText = null;
        }
        // SUBMITTED always takes its own title over the chain's result. When the model bits are
        // clear the title is noTitle, but no view is written in that case.
        String title = modelChanged != 0 ? isSubmitted != 0 ? orderStatusTitleText.getResources().getString(R.string.order_status_title_submitted) : titleText
                : noTitle;
        // All views fed by the model are written together, and only for model or invalidate-all
        // changes. A change to the listener alone skips this block.
        if (modelChanged != 0) {
            TextViewBindingAdapter.setText(orderStatusSubtitleText, subtitle);
            ViewBindingAdapter.setBackground(orderStatusBackgroundTopView, topBackgroundDrawable);
            TextViewBindingAdapter.setText(orderStatusOrderDateText, orderDateText);
            orderStatusOrderDateText.setTextColor(orderDateTextColor);
            TextViewBindingAdapter.setText(orderStatusOrderIdText, orderIdText);
            orderStatusOrderIdText.setTextColor(orderIdTextColor);
            ImageViewBindingAdapter.setImageDrawable(orderStatusIcon, statusIconDrawable);
            TextViewBindingAdapter.setText(orderStatusTitleText, title);
            orderStatusTitleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(orderStatusNetInvoiceText, netInvoiceText);
            orderStatusNetInvoiceText.setTextColor(netInvoiceTextColor);
            orderStatusTrackingUnavailableText.setVisibility(trackingUnavailableVisibility);
            TextViewBindingAdapter.setText(orderStatusTrackingCodeText, (CharSequence) trackingCodeText);
            orderStatusTrackingCodeText.setTextColor(trackingCodeTextColor);
            orderStatusTrackingCodeText.setVisibility(trackingCodeVisibility);
            TextViewBindingAdapter.setText(orderStatusTransactionIdText, transactionIdText);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Sets the listener and the clickable state together. For example, a model with
            // multiple tracking entries registers the listener but leaves the view not clickable.
            ViewBindingAdapter.setOnClick(orderStatusTrackingCodeText, clickListener, trackingCodeClickable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still unconsumed. The initial all-ones value and invalidateAll
        // both keep it true until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which both base masks (6 and 7) include, so
                // the next pass recomputes every value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The base constructor gets a local field count of 0, so no observable fields are registered
     * and there is nothing to react to here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, so the caller can tell that this layout has no such variable.
        if (48 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (37 == variableId) {
            setOrderStatusModel((com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Casts the mapped slots into the typed view fields in the order the base constructor expects.
     * Slots 11 to 14 were filled through sViewsWithIds.
     */
    public ComponentOrderStatusCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[14]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[9]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them.
        this.rootFrame.setTag(null);
        this.orderStatusSubtitleText.setTag(null);
        this.orderStatusBackgroundTopView.setTag(null);
        this.orderStatusOrderDateText.setTag(null);
        this.orderStatusOrderIdText.setTag(null);
        this.orderStatusIcon.setTag(null);
        this.orderStatusTitleText.setTag(null);
        this.orderStatusNetInvoiceText.setTag(null);
        this.orderStatusTrackingUnavailableText.setTag(null);
        this.orderStatusTrackingCodeText.setTag(null);
        this.orderStatusTransactionIdText.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the initial all-ones flags with the invalidate-all bit and schedules the first
        // full pass.
        invalidateAll();
    }
}
