/*
 * A result callback that calls activity.onRequestSuccess() for any non-null ApiResult, regardless
 * of its type. A null result does nothing.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import model.ApiResult
import vm.v_2

internal class SuccessHandler(private val activity: PlannedRequestActivity) : Lambda<v_2>(1),
    Function1<ApiResult?, v_2> {
    override fun invoke(result: ApiResult?): v_2 {
        if (result != null) {
            activity.onRequestSuccess()
        }
        return v_2.a
    }
}
