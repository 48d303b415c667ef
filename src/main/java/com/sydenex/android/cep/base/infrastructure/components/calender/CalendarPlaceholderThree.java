/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package com.sydenex.android.cep.base.infrastructure.components.calender;

public final class CalendarPlaceholderThree {
}
