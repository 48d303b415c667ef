/*
 * Sealed set of five error variants, each holding a string code; a when over them needs no else
 * branch.
 */
package com.sydenex.android.azure.b2c.utils

/**This Class holds predefined errors*/
sealed class B2CPredefinedError {
    class UserCancelledError(val code: String) : B2CPredefinedError()
    class B2CRefreshTokenRevokedError(val code: String) : B2CPredefinedError()
    class AuthSessionRevoked(val code: String) : B2CPredefinedError()
    class GenericError(val code: String) : B2CPredefinedError()
    class PasswordReset(val code: String) : B2CPredefinedError()
}
