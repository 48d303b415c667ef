/*
 * Calls owner.onUserUpdated for each non-null user and ignores null values, the same shape as the
 * load listener.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import kotlin.jvm.functions.Function1
import user.User

internal class UserUpdateListener(private val owner: CreateTicketActivity) :
    Function1<User?, Unit> {
    override fun invoke(user: User?) {
        if (user != null) {
            owner.onUserUpdated()
        }
    }

}
