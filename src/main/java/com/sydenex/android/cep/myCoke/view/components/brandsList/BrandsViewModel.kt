/*
 * Exposes the repository's current user as LiveData so the brand strip can check whether a user is
 * loaded.
 */
package com.sydenex.android.cep.myCoke.view.components.brandsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository

class BrandsViewModel : ViewModel() {

    val user: LiveData<User> = UserRepository.getInstance().user
}
