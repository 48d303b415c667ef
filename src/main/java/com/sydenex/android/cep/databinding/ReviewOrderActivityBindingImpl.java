/*
 * Connects the review-order layout to a ReviewOrderViewModel. It copies the model's LiveData
 * values into the text, visibility, top margin and bottom padding of the screen's views, and hands
 * product data to a ProductsInfo component. Setters and LiveData callbacks only OR bits into the
 * shared mDirtyFlags mask under a lock and ask for a rebind. executeBindings later takes and
 * clears that mask, re-reads only the sources whose bits are set, re-registers observers on the
 * LiveData it reads and writes only the views tied to those bits. The included toolbar and
 * network-error bindings are invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package com.sydenex.android.cep.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.OrderPayment;
import com.sydenex.android.cep.myCoke.model.Outlet;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfo;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.ReviewOrderViewModel;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrder;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel;

/**
 * Adds the root ConstraintLayout and the dirty-bit state to its superclass. mViewModel and
 * mLifecycleOwner2 are inherited fields that are assigned here.
 */
public class ReviewOrderActivityBindingImpl extends ReviewOrderActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 39 is the size of the bindings array, slots 0 to 38. Index 0 is the root layout, which
        // holds both includes. The included layouts go into slots 26 and 27, which the constructor
        // casts to their own binding classes.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        String[] layouts = new String[]{"toolbar_custom_my_coke", "network_error_item"};
        int[] indexes = new int[]{26, 27};
        int[] layoutIds = new int[]{R.layout.toolbar_custom_my_coke, R.layout.network_error_item};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        // Maps view ids to the bindings-array slots 28 to 38 where mapBindings stores those views.
        // The constructor reads the same slots, for example slot 29 as the Guideline and slot 37
        // as SubmitOrder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_order_scroll_view, 28);
        sViewsWithIds.put(R.id.guideline, 29);
        sViewsWithIds.put(R.id.review_order_address_cell, 30);
        sViewsWithIds.put(R.id.review_order_outlet_name, 31);
        sViewsWithIds.put(R.id.review_order_address, 32);
        sViewsWithIds.put(R.id.review_order_detail_cell, 33);
        sViewsWithIds.put(R.id.review_order_payment_method, 34);
        sViewsWithIds.put(R.id.payment_cell_space, 35);
        sViewsWithIds.put(R.id.submit_order_shadow, 36);
        sViewsWithIds.put(R.id.submit_order, 37);
        sViewsWithIds.put(R.id.review_order_refresh_group, 38);
    }

    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ReviewOrderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root with the include and id tables above and fills a
        // 39-slot array. That array is then passed to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public ReviewOrderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed to the superclass is the number of local observable slots. It matches the
        // ids 0 to 14 used with updateLiveDataRegistration and handled in onFieldChange. Each
        // later argument is one slot of the array, cast to the type the superclass field expects.
        super(bindingComponent, root, 15
            , (View) bindings[18]
            , (ToolbarCustomMyCokeBinding) bindings[26]
            , (View) bindings[12]
            , (View) bindings[17]
            , (FCTextView) bindings[6]
            , (View) bindings[21]
            , (Guideline) bindings[29]
            , (Loading) bindings[25]
            , (NetworkErrorItemBinding) bindings[27]
            , (View) bindings[35]
            , (FCTextView) bindings[32]
            , (View) bindings[30]
            , (FCTextView) bindings[4]
            , (FCTextView) bindings[19]
            , (FCTextView) bindings[20]
            , (FCTextView) bindings[9]
            , (FCTextView) bindings[10]
            , (FCTextView) bindings[15]
            , (FCTextView) bindings[16]
            , (FCTextView) bindings[13]
            , (FCTextView) bindings[14]
            , (FCTextView) bindings[23]
            , (FCTextView) bindings[22]
            , (View) bindings[33]
            , (FCTextView) bindings[11]
            , (FCTextView) bindings[31]
            , (FCTextView) bindings[1]
            , (FCTextView) bindings[34]
            , (FCTextView) bindings[5]
            , (FCTextView) bindings[7]
            , (FCTextView) bindings[8]
            , (ProductsInfo) bindings[24]
            , (Group) bindings[38]
            , (NestedScrollView) bindings[28]
            , (FCTextView) bindings[2]
            , (FCTextView) bindings[3]
            , (SubmitOrder) bindings[37]
            , (View) bindings[36]
            );
        // Tags are cleared on each view that receives bound values. Views placed only by id (slots
        // 28 to 38) are not touched here.
        this.firstDivider.setTag(null);
        // Links the included toolbar binding to this one as a contained child. The network-error
        // include is linked the same way below.
        setContainedBinding(this.toolbar);
        this.secondDivider.setTag(null);
        this.thirdDivider.setTag(null);
        this.summaryTitle.setTag(null);
        this.summaryDivider.setTag(null);
        this.loadingIndicator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.networkError);
        this.subtotalValue.setTag(null);
        this.taxLabel.setTag(null);
        this.taxValue.setTag(null);
        this.deliveryLabel.setTag(null);
        this.deliveryValue.setTag(null);
        this.totalLabel.setTag(null);
        this.totalValue.setTag(null);
        this.discountLabel.setTag(null);
        this.discountValue.setTag(null);
        this.depositLabel.setTag(null);
        this.depositValue.setTag(null);
        this.estimatedTotalLabel.setTag(null);
        this.orderNumberLabel.setTag(null);
        this.orderDateLabel.setTag(null);
        this.orderDateValue.setTag(null);
        this.orderStatusValue.setTag(null);
        this.productsInfo.setTag(null);
        this.submitLabel.setTag(null);
        this.cancelLabel.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full invalidation, which replaces the all-ones initial mask with 0x20000.
        // This makes the first executeBindings pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing it. 0x20000 alone is enough because every
                // mask tested in executeBindings includes it, so any bits set before are covered.
                mDirtyFlags = 0x20000L;
        }
        // The children keep their own dirty state, so each one must be invalidated separately for
        // the whole screen to redraw.
        toolbar.invalidateAll();
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if either included binding
        // still has pending bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 and 81 are the variable ids this layout accepts, and the two setters pass the same
        // numbers to notifyPropertyChanged. Any other id returns false, which tells the caller the
        // variable doesn't belong to this layout.
        if (32 == variableId) {
            setLifecycleOwner2((LifecycleOwner) variable);
        }
        else if (81 == variableId) {
            setViewModel((ReviewOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each
        // handler sets bit 1 << localFieldId; for example, slot 9 (selected payment) sets 0x200.
        // Returning true makes the base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onOutletChanged((LiveData<Outlet>) object, fieldId);
            case 1 :
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onDescriptionChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onSecondaryTextChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onProductsInfoChanged((MutableLiveData<ProductsInfoModel>) object, fieldId);
            case 7 :
                return onFooterChanged((LiveData<String>) object, fieldId);
            case 8 :
                return onVisibilityFlagChanged((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onPaymentChanged((MutableLiveData<OrderPayment>) object, fieldId);
            case 10 :
                return onNetworkErrorChanged((NetworkErrorItemBinding) object, fieldId);
            case 11 :
                return onToolbarChanged((ToolbarCustomMyCokeBinding) object, fieldId);
            case 12 :
                return onSubmitOrderChanged((MutableLiveData<SubmitOrderModel>) object, fieldId);
            case 13 :
                return onNoteChanged((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with fieldId 0, so only that id marks a bit; any other id
     * returns false and causes no rebind. Every handler below works the same way. Bit 0x1 later
     * drives orderNumberLabel's text, productsInfo's MOC flag and the visibility of submitLabel
     * and cancelLabel.
     */
    public final boolean onOutletChanged(LiveData<Outlet> viewModelOutlet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later refreshes subtotalValue's text from getAddressText.
     */
    public final boolean onSubtitleChanged(MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later shows or hides loadingIndicator from getLoaderVisible.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later refreshes summaryTitle's text from getPaymentLabel.
     */
    public final boolean onDescriptionChanged(LiveData<String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later sets totalValue's text and the visibility of totalLabel and totalValue from
     * getDeliveryNotes.
     */
    public final boolean onTitleChanged(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later refreshes depositLabel's text from getCreditReviewMessage.
     */
    public final boolean onSecondaryTextChanged(MutableLiveData<String> viewModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later hands the products LiveData to productsInfo again.
     */
    public final boolean onProductsInfoChanged(MutableLiveData<ProductsInfoModel> viewModelProductsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later refreshes orderDateLabel's text from getPaymentDescription.
     */
    public final boolean onFooterChanged(LiveData<String> viewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 later recomputes the visibility of firstDivider, taxLabel and taxValue from the
     * native-checkout and parcel-delivery flags.
     */
    public final boolean onVisibilityFlagChanged(LiveData<Boolean> viewModelVisibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 later recomputes summaryTitle's visibility, estimatedTotalLabel's top margin and
     * the bottom padding of both order-date views.
     */
    public final boolean onPaymentChanged(MutableLiveData<OrderPayment> viewModelPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask tested in executeBindings includes 0x400, so this bit only keeps hasPendingBindings
     * true until the next pass clears it.
     */
    private boolean onNetworkErrorChanged(NetworkErrorItemBinding networkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is likewise outside every mask tested in executeBindings. The toolbar is rebound
     * through executeBindingsOn at the end of each pass.
     */
    private boolean onToolbarChanged(ToolbarCustomMyCokeBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 later reformats deliveryValue's text from the submit-order total.
     */
    public final boolean onSubmitOrderChanged(MutableLiveData<SubmitOrderModel> viewModelSubmitOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 later refreshes discountValue's text from getOrderNoteInput.
     */
    public final boolean onNoteChanged(MutableLiveData<String> viewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 later sets taxValue's text from the resource id in getPickupCanisterLabel.
     */
    public final boolean onCountChanged(MutableLiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner2(@Nullable LifecycleOwner LifecycleOwner) {
        // Bit 0x8000 appears only in the 0x28000 mask at the end of executeBindings. A new owner
        // therefore skips every LiveData read and only hands the owner to productsInfo.
        this.mLifecycleOwner2 = LifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ReviewOrderViewModel ViewModel) {
        // Bit 0x10000 is in every source mask in executeBindings, so the next pass re-reads every
        // LiveData from this model and moves each observer registration to it. With null, every
        // source takes its null branch and each registration is cleared.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset inside one lock. Bits that observers set while views
            // are being written then start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The owner and model are read once, so the whole pass uses the same pair even if a setter
        // runs meanwhile.
        LifecycleOwner owner = this.mLifecycleOwner2;
        ReviewOrderViewModel model = this.mViewModel;
        String descriptionValue;
        float deliveryLabelTopMargin;
        String secondaryTextValue;
        int nativeCheckoutVisibility;
        boolean nativeCheckoutEnabled;
        LiveData<ProductsInfoModel> productsInfoData;
        String storeNumber;
        String poNumber;
        float estimatedTotalTopMargin;
        boolean mocEnabled;
        float secondDividerTopMargin;
        String footerValue;
        int poNumberVisibility;
        String titleValue;
        float orderDateValueSpacing;
        int nonNativeCheckoutVisibility;
        int creditCardVisibility;
        String accountName;
        float orderDateLabelSpacing;
        String noteValue;
        String submitOrderText;
        int countValue;
        String subtitleValue;
        boolean enabledValue;
        int titleVisibility;
        int storeNumberVisibility;

        // 0x373ff gathers the source bits 0 to 9 and 12 to 14 plus the view-model and invalidation
        // bits. If none is set, for example when only the lifecycle owner changed (0x8000), every
        // local takes the defaults in the else branch.
        if ((dirtyFlags & 0x373ffL) != 0L) {
            long outletFlags = dirtyFlags & 0x30001L;
            if (outletFlags != 0L) {
                LiveData<Outlet> outletData;
                if (model != null) {
                    outletData = model.getSelectedOutlet();
                } else {
                    outletData = null;
                }
                // Moves observer slot 0 to the current outlet LiveData, or clears it when that is
                // null, so later outlet changes come back through onOutletChanged.
                updateLiveDataRegistration(0, outletData);
                Outlet outlet;
                if (outletData != null) {
                    outlet = outletData.getValue();
                } else {
                    outlet = null;
                }
                boolean customerClass22;
                // A null outlet leaves customerClass22 false, so mocEnabled becomes true. A null
                // or "" store number hides submitLabel and cancelLabel with GONE.
                if (outlet != null) {
                    accountName = outlet.getAccountName();
                    storeNumber = outlet.getStoreNumber();
                    customerClass22 = outlet.isCustomerClass22();
                } else {
                    customerClass22 = false;
                    accountName = null;
                    storeNumber = null;
                }
                boolean storeNumberEmpty = TextUtils.isEmpty(storeNumber);
                mocEnabled = !customerClass22;
                if (outletFlags != 0L) {
                    // These high bits exist only in the local copy and vanish after the pass. Of
                    // all the high bits OR-ed in by this method, only 0x4000000000 is tested
                    // again, before the parcel-delivery read.
                    dirtyFlags |= storeNumberEmpty ? 137438953472L : 68719476736L;
                }
                storeNumberVisibility = storeNumberEmpty ? View.GONE : View.VISIBLE;
            } else {
                storeNumberVisibility = 0;
                mocEnabled = false;
                accountName = null;
                storeNumber = null;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                LiveData<String> subtitleData;
                if (model != null) {
                    subtitleData = model.getAddressText();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitleValue = subtitleData.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                LiveData<Boolean> enabledData;
                if (model != null) {
                    enabledData = model.getLoaderVisible();
                } else {
                    enabledData = null;
                }
                updateLiveDataRegistration(2, enabledData);
                // safeUnbox turns a missing value or a null LiveData into false, so the loader is
                // hidden without a model.
                enabledValue = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            } else {
                enabledValue = false;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData<String> descriptionData;
                if (model != null) {
                    descriptionData = model.getPaymentLabel();
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(3, descriptionData);
                if (descriptionData != null) {
                    descriptionValue = descriptionData.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            long titleFlags = dirtyFlags & 0x30010L;
            if (titleFlags != 0L) {
                LiveData<String> titleData;
                if (model != null) {
                    titleData = model.getDeliveryNotes();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    titleValue = titleData.getValue();
                } else {
                    titleValue = null;
                }
                boolean titleEmpty;
                // A null notes value counts as not empty, so totalLabel and totalValue stay
                // VISIBLE with no text. Only "" hides them.
                if (titleValue != null) {
                    titleEmpty = titleValue.isEmpty();
                } else {
                    titleEmpty = false;
                }
                if (titleFlags != 0L) {
                    dirtyFlags |= titleEmpty ? 2199023255552L : 1099511627776L;
                }
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
                titleValue = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData<String> secondaryTextData;
                if (model != null) {
                    secondaryTextData = model.getCreditReviewMessage();
                } else {
                    secondaryTextData = null;
                }
                updateLiveDataRegistration(5, secondaryTextData);
                if (secondaryTextData != null) {
                    secondaryTextValue = secondaryTextData.getValue();
                } else {
                    secondaryTextValue = null;
                }
            } else {
                secondaryTextValue = null;
            }
            // Only the LiveData itself is kept, because productsInfo receives the LiveData and not
            // its current value.
            if ((dirtyFlags & 0x30040L) != 0L) {
                if (model != null) {
                    productsInfoData = model.getProductsInfoLive();
                } else {
                    productsInfoData = null;
                }
                updateLiveDataRegistration(6, productsInfoData);
                if (productsInfoData != null) {
                    ProductsInfoModel productsInfoValue = productsInfoData.getValue();
                }
            } else {
                productsInfoData = null;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData<String> footerData;
                if (model != null) {
                    footerData = model.getPaymentDescription();
                } else {
                    footerData = null;
                }
                updateLiveDataRegistration(7, footerData);
                if (footerData != null) {
                    footerValue = footerData.getValue();
                } else {
                    footerValue = null;
                }
            } else {
                footerValue = null;
            }
            long paymentFlags = dirtyFlags & 0x30200L;
            if (paymentFlags != 0L) {
                LiveData<OrderPayment> paymentData;
                if (model != null) {
                    paymentData = model.getSelectedPayment();
                } else {
                    paymentData = null;
                }
                updateLiveDataRegistration(9, paymentData);
                OrderPayment payment;
                if (paymentData != null) {
                    payment = paymentData.getValue();
                } else {
                    payment = null;
                }
                // A null payment or a null type compares unequal, so that case is treated as not a
                // credit card. The enum is compared by identity, which suits enum constants.
                boolean creditCard = (payment != null ? payment.getType() : null) == OrderPayment.PaymentType.CREDIT_CARD;
                if (paymentFlags != 0L) {
                    dirtyFlags |= creditCard ? 8796632514560L : 4398316257280L;
                }
                creditCardVisibility = creditCard ? View.VISIBLE : View.GONE;
                // For CREDIT_CARD: summaryTitle is VISIBLE, the estimated-total top margin is
                // size_0, the order-date label padding is margin_0 and the value padding is
                // size_16. For any other type: GONE, size_16, margin_16 and size_0.
                estimatedTotalTopMargin = estimatedTotalLabel.getResources()
                        .getDimension(creditCard ? R.dimen.size_0 : R.dimen.size_16);
                orderDateLabelSpacing = orderDateLabel.getResources()
                        .getDimension(creditCard ? R.dimen.margin_0 : R.dimen.margin_16);
                orderDateValueSpacing = orderDateValue.getResources()
                        .getDimension(creditCard ? R.dimen.size_16 : R.dimen.size_0);
            } else {
                orderDateValueSpacing = 0.0F;
                orderDateLabelSpacing = 0.0F;
                creditCardVisibility = 0;
                estimatedTotalTopMargin = 0.0F;
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                if (model != null) {
                    // This value is read here without updateLiveDataRegistration, so it is taken
                    // only on passes where 0x100, 0x10000 or 0x20000 is dirty. safeUnbox maps a
                    // null value to false.
                    nativeCheckoutEnabled = ViewDataBinding.safeUnbox(model.getNativeRatingEnabled().getValue());
                } else {
                    nativeCheckoutEnabled = false;
                }
                // The values below need a view-model or full pass. When only the parcel-delivery
                // bit 0x100 is dirty they stay 0 and are never written, because their views are
                // updated only under 0x30000.
                if ((dirtyFlags & 0x30000L) != 0L) {
                    dirtyFlags |= nativeCheckoutEnabled ? 45105545216L : 22552772608L;
                }
                if ((dirtyFlags & 0x30100L) != 0L) {
                    // without native checkout the visibility flag has to be read as well
                    if (nativeCheckoutEnabled) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x30000L) != 0L) {
                    // With native checkout on, secondDivider, thirdDivider, discountLabel and
                    // discountValue become GONE, while summaryDivider, depositLabel and
                    // depositValue become VISIBLE; secondDivider's top margin is margin_0. With it
                    // off, the visibility is reversed and the margin is margin_8.
                    nativeCheckoutVisibility = nativeCheckoutEnabled ? View.VISIBLE : View.GONE;
                    secondDividerTopMargin = secondDivider.getResources()
                            .getDimension(nativeCheckoutEnabled ? R.dimen.margin_0 : R.dimen.margin_8);
                    nonNativeCheckoutVisibility = nativeCheckoutEnabled ? View.GONE : View.VISIBLE;
                } else {
                    secondDividerTopMargin = 0.0F;
                    nonNativeCheckoutVisibility = 0;
                    nativeCheckoutVisibility = 0;
                }
            } else {
                secondDividerTopMargin = 0.0F;
                nonNativeCheckoutVisibility = 0;
                nativeCheckoutEnabled = false;
                nativeCheckoutVisibility = 0;
            }
            long modelFlags = dirtyFlags & 0x30000L;
            if (modelFlags != 0L) {
                if (model != null) {
                    // getPoNumber returns a plain String, not LiveData, so it refreshes only on
                    // view-model or full passes.
                    poNumber = model.getPoNumber();
                } else {
                    poNumber = null;
                }
                boolean poNumberEmpty;
                if (poNumber != null) {
                    // A "" PO number hides orderDateValue and orderStatusValue and gives
                    // deliveryLabel a size_16 top margin. A null or non-empty one keeps both views
                    // VISIBLE with a size_8 margin.
                    poNumberEmpty = poNumber.isEmpty();
                } else {
                    poNumberEmpty = false;
                }
                if (modelFlags != 0L) {
                    dirtyFlags |= poNumberEmpty ? 167772160L : 83886080L;
                }
                poNumberVisibility = poNumberEmpty ? View.GONE : View.VISIBLE;
                deliveryLabelTopMargin = deliveryLabel.getResources()
                        .getDimension(poNumberEmpty ? R.dimen.size_16 : R.dimen.size_8);
            } else {
                deliveryLabelTopMargin = 0.0F;
                poNumber = null;
                poNumberVisibility = 0;
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData<SubmitOrderModel> submitOrderData;
                if (model != null) {
                    submitOrderData = model.getSubmitOrderModelLive();
                } else {
                    submitOrderData = null;
                }
                updateLiveDataRegistration(12, submitOrderData);
                SubmitOrderModel submitOrderModel;
                if (submitOrderData != null) {
                    submitOrderModel = submitOrderData.getValue();
                } else {
                    submitOrderModel = null;
                }
                // The total amount, or null without a model, is the format argument for the
                // review_order_item_value string. The formatted result goes to deliveryValue.
                String submitOrderString = submitOrderModel != null ? submitOrderModel.getTotalAmount() : null;
                Resources resources = deliveryValue.getResources();
                submitOrderText = String.format(resources.getString(R.string.review_order_item_value), submitOrderString);
            } else {
                submitOrderText = null;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData<String> noteData;
                if (model != null) {
                    noteData = model.getOrderNoteInput();
                } else {
                    noteData = null;
                }
                updateLiveDataRegistration(13, noteData);
                if (noteData != null) {
                    noteValue = noteData.getValue();
                } else {
                    noteValue = null;
                }
            } else {
                noteValue = null;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                LiveData<Integer> countData;
                if (model != null) {
                    countData = model.getPickupCanisterLabel();
                } else {
                    countData = null;
                }
                updateLiveDataRegistration(14, countData);
                // safeUnbox maps a missing count to 0, and the taxValue write later skips that
                // value.
                countValue = ViewDataBinding.safeUnbox(countData != null ? countData.getValue() : null);
            } else {
                countValue = 0;
            }
        } else {
            poNumberVisibility = 0;
            nonNativeCheckoutVisibility = 0;
            subtitleValue = null;
            countValue = 0;
            submitOrderText = null;
            descriptionValue = null;
            creditCardVisibility = 0;
            enabledValue = false;
            secondDividerTopMargin = 0.0F;
            estimatedTotalTopMargin = 0.0F;
            deliveryLabelTopMargin = 0.0F;
            orderDateLabelSpacing = 0.0F;
            orderDateValueSpacing = 0.0F;
            nativeCheckoutVisibility = 0;
            poNumber = null;
            footerValue = null;
            storeNumberVisibility = 0;
            mocEnabled = false;
            accountName = null;
            secondaryTextValue = null;
            noteValue = null;
            nativeCheckoutEnabled = false;
            titleValue = null;
            titleVisibility = 0;
            productsInfoData = null;
            storeNumber = null;
        }
        boolean visibilityFlag;
        // Reached only when native checkout was off on a pass that touched 0x100. With native
        // checkout on, the parcel-delivery LiveData is neither read nor re-registered here.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            LiveData<Boolean> visibilityFlagData;
            if (model != null) {
                visibilityFlagData = model.getParcelDeliveryLive();
            } else {
                visibilityFlagData = null;
            }
            updateLiveDataRegistration(8, visibilityFlagData);
            visibilityFlag = ViewDataBinding.safeUnbox(visibilityFlagData != null ? visibilityFlagData.getValue() : null);
        } else {
            visibilityFlag = false;
        }
        long checkoutFlags = dirtyFlags & 0x30100L;
        int hiddenByCheckoutVisibility;
        // Native checkout forces the flag to true. Native on: GONE in every case. Native off with
        // parcel delivery true: GONE. Native off with parcel delivery false or null: VISIBLE.
        if (checkoutFlags != 0L) {
            if (nativeCheckoutEnabled) {
                visibilityFlag = true;
            }
            if (checkoutFlags != 0L) {
                dirtyFlags |= visibilityFlag ? 35184372088832L : 17592186044416L;
            }
            hiddenByCheckoutVisibility = visibilityFlag ? View.GONE : View.VISIBLE;
        } else {
            hiddenByCheckoutVisibility = 0;
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            // The firstDivider, taxLabel and taxValue views all share this one visibility.
            firstDivider.setVisibility(hiddenByCheckoutVisibility);
            taxLabel.setVisibility(hiddenByCheckoutVisibility);
            taxValue.setVisibility(hiddenByCheckoutVisibility);
        }
        // These constant bindings run only on a full invalidation. They center the toolbar and
        // build the final-charge text by formatting review_order_final_charge with the
        // single-asterisk string.
        if ((dirtyFlags & 0x20000L) != 0L) {
            toolbar.setCenterInToolbar(Boolean.TRUE);
            FCTextView finalChargeLabel = estimatedTotalLabel;
            String finalChargeFormat = finalChargeLabel.getResources().getString(R.string.review_order_final_charge);
            String asterisk = estimatedTotalLabel.getResources().getString(R.string.review_order_single_asterisk_key);
            TextViewBindingAdapter.setText(finalChargeLabel, String.format(finalChargeFormat, asterisk));
        }
        // These views depend only on the view model and on values read directly from it.
        // estimatedTotalLabel is forced VISIBLE on each such pass.
        if ((dirtyFlags & 0x30000L) != 0L) {
            secondDivider.setVisibility(nonNativeCheckoutVisibility);
            ViewUtils.setTopMargin(secondDivider, secondDividerTopMargin);
            thirdDivider.setVisibility(nonNativeCheckoutVisibility);
            summaryDivider.setVisibility(nativeCheckoutVisibility);
            ViewUtils.setTopMargin(deliveryLabel, deliveryLabelTopMargin);
            discountLabel.setVisibility(nonNativeCheckoutVisibility);
            discountValue.setVisibility(nonNativeCheckoutVisibility);
            depositLabel.setVisibility(nativeCheckoutVisibility);
            depositValue.setVisibility(nativeCheckoutVisibility);
            estimatedTotalLabel.setVisibility(View.VISIBLE);
            orderDateValue.setVisibility(poNumberVisibility);
            TextViewBindingAdapter.setText(orderStatusValue, poNumber);
            orderStatusValue.setVisibility(poNumberVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(summaryTitle, descriptionValue);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            summaryTitle.setVisibility(creditCardVisibility);
            // These spacing values are resolved from dimension resources in pixels during the
            // payment step above and are applied here.
            ViewUtils.setTopMargin(estimatedTotalLabel, estimatedTotalTopMargin);
            ViewBindingAdapter.setPaddingBottom(orderDateLabel, orderDateLabelSpacing);
            ViewBindingAdapter.setPaddingBottom(orderDateValue, orderDateValueSpacing);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            // Passes the loader flag to ViewUtils.setVisible, which controls loadingIndicator;
            // with no model the flag is false.
            ViewUtils.setVisible(loadingIndicator, enabledValue);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            TextViewBindingAdapter.setText(subtotalValue, subtitleValue);
        }
        // countValue is a string resource id; 0 (no view model yet) has no text to show.
        if ((dirtyFlags & 0x34000L) != 0L && countValue != 0) {
            // setText with an int treats it as a string resource id, not as a number to display.
            taxValue.setText(countValue);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            TextViewBindingAdapter.setText(deliveryValue, submitOrderText);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            totalLabel.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(totalValue, titleValue);
            totalValue.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            TextViewBindingAdapter.setText(discountValue, noteValue);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            TextViewBindingAdapter.setText(depositLabel, secondaryTextValue);
        }
        // One outlet pass updates the account name, the MOC flag given to productsInfo, and the
        // store-number text together with its two visibilities.
        if ((dirtyFlags & 0x30001L) != 0L) {
            TextViewBindingAdapter.setText(orderNumberLabel, accountName);
            productsInfo.setMOCEnable(mocEnabled);
            submitLabel.setVisibility(storeNumberVisibility);
            TextViewBindingAdapter.setText(cancelLabel, storeNumber);
            cancelLabel.setVisibility(storeNumberVisibility);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            TextViewBindingAdapter.setText(orderDateLabel, footerValue);
        }
        // Only a new lifecycle owner or a full invalidation hands the owner to productsInfo again.
        // Setting the view model alone doesn't. ProductsInfo takes non-null values, so unset ones
        // are not handed on.
        if ((dirtyFlags & 0x28000L) != 0L && owner != null) {
            productsInfo.setLifecycleOwner(owner);
        }
        if ((dirtyFlags & 0x30040L) != 0L && productsInfoData != null) {
            productsInfo.setProductsInfoModel(productsInfoData);
        }
        // The children run last, so the value set on the toolbar earlier in this pass is applied
        // in the same frame.
        executeBindingsOn(toolbar);
        executeBindingsOn(networkError);
    }
    // one bit per binding source that still has to be re-evaluated; everything is dirty at start
    public long mDirtyFlags = 0xffffffffffffffffL;
}
