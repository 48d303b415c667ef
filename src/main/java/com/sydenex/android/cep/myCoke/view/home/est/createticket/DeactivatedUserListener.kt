package com.sydenex.android.cep.myCoke.view.home.est.createticket

import kotlin.jvm.functions.Function1
import prefs.PreferenceStore
import user.User
import usertype.UserType

internal class DeactivatedUserListener(private val owner: CreateTicketActivity) :
    Function1<User?, Unit> {
    override fun invoke(user: User?) {
        if (user != null) {
            // Only the deactivated user type acts here. Null or other users leave the stored flag
            // and view model untouched.
            if (user.userType == UserType.DEACTIVATED_USER_TYPE) {
                // Remember to show the deactivated screen, then reset the user in the view model.
                PreferenceStore()
                    .save(owner, "TO_DEACTIVATED_SCREEN", true)
                // The flag is saved before the user is cleared.
                CreateTicketActivity.getViewModel(owner).clearUser()
            }
        }
    }

}
