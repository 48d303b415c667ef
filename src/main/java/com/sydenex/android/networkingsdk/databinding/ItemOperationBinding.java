/*
 * Binds the item_operation layout to public final fields: a nested RelativeLayout, two
 * LinearLayouts, seven TextViews and one plain View, beside the root. inflate builds the tree and
 * may add it to a parent. bind then finds each of the eleven children by ID and passes them to the
 * private constructor, or throws a NullPointerException naming the first ID it could not find.
 * With a parent and attachToParent false, the root gets layout params from that parent but is not
 * added to it.
 */
package com.sydenex.android.networkingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.networkingsdk.R;

public final class ItemOperationBinding implements ViewBinding {
  /**
   * Both rootView and container are RelativeLayouts but come from different places. rootView is
   * whatever was passed to bind, while container is found by R.id.container through
   * findChildViewById.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtRequestMethod;

  @NonNull
  public final TextView txtRequestName;

  @NonNull
  public final TextView txtRequestUrl;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtStartTimeText;

  @NonNull
  public final TextView txtStatusCode;

  /**
   * Declared as plain View, so bind accepts any widget class at this ID without a cast failure.
   */
  @NonNull
  public final View viewIndicatorGreen;

  /**
   * Called only from bind with all eleven children found. Arguments are matched by position, and
   * seven neighbours are TextViews, so a reordering that still compiles could store text views in
   * the wrong fields.
   */
  private ItemOperationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayout layoutDuration, @NonNull LinearLayout layoutStartTime,
      @NonNull TextView txtDuration, @NonNull TextView txtRequestMethod,
      @NonNull TextView txtRequestName, @NonNull TextView txtRequestUrl,
      @NonNull TextView txtStartTime, @NonNull TextView txtStartTimeText,
      @NonNull TextView txtStatusCode, @NonNull View viewIndicatorGreen) {
    this.rootView = rootView;
    this.container = container;
    this.layoutDuration = layoutDuration;
    this.layoutStartTime = layoutStartTime;
    this.txtDuration = txtDuration;
    this.txtRequestMethod = txtRequestMethod;
    this.txtRequestName = txtRequestName;
    this.txtRequestUrl = txtRequestUrl;
    this.txtStartTime = txtStartTime;
    this.txtStartTimeText = txtStartTimeText;
    this.txtStatusCode = txtStatusCode;
    this.viewIndicatorGreen = viewIndicatorGreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item's own root is returned. With attachToParent true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOperationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    // Children are checked in the order written, which is sorted by resource name. For example, if
    // both txt_status_code and view_indicator_green are missing, the message names
    // txt_status_code.
    missingId: {
      id = R.id.container;
      // findChildViewById returns null when the ID is not found, which leads to the break. A view
      // of the wrong class at the ID throws ClassCastException on this assignment instead.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      LinearLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_request_method;
      TextView txtRequestMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestMethod == null) {
        break missingId;
      }

      id = R.id.txt_request_name;
      TextView txtRequestName = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestName == null) {
        break missingId;
      }

      id = R.id.txt_request_url;
      TextView txtRequestUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestUrl == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_start_time_text;
      TextView txtStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTimeText == null) {
        break missingId;
      }

      id = R.id.txt_status_code;
      TextView txtStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusCode == null) {
        break missingId;
      }

      id = R.id.view_indicator_green;
      View viewIndicatorGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorGreen == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to RelativeLayout here, so
      // a root of another class fails only after every child was found.
      return new ItemOperationBinding((RelativeLayout) rootView, container, layoutDuration,
          layoutStartTime, txtDuration, txtRequestMethod, txtRequestName, txtRequestUrl,
          txtStartTime, txtStartTimeText, txtStatusCode, viewIndicatorGreen);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, which the
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
