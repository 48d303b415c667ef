/*
 * Declares an empty final class with no fields or methods.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails;

public final class DispenserDetailsHolder {
}
