/*
 * Holds one key/value pair, where either side may be null.
 */
package com.sydenex.android.cep.myCoke.model

data class PlaceholderValue(val key: String?, val value: String?)
