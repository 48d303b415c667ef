/*
 * Three token states as singletons; OAuthManager resolves its own nested enum instead.
 */
package com.sydenex.android.cep.base.provider.base

sealed class TokenStatus{
    object Invalid : TokenStatus()
    object Valid : TokenStatus()
    object Renewing : TokenStatus()
}
