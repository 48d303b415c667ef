/*
 * Declares an empty sealed result type, covariant in both success and failure type parameters.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

sealed class APIResult<out S, out F> {
}
