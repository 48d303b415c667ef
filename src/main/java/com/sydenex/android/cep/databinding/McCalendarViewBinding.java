/*
 * Holds direct references to the views of a calendar layout, each found by id once in bind. The
 * inflate methods create the layout and then call bind. bind looks up each required child in turn
 * and throws with the resource name of the first one it cannot find. On success the views go to
 * the constructor and are kept in final fields, and getRoot returns the root.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public final class McCalendarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final RecyclerView calendarGridView;

  @NonNull
  public final View lineMiddle;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView legendsList;

  @NonNull
  public final FCTextView monthYearText;

  @NonNull
  public final FCTextView selectedDateText;

  /**
   * Only stores the views; it does no checks of its own, and bind has already confirmed that none
   * is missing.
   */
  public McCalendarViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatImageButton buttonNext,
      @NonNull AppCompatImageButton buttonPrevious, @NonNull RecyclerView calendarGridView,
      @NonNull View lineMiddle, @NonNull View lineTop, @NonNull RecyclerView legendsList,
      @NonNull FCTextView monthYearText, @NonNull FCTextView selectedDateText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnSave = btnSave;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.calendarGridView = calendarGridView;
    this.lineMiddle = lineMiddle;
    this.lineTop = lineTop;
    this.legendsList = legendsList;
    this.monthYearText = monthYearText;
    this.selectedDateText = selectedDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static McCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so the
    // binding wraps the layout's own root rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mc_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McCalendarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves the id of the first missing view for the message below.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.calendarGridView;
      RecyclerView calendarGridView = ViewBindings.findChildViewById(rootView, id);
      if (calendarGridView == null) {
        break missingId;
      }

      id = R.id.line_middle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rv_legends;
      RecyclerView legendsList = ViewBindings.findChildViewById(rootView, id);
      if (legendsList == null) {
        break missingId;
      }

      id = R.id.txt_month_year;
      FCTextView monthYearText = ViewBindings.findChildViewById(rootView, id);
      if (monthYearText == null) {
        break missingId;
      }

      id = R.id.txt_selected_date;
      FCTextView selectedDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new McCalendarViewBinding((ConstraintLayout) rootView, barrier, btnSave, buttonNext,
          buttonPrevious, calendarGridView, lineMiddle, lineTop, legendsList, monthYearText,
          selectedDateText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
