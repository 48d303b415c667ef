/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.sydenex.android.cep.myCoke.view.home.noConnection;

public final class NoConnectionHolder {

}
