/*
 * View binding for the dot container layout. The root is kept as a plain View with no child
 * references. inflate inflates the layout unattached, optionally adds it to the parent, and wraps
 * it through bind.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sydenex.android.cep.R;

public final class DotContainerViewBinding implements ViewBinding {
  private final View rootView;



  private DotContainerViewBinding(View parent) {
    this.rootView = parent;
  }

  public View getRoot() {
    return rootView;
  }

  public static DotContainerViewBinding inflate(LayoutInflater inflateParameter, ViewGroup parent,
      boolean attachToParent) {
    View root = inflateParameter.inflate(R.layout.dot_container_view, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and it calls addView on parent, so a
      // null parent fails only in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DotContainerViewBinding bind(View rootView) {

    return (DotContainerViewBinding) new DotContainerViewBinding((View) rootView);
  }
}
