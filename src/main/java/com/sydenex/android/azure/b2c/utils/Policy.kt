/*
 * Closed set of policy variants, each wrapping a string id, so a when over Policy can handle every
 * variant without an else branch.
 */
package com.sydenex.android.azure.b2c.utils

sealed class Policy{
    class SignInSignUp(val id:String):Policy()
    class PasswordReset(val id:String):Policy()
    class AddOutlet(val id:String):Policy()
    class Link(val id:String):Policy()
    class UnLink(val id:String):Policy()
    class ChangePassword(val id:String):Policy()
    class ChangeEmail(val id:String):Policy()
    class NoPolicy(val id:String=""):Policy()
}
