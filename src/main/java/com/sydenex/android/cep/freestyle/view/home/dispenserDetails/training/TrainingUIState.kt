/*
 * Closed set of screen states for training content: loading, a non-empty list of UI models, empty,
 * or an error carrying an exception.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.freestyle.model.uimodels.TrainingUIModel

sealed class TrainingUIState {
    object Loading : TrainingUIState()
    class Available(val result: List<TrainingUIModel>) : TrainingUIState()
    object Empty : TrainingUIState()
    /**
     * When no exception is supplied, Error carries a GENERIC business exception.
     */
    class Error(val exception: FCException = BusinessException(BusinessErrorType.GENERIC)) : TrainingUIState()
}
