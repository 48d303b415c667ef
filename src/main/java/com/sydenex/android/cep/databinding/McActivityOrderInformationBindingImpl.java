/*
 * Maps the order information layout's views into typed fields and keeps the two included layouts,
 * the toolbar and the network error item, in step with this binding. The static tables give every
 * view a slot in one 65-entry array: the root at 0, the includes at 1 and 2, and each view with an
 * id at 3 to 64. The second constructor casts those slots into the base class's fields. Pending
 * work is kept as bits in mDirtyFlags under this object's lock: invalidateAll, setListener and the
 * include callbacks set bits, and executeBindings clears them.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.sydenex.android.cep.BR;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OnTrackingIdClick;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfo;

/**
 * Maps the order information screen's views by id, with the toolbar and the network error item as
 * included bindings. The tracking-id listener is the one variable with a binding id; it is held for the
 * screen that reads it.
 */
public class McActivityOrderInformationBindingImpl extends McActivityOrderInformationBinding {

  /**
   * Slot plan for mapBindings: 65 slots in all, with the include tags inside the root (slot 0)
   * taking slots 1 and 2.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view id to its slot. A view must be listed here with the same slot the constructor
   * casts, or its field is left unset.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(65);
    // The three arrays are parallel, so the toolbar layout fills slot 1 and becomes commonToolbar,
    // and the network error layout fills slot 2 and becomes networkErrorCommercial.
    sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke", "network_error_item"}, new int[] {1, 2},
        new int[] {R.layout.toolbar_custom_my_coke, R.layout.network_error_item});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 12 are cast as Barrier. Any other view type in one of these slots would throw
    // ClassCastException when the binding is built.
    sViewsWithIds.put(R.id.action_line_bar_button, 3);
    sViewsWithIds.put(R.id.action_line_bar_other_text, 4);
    sViewsWithIds.put(R.id.action_line_bar_price, 5);
    sViewsWithIds.put(R.id.arrival_line_bar_other_text, 6);
    sViewsWithIds.put(R.id.barrier_text_view_month, 7);
    sViewsWithIds.put(R.id.comment_line_bar_other_text, 8);
    sViewsWithIds.put(R.id.comment_line_bar_volume, 9);
    sViewsWithIds.put(R.id.last_action_line_bar_other_text, 10);
    sViewsWithIds.put(R.id.received_line_bar_other_text, 11);
    sViewsWithIds.put(R.id.required_line_bar_other_text, 12);
    sViewsWithIds.put(R.id.action_button, 13);
    sViewsWithIds.put(R.id.action_divider, 14);
    sViewsWithIds.put(R.id.action_line_view, 15);
    sViewsWithIds.put(R.id.comment_line_view, 16);
    sViewsWithIds.put(R.id.first_action_top_view, 17);
    sViewsWithIds.put(R.id.first_comment_top_view, 18);
    sViewsWithIds.put(R.id.first_seperator_view, 19);
    sViewsWithIds.put(R.id.first_success_icon_view, 20);
    sViewsWithIds.put(R.id.first_timeline_icon_blue, 21);
    sViewsWithIds.put(R.id.first_timeline_icon_green, 22);
    sViewsWithIds.put(R.id.guideline, 23);
    sViewsWithIds.put(R.id.image_view_delivery, 24);
    sViewsWithIds.put(R.id.last_action_bottom_view, 25);
    sViewsWithIds.put(R.id.last_action_text_view_price, 26);
    sViewsWithIds.put(R.id.loading_indicator, 27);
    sViewsWithIds.put(R.id.order_code, 28);
    sViewsWithIds.put(R.id.segment_view, 29);
    sViewsWithIds.put(R.id.sub_total, 30);
    sViewsWithIds.put(R.id.text_view1, 31);
    sViewsWithIds.put(R.id.text_view2, 32);
    sViewsWithIds.put(R.id.text_view4, 33);
    sViewsWithIds.put(R.id.text_view5, 34);
    sViewsWithIds.put(R.id.text_view6, 35);
    sViewsWithIds.put(R.id.text_view7, 36);
    sViewsWithIds.put(R.id.text_view_date, 37);
    sViewsWithIds.put(R.id.text_view_month, 38);
    sViewsWithIds.put(R.id.third_action_top_view, 39);
    sViewsWithIds.put(R.id.total, 40);
    sViewsWithIds.put(R.id.total_after_discount, 41);
    sViewsWithIds.put(R.id.total_amount, 42);
    sViewsWithIds.put(R.id.total_description, 43);
    sViewsWithIds.put(R.id.total_discount, 44);
    sViewsWithIds.put(R.id.txt_view_action_comment, 45);
    sViewsWithIds.put(R.id.txt_view_action_text, 46);
    sViewsWithIds.put(R.id.txt_view_action_text_comment, 47);
    sViewsWithIds.put(R.id.txt_view_action_volume, 48);
    sViewsWithIds.put(R.id.txt_view_arrive, 49);
    sViewsWithIds.put(R.id.txt_view_comment, 50);
    sViewsWithIds.put(R.id.products_info, 51);
    sViewsWithIds.put(R.id.vat_description, 52);
    sViewsWithIds.put(R.id.scroll_view, 53);
    sViewsWithIds.put(R.id.text_view, 54);
    sViewsWithIds.put(R.id.text_view3, 55);
    sViewsWithIds.put(R.id.text_view36, 56);
    sViewsWithIds.put(R.id.toolbar_action_line_bar, 57);
    sViewsWithIds.put(R.id.toolbar_button_help, 58);
    sViewsWithIds.put(R.id.toolbar_comment_line_bar, 59);
    sViewsWithIds.put(R.id.txt_view_action_line_name, 60);
    sViewsWithIds.put(R.id.txt_view_comment_line_name, 61);
    sViewsWithIds.put(R.id.txt_view_required, 62);
    sViewsWithIds.put(R.id.view5, 63);
    sViewsWithIds.put(R.id.view6, 64);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Inflation path: mapBindings walks the root's tree once and fills the 65 slots.
   */
  public McActivityOrderInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
  }

  public McActivityOrderInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local observable fields, matching the two ids that onFieldChange
    // handles. The casts must follow the order of the base constructor's parameters.
    super(bindingComponent, root, 2
        , (Barrier) bindings[3]
        , (Barrier) bindings[4]
        , (Barrier) bindings[5]
        , (Barrier) bindings[6]
        , (Barrier) bindings[7]
        , (Barrier) bindings[8]
        , (Barrier) bindings[9]
        , (Barrier) bindings[10]
        , (Barrier) bindings[11]
        , (Barrier) bindings[12]
        , (FCButton) bindings[13]
        , (View) bindings[14]
        , (ToolbarCustomMyCokeBinding) bindings[1]
        , (View) bindings[15]
        , (View) bindings[16]
        , (View) bindings[17]
        , (View) bindings[18]
        , (View) bindings[19]
        , (View) bindings[20]
        , (DotLoadingView) bindings[21]
        , (DotLoadingView) bindings[22]
        , (Guideline) bindings[23]
        , (FCTextView) bindings[24]
        , (View) bindings[25]
        , (FCTextView) bindings[26]
        , (Loading) bindings[27]
        , (NetworkErrorItemBinding) bindings[2]
        , (FCTextView) bindings[28]
        , (View) bindings[29]
        , (FCTextView) bindings[30]
        , (FCTextView) bindings[31]
        , (FCTextView) bindings[32]
        , (FCTextView) bindings[33]
        , (FCTextView) bindings[34]
        , (FCTextView) bindings[35]
        , (FCTextView) bindings[36]
        , (FCTextView) bindings[37]
        , (FCTextView) bindings[38]
        , (View) bindings[39]
        , (FCTextView) bindings[40]
        , (FCTextView) bindings[41]
        , (FCTextView) bindings[42]
        , (FCTextView) bindings[43]
        , (FCTextView) bindings[44]
        , (FCTextView) bindings[45]
        , (FCTextView) bindings[46]
        , (FCTextView) bindings[47]
        , (FCTextView) bindings[48]
        , (FCTextView) bindings[49]
        , (FCTextView) bindings[50]
        , (ProductsInfo) bindings[51]
        , (FCTextView) bindings[52]
        , (NestedScrollView) bindings[53]
        , (FCTextView) bindings[54]
        , (FCTextView) bindings[55]
        , (FCTextView) bindings[56]
        , (ConstraintLayout) bindings[57]
        , (FCButton) bindings[58]
        , (ConstraintLayout) bindings[59]
        , (FCTextView) bindings[60]
        , (FCTextView) bindings[61]
        , (FCTextView) bindings[62]
        , (View) bindings[63]
        , (View) bindings[64]);
    // The root's tag is cleared once the slots are mapped; setRootTag below then ties the root
    // view to this binding.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers each include as a child of this binding.
    setContainedBinding(this.commonToolbar);
    setContainedBinding(this.networkErrorCommercial);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only the invalidate-all bit 0x8 and drops earlier bits, since a full pass covers them.
    // The includes are invalidated too, so they redo their own bindings.
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    commonToolbar.invalidateAll();
    networkErrorCommercial.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding or either include still has work. Only the read of mDirtyFlags is
   * under this lock; the includes are asked outside it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (commonToolbar.hasPendingBindings()) {
      return true;
    }
    if (networkErrorCommercial.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Id 34 is the listener variable. Any other id returns false, which tells the caller this layout
   * does not declare that variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (34 == variableId) {
      setListener((OnTrackingIdClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the listener, sets bit 0x4, notifies observers of property 34 and schedules a rebind.
   * executeBindings reads nothing from the listener, so that rebind only refreshes the includes.
   */
  public void setListener(@Nullable OnTrackingIdClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  /**
   * Passes the same owner down, so the included layouts observe with the screen's lifecycle too.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    commonToolbar.setLifecycleOwner(lifecycleOwner);
    networkErrorCommercial.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeCommonToolbar((ToolbarCustomMyCokeBinding) object, fieldId);
      case 1:
        return onChangeNetworkErrorCommercial((NetworkErrorItemBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only a change of all properties (BR._all) sets the toolbar bit 0x1 and reports a change. Any
   * single-property id returns false.
   */
  private boolean onChangeCommonToolbar(ToolbarCustomMyCokeBinding CommonToolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule for the network error include, using bit 0x2.
   */
  private boolean onChangeNetworkErrorCommercial(NetworkErrorItemBinding NetworkErrorCommercial, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(commonToolbar);
    executeBindingsOn(networkErrorCommercial);
  }

  /**
   * Bits: 0x1 toolbar, 0x2 network error, 0x4 listener, 0x8 invalidate all. The field starts with
   * every bit set, and the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
