/*
 * Holds the four views of the latest case history panel: a root layout, two text views and a
 * recycler view. No model is bound, so the class is only a typed set of view handles. The static
 * inflate methods inflate the case history layout, and the three-argument form fills in the
 * default binding component.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class LatestCaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView titleTextView;

  @NonNull
  public final FCTextView emptyTextView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Views arrive already cast from the subclass. The base constructor records the component, root
   * and local field count before the fields are set.
   */
  public LatestCaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FCTextView titleTextView, FCTextView emptyTextView,
      RecyclerView historyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.emptyTextView = emptyTextView;
    this.historyRecyclerView = historyRecyclerView;
  }

  @NonNull
  public static LatestCaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so there is a single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LatestCaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the case history layout and returns its binding typed as this
    // class.
    return ViewDataBinding.<LatestCaseHistoryBinding>inflateInternal(inflater, R.layout.equipment_latest_case_history, root, attachToRoot, component);
  }
}
