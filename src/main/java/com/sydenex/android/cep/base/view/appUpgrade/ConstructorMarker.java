/*
 * Empty final class with no fields or methods; it holds no state.
 */
package com.sydenex.android.cep.base.view.appUpgrade;

public final class ConstructorMarker {

}
