/*
 * Models each state a service-request form can show as a sealed class: a loading marker, one state
 * per form step holding that step's input, a review state that gathers every entry for submission,
 * an empty-step state and an error. Because the class is sealed, a `when` over it can cover every
 * case without an else branch. The subclasses are plain classes rather than data classes, so two
 * states with equal fields still compare unequal. Most fields are `var`, so whoever holds a state
 * can change it in place.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.GetUser
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.model.uimodels.ProblemTypeList

sealed class ServiceUiState {
    object Loading : ServiceUiState()
    /**
     * `user` is fixed once built, but the other-user flag and details can change; `otherUser`
     * starts as a fresh empty `OtherUser()`.
     */
    class ContactInformationUiState(
        val user: GetUser?, var isAppliedForOtherUser: Boolean = false, var otherUser: OtherUser = OtherUser()
    ) : ServiceUiState()

    /**
     * Has the same fields as `RequestTypeUiState`. `selectedPosition` starts at -1 and
     * `articleList` starts empty until they are set.
     */
    class ProblemTypeUiState(
        var problemTypeList: ProblemTypeList,
        var breadCrumb: String = "",
        var selectedPosition: Int = -1,
        var equipmentType:String,
        var equipmentValue:String,
        var articleList: List<KnowledgeArticleItemView> = emptyList()
     ) : ServiceUiState()

    /**
     * Built from the same `ProblemTypeList` type, so code can fill both states the same way.
     */
    class RequestTypeUiState(
        var problemTypeList: ProblemTypeList,
        var breadCrumb: String = "",
        var selectedPosition: Int = -1,
        var equipmentType:String,
        var equipmentValue:String,
        var articleList: List<KnowledgeArticleItemView> = emptyList()
    ) : ServiceUiState()

    class ProblemDetailsUiState(var problemDetails: String, var header: String = "") : ServiceUiState()
    /**
     * The `HashMap()` default is created per instance, so states built without days never share
     * one map.
     */
    class AvailabilityUiState(
        var startTime: String, var endTime: String, var isTwentyFourSeven: Boolean,
        var daysAvailable: Map<String, Int> = HashMap(), var timeZone: String
    ) : ServiceUiState()

    /**
     * Apart from `selectedPosition` and `updatedPhoneNumber`, every field is `val`, so the
     * collected entries are fixed once the state is built.
     */
    class ReviewAndSubmitUiState(
        val breadCrumb: String,
        val problemDetails: String,
        val startTime: String?,
        val endTime: String?,
        val timeZone: String?,
        val daysAvailable: Map<String, Int>?,
        val user: GetUser?,
        val outlet: EquipmentOutletUiState?,
        val twentyFourSeven: Boolean = false,
        val reasonCodeId: String,
        val reasonCode: String,
        val equipmentType: String,
        val decisionTreeId: String,
        val deadlineDate: String = "",
        val phoneFixTroubleCode: Boolean = false,
        var selectedPosition: String? = null,
        var updatedPhoneNumber: String? = null
    ) : ServiceUiState()

    class DeadlineDateUiState(var date: String) : ServiceUiState()

    class StepNoDataFound(var text: String = "") : ServiceUiState()

    /**
     * With no argument, it wraps a `BusinessException` of type `GENERIC`.
     */
    class Error(val exception: FCException = BusinessException(BusinessErrorType.GENERIC)) : ServiceUiState()
}
