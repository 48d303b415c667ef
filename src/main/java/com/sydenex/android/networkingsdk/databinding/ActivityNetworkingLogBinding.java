/*
 * Binds the activity_networking_log layout to typed references for its RecyclerView and Toolbar.
 * inflate builds the tree and may add it to a parent, then bind finds both children by ID, builds
 * the instance, and throws a NullPointerException naming the first missing ID.
 */
package com.sydenex.android.networkingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.networkingsdk.R;

public final class ActivityNetworkingLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView networklogsRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNetworkingLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView networklogsRecyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.networklogsRecyclerview = networklogsRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkingLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkingLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and parent only supplies layout
    // params. With attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_networking_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkingLogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    // The recycler view is looked up before the toolbar, so if both are missing the message names
    // the recycler view's ID.
    missingId: {
      id = R.id.networklogs_recyclerview;
      RecyclerView networklogsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (networklogsRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found, and throws
      // ClassCastException if the root has another class.
      return new ActivityNetworkingLogBinding((RelativeLayout) rootView, networklogsRecyclerview,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
