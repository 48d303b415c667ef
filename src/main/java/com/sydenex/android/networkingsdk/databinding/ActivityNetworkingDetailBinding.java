/*
 * Gives typed access to the widgets of the activity_networking_detail layout, so callers read and
 * set them without looking each one up again. Callers get an instance only through inflate or
 * bind. Inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * hands the root to bind. Bind finds each required child by ID and passes them all to the private
 * constructor. The instance holds nothing but references to those views, each set once and never
 * reassigned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.networkingsdk.R;

/**
 * Every instance comes from bind, and bind checks each lookup before calling the constructor, so
 * none of the public fields is ever null.
 */
public final class ActivityNetworkingDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it with that
   * narrower type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most widget fields come in groups that share a prefix, with a TextView, a ...Value TextView
   * and a ...Divider View, such as curl, curlValue and curlDivider. The additionalInfo group pairs
   * with additionalInfoLabel instead of a ...Value field.
   */
  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final View additionalInfoDivider;

  @NonNull
  public final TextView additionalInfoLabel;

  @NonNull
  public final TextView curl;

  @NonNull
  public final TextView curlValue;

  @NonNull
  public final View curlDivider;

  /**
   * A lone divider that belongs to no prefix group, bound from R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final View durationDivider;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeValue;

  /**
   * The five LinearLayout fields are bound as objects of their own, beside the TextViews, so a
   * caller can act on a whole row, for example its visibility, through one reference.
   */
  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutEndTime;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final LinearLayout layoutStatusCode;

  @NonNull
  public final LinearLayout layoutTypeOfRequest;

  @NonNull
  public final TextView requestBody;

  @NonNull
  public final TextView requestBodyValue;

  @NonNull
  public final View requestBodyDivider;

  @NonNull
  public final View requestDivider;

  @NonNull
  public final TextView requestHeader;

  @NonNull
  public final TextView requestHeaderValue;

  @NonNull
  public final View requestHeaderDivider;

  @NonNull
  public final TextView requestParams;

  @NonNull
  public final TextView requestParamsValue;

  @NonNull
  public final View requestParamsDivider;

  @NonNull
  public final TextView response;

  @NonNull
  public final TextView responseValue;

  @NonNull
  public final View responseDivider;

  @NonNull
  public final TextView responseHeader;

  @NonNull
  public final TextView responseHeaderValue;

  @NonNull
  public final View responseHeaderDivider;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final TextView statusCode;

  @NonNull
  public final TextView statusCodeValue;

  /**
   * Typed as the AppCompat Toolbar, so the view at R.id.toolbar must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeOfRequest;

  @NonNull
  public final TextView typeOfRequestValue;

  @NonNull
  public final TextView url;

  @NonNull
  public final TextView urlValue;

  @NonNull
  public final View urlDivider;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Arguments are matched by
   * position, and many neighbours share the type View or TextView. If the parameters are reordered
   * without the call in bind, the code still compiles, but views end up stored in the wrong
   * fields.
   */
  private ActivityNetworkingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalInfo, @NonNull View additionalInfoDivider,
      @NonNull TextView additionalInfoLabel, @NonNull TextView curl, @NonNull TextView curlValue,
      @NonNull View curlDivider, @NonNull View divider, @NonNull TextView duration,
      @NonNull TextView durationValue, @NonNull View durationDivider, @NonNull TextView endTime,
      @NonNull TextView endTimeValue, @NonNull LinearLayout layoutDuration,
      @NonNull LinearLayout layoutEndTime, @NonNull LinearLayout layoutStartTime,
      @NonNull LinearLayout layoutStatusCode, @NonNull LinearLayout layoutTypeOfRequest,
      @NonNull TextView requestBody, @NonNull TextView requestBodyValue,
      @NonNull View requestBodyDivider, @NonNull View requestDivider, @NonNull TextView requestHeader,
      @NonNull TextView requestHeaderValue, @NonNull View requestHeaderDivider,
      @NonNull TextView requestParams, @NonNull TextView requestParamsValue,
      @NonNull View requestParamsDivider, @NonNull TextView response,
      @NonNull TextView responseValue, @NonNull View responseDivider,
      @NonNull TextView responseHeader, @NonNull TextView responseHeaderValue,
      @NonNull View responseHeaderDivider, @NonNull TextView startTime,
      @NonNull TextView startTimeValue, @NonNull TextView statusCode,
      @NonNull TextView statusCodeValue, @NonNull Toolbar toolbar,
      @NonNull TextView typeOfRequest, @NonNull TextView typeOfRequestValue,
      @NonNull TextView url, @NonNull TextView urlValue, @NonNull View urlDivider) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoDivider = additionalInfoDivider;
    this.additionalInfoLabel = additionalInfoLabel;
    this.curl = curl;
    this.curlValue = curlValue;
    this.curlDivider = curlDivider;
    this.divider = divider;
    this.duration = duration;
    this.durationValue = durationValue;
    this.durationDivider = durationDivider;
    this.endTime = endTime;
    this.endTimeValue = endTimeValue;
    this.layoutDuration = layoutDuration;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutStatusCode = layoutStatusCode;
    this.layoutTypeOfRequest = layoutTypeOfRequest;
    this.requestBody = requestBody;
    this.requestBodyValue = requestBodyValue;
    this.requestBodyDivider = requestBodyDivider;
    this.requestDivider = requestDivider;
    this.requestHeader = requestHeader;
    this.requestHeaderValue = requestHeaderValue;
    this.requestHeaderDivider = requestHeaderDivider;
    this.requestParams = requestParams;
    this.requestParamsValue = requestParamsValue;
    this.requestParamsDivider = requestParamsDivider;
    this.response = response;
    this.responseValue = responseValue;
    this.responseDivider = responseDivider;
    this.responseHeader = responseHeader;
    this.responseHeaderValue = responseHeaderValue;
    this.responseHeaderDivider = responseHeaderDivider;
    this.startTime = startTime;
    this.startTimeValue = startTimeValue;
    this.statusCode = statusCode;
    this.statusCodeValue = statusCodeValue;
    this.toolbar = toolbar;
    this.typeOfRequest = typeOfRequest;
    this.typeOfRequestValue = typeOfRequestValue;
    this.url = url;
    this.urlValue = urlValue;
    this.urlDivider = urlDivider;
  }

  /**
   * Returns the root given to bind, so after inflate it is the freshly inflated layout root, not
   * the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityNetworkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with attachToParent true the
   * method calls addView on parent.
   */
  @NonNull
  public static ActivityNetworkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent. A non-null parent only supplies layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_networking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the layout's IDs, not only one from inflate. If rootView is
   * not a RelativeLayout, the cast throws ClassCastException, but only after all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityNetworkingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    // Lookups run in the order written, which is sorted by resource name rather than by field
    // order; for example, curl_divider is checked before curl_value. If both toolbar and url are
    // absent, the message names toolbar, because it is checked first.
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it holds the ID that
      // was just searched for.
      id = R.id.additional_info;
      // findChildViewById returns null when it finds no view with the ID. The result is cast to
      // the declared type, so a view of another class at that ID throws ClassCastException instead
      // of reaching the break.
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_divider;
      View additionalInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDivider == null) {
        break missingId;
      }

      id = R.id.additional_info_label;
      TextView additionalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLabel == null) {
        break missingId;
      }

      id = R.id.curl;
      TextView curl = ViewBindings.findChildViewById(rootView, id);
      if (curl == null) {
        break missingId;
      }

      id = R.id.curl_divider;
      View curlDivider = ViewBindings.findChildViewById(rootView, id);
      if (curlDivider == null) {
        break missingId;
      }

      id = R.id.curl_value;
      TextView curlValue = ViewBindings.findChildViewById(rootView, id);
      if (curlValue == null) {
        break missingId;
      }

      // Declared as plain View, so any widget class at R.id.divider is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_divider;
      View durationDivider = ViewBindings.findChildViewById(rootView, id);
      if (durationDivider == null) {
        break missingId;
      }

      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_value;
      TextView endTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      LinearLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      LinearLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layout_status_code;
      LinearLayout layoutStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusCode == null) {
        break missingId;
      }

      id = R.id.layout_type_of_request;
      LinearLayout layoutTypeOfRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeOfRequest == null) {
        break missingId;
      }

      id = R.id.request_body;
      TextView requestBody = ViewBindings.findChildViewById(rootView, id);
      if (requestBody == null) {
        break missingId;
      }

      id = R.id.request_body_divider;
      View requestBodyDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestBodyDivider == null) {
        break missingId;
      }

      id = R.id.request_body_value;
      TextView requestBodyValue = ViewBindings.findChildViewById(rootView, id);
      if (requestBodyValue == null) {
        break missingId;
      }

      id = R.id.request_divider;
      View requestDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestDivider == null) {
        break missingId;
      }

      id = R.id.request_header;
      TextView requestHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestHeader == null) {
        break missingId;
      }

      id = R.id.request_header_divider;
      View requestHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestHeaderDivider == null) {
        break missingId;
      }

      id = R.id.request_header_value;
      TextView requestHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (requestHeaderValue == null) {
        break missingId;
      }

      id = R.id.request_params;
      TextView requestParams = ViewBindings.findChildViewById(rootView, id);
      if (requestParams == null) {
        break missingId;
      }

      id = R.id.request_params_divider;
      View requestParamsDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestParamsDivider == null) {
        break missingId;
      }

      id = R.id.request_params_value;
      TextView requestParamsValue = ViewBindings.findChildViewById(rootView, id);
      if (requestParamsValue == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }

      id = R.id.response_divider;
      View responseDivider = ViewBindings.findChildViewById(rootView, id);
      if (responseDivider == null) {
        break missingId;
      }

      id = R.id.response_header;
      TextView responseHeader = ViewBindings.findChildViewById(rootView, id);
      if (responseHeader == null) {
        break missingId;
      }

      id = R.id.response_header_divider;
      View responseHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (responseHeaderDivider == null) {
        break missingId;
      }

      id = R.id.response_header_value;
      TextView responseHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (responseHeaderValue == null) {
        break missingId;
      }

      id = R.id.response_value;
      TextView responseValue = ViewBindings.findChildViewById(rootView, id);
      if (responseValue == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_value;
      TextView startTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValue == null) {
        break missingId;
      }

      id = R.id.status_code;
      TextView statusCode = ViewBindings.findChildViewById(rootView, id);
      if (statusCode == null) {
        break missingId;
      }

      id = R.id.status_code_value;
      TextView statusCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (statusCodeValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_of_request;
      TextView typeOfRequest = ViewBindings.findChildViewById(rootView, id);
      if (typeOfRequest == null) {
        break missingId;
      }

      id = R.id.type_of_request_value;
      TextView typeOfRequestValue = ViewBindings.findChildViewById(rootView, id);
      if (typeOfRequestValue == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.url_divider;
      View urlDivider = ViewBindings.findChildViewById(rootView, id);
      if (urlDivider == null) {
        break missingId;
      }

      // The last lookup. A new field needs a lookup here and a matching constructor argument at
      // the same position; otherwise it is either never checked or never stored.
      id = R.id.url_value;
      TextView urlValue = ViewBindings.findChildViewById(rootView, id);
      if (urlValue == null) {
        break missingId;
      }

      // Reached only when all 43 lookups have found a view. The cast of rootView happens here,
      // after the children are known to exist.
      return new ActivityNetworkingDetailBinding((RelativeLayout) rootView, additionalInfo,
          additionalInfoDivider, additionalInfoLabel, curl, curlValue, curlDivider, divider,
          duration, durationValue, durationDivider, endTime, endTimeValue, layoutDuration,
          layoutEndTime, layoutStartTime, layoutStatusCode, layoutTypeOfRequest, requestBody,
          requestBodyValue, requestBodyDivider, requestDivider, requestHeader,
          requestHeaderValue, requestHeaderDivider, requestParams, requestParamsValue,
          requestParamsDivider, response, responseValue, responseDivider, responseHeader,
          responseHeaderValue, responseHeaderDivider, startTime, startTimeValue, statusCode,
          statusCodeValue, toolbar, typeOfRequest, typeOfRequestValue, url, urlValue,
          urlDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows the view's resource name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never builds an instance with some fields
    // unset, which keeps the @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
