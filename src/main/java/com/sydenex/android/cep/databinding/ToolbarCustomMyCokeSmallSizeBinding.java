/*
 * Holds direct references to the views of a compact toolbar layout whose root is itself an
 * FCToolbar. bind looks up the logo, the left button and the title by id under the given root. On
 * the first one not found, it throws NullPointerException naming that id's resource. Otherwise it
 * builds the holder, with the same root object filling both rootView and toolbar.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.FCToolbar;

public final class ToolbarCustomMyCokeSmallSizeBinding implements ViewBinding {
  @NonNull
  public final FCToolbar rootView;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final FCTextView titleText;

  /**
   * This is the same object as rootView, since bind passes the root cast to FCToolbar for both.
   */
  @NonNull
  public final FCToolbar toolbar;

  public ToolbarCustomMyCokeSmallSizeBinding(@NonNull FCToolbar rootView,
      @NonNull ImageView homeLogo, @NonNull ImageView leftButton, @NonNull FCTextView titleText,
      @NonNull FCToolbar toolbar) {
    this.rootView = rootView;
    this.homeLogo = homeLogo;
    this.leftButton = leftButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FCToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomMyCokeSmallSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so breaking out of this block leaves the id of
    // the missing view for the error message.
    missingId: {
      id = R.id.home_top_logo;
      ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_btn_left;
      ImageView leftButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      FCTextView titleText = (FCTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an FCToolbar; it is reached only
      // after all three children are found.
      FCToolbar toolbar = (FCToolbar) rootView;

      return new ToolbarCustomMyCokeSmallSizeBinding((FCToolbar) rootView, homeLogo, leftButton,
          titleText, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified type/entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
