/*
 * Builds a list of problem options plus a question from either of two data models, using two
 * secondary constructors that feed the primary one. The first maps each option, turning null
 * fields into empty strings or false and always attaching a reason code. The second maps planned
 * request types, leaves the question empty and shares one trouble code across every entry. Both
 * leave isEnable at its default of true, and a null source or null list yields an empty list.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestTypes

data class ProblemTypeList(
    var problemType: List<ProblemType>,
    var question: String
)
{
    // Constructor to create ProblemTypeList from ProblemType data model
    constructor(problemTypeData: com.sydenex.android.cep.myCoke.model.datamodels.ProblemType?) : this(
        problemType = problemTypeData?.options?.map { problemTypeOption ->
            ProblemType(
                problemTypeOption?.label ?: "",
                problemTypeOption?.value?: "",
                problemTypeOption?.id?: "",
                ReasonCode(
                    problemTypeOption?.reasonCode?.id?: "",
                    problemTypeOption?.reasonCode?.reasonCode?: "",
                    problemTypeOption?.reasonCode?.phoneFix ?: false
                ),
                categoryFeature = problemTypeOption?.categoryFeature ?: ""
            )
        } ?: emptyList(),
        question = problemTypeData?.question ?: ""
    )

    // Constructor for creating ProblemTypeList from PlannedRequestTypes
    constructor(
        plannedRequestData: PlannedRequestTypes?,
        troubleCode: String?
    ) : this(
        problemType = plannedRequestData?.requestTypes?.map { requestType ->
            ProblemType(
                label = requestType.localizedDisplayName,
                value = requestType.localizedDisplaySummary,
                id = requestType.key,
                reasonCode = troubleCode?.let {
                    // Built only when troubleCode is non-null, and the same value fills both id
                    // and reasonCode, so a null troubleCode leaves every entry's reasonCode null.
                    ReasonCode(
                        id = it,
                        reasonCode = it,
                        phoneFix = false
                    )
                },
                categoryFeature = requestType.category
            )
        } ?: emptyList(),
        question = ""
    )
}
