/*
 * Builds one user profile from any of three backend user records, with each secondary constructor
 * mapping its source's fields onto the primary constructor. A null source or null field becomes an
 * empty string, and first and last names pass through AppUtility.removeEmojis.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.model.datamodels.UserContact
import com.sydenex.android.cep.myCoke.model.datamodels.UserInfoV2
import com.sydenex.android.cep.myCoke.model.datamodels.UserRecord

/**
 *  User profile model, built from the different backend user models
 */
data class MCUser(
    val preventContactEdit: Boolean,
    val accountId: String?,
    var phoneNumber: String?,
    var lastName: String?,
    var firstName: String?,
    val emailAddress: String?,
    val sfid: String?
) {
    /**
     * Only this source supplies preventContactEdit and sfid; a null UserContact gives a profile of
     * empty strings with preventContactEdit false.
     */
    constructor(userData: UserContact?) : this(
        userData?.preventContactEdit ?: false,
        userData?.accountId ?: "",
        userData?.phone ?: "",
        AppUtility.removeEmojis(userData?.lastName ?: ""),
        AppUtility.removeEmojis(userData?.firstName ?: ""),
        userData?.email ?: "",
        userData?.sfid ?: ""
    )

    /**
     * UserRecord's Id becomes accountId, while preventContactEdit and sfid are fixed to false and
     * empty.
     */
    constructor(userDataThirsty: UserRecord?) : this(
        false,
        userDataThirsty?.Id ?: "",
        userDataThirsty?.Phone ?: "",
        AppUtility.removeEmojis(userDataThirsty?.LastName ?: ""),
        AppUtility.removeEmojis(userDataThirsty?.FirstName ?: ""),
        userDataThirsty?.Email ?: "",
        ""
    )

    /**
     * UserInfoV2 maps no account id, so accountId is empty along with sfid.
     */
    constructor(userDataV2: UserInfoV2?) : this(
        false,
        "",
        userDataV2?.phone ?: "",
        AppUtility.removeEmojis(userDataV2?.lastName ?: ""),
        AppUtility.removeEmojis(userDataV2?.firstName ?: ""),
        userDataV2?.email ?: "",
        ""
    )
}
