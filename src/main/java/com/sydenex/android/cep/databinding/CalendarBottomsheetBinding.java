/*
 * Declares the typed view references of a calendar bottom sheet: a calendar view, a close image,
 * two text views and a line view. A subclass supplies the views in constructor order. Every field
 * is final and non-null, and there are no bindable variables.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBottomsheetBinding extends ViewDataBinding {
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.MCCalendarView calendarView;
    
    @NonNull
    public final android.widget.ImageView closeButton;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView limitedDates;
    
    @NonNull
    public final android.view.View lineTop;
    
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView title;
    
    public CalendarBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.sydenex.android.cep.base.infrastructure.components.MCCalendarView calendarView,
        android.widget.ImageView closeButton,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView limitedDates,
        android.view.View lineTop,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView title) {
        // _localFieldCount tells the base class how many observable fields the subclass watches,
        // and CalendarBottomsheetBindingImpl passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.closeButton = closeButton;
        this.limitedDates = limitedDates;
        this.lineTop = lineTop;
        this.title = title;
    }
    
}
