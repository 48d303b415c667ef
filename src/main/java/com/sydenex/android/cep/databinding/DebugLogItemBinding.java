/*
 * View binding for the debug log item layout. The root is cast to a LinearLayout, and no child
 * views are exposed; inflate builds the view tree and then hands it to bind.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.sydenex.android.cep.R;

public final class DebugLogItemBinding implements ViewBinding {
  private final LinearLayout rootView;



  private DebugLogItemBinding(LinearLayout parent) {
    this.rootView = parent;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DebugLogItemBinding inflate(LayoutInflater inflateParameter, ViewGroup parent,
      boolean attachToParent) {
    View root = inflateParameter.inflate(R.layout.debug_log_item, parent, false);
    if (attachToParent) {
      // The view is inflated unattached and then added by hand, so parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DebugLogItemBinding bind(View rootView) {

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return (DebugLogItemBinding) new DebugLogItemBinding((LinearLayout) rootView);
  }
}
