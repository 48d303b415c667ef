/*
 * Handles an API result that signals a deactivated user. Only a non-null result whose type is
 * DEACTIVATED_USER_TYPE stores TO_DEACTIVATED_SCREEN as true in preferences, and only then is the
 * activity's view model asked to clear the user status. Any other result leaves both untouched.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import model.ApiResult
import storage.PreferenceHelper
import types.ResponseType
import vm.v_2

internal class DeactivatedUserHandler(private val activity: PlannedRequestActivity) : Lambda<v_2>(1),
    Function1<ApiResult?, v_2> {
    override fun invoke(result: ApiResult?): v_2 {
        if (result != null && result.type == ResponseType.DEACTIVATED_USER_TYPE) {
            PreferenceHelper().saveValue(activity, "TO_DEACTIVATED_SCREEN", true)
            PlannedRequestActivity.getViewModelOf(activity).clearUserStatus()
        }
        return v_2.a
    }
}
