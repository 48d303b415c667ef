/*
 * Models the review-order screen's three states: data to show, a failure, or still loading.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.review.ui

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewOrderUiState

sealed class ReviewOrderUIState {
    class Available(val item: ReviewOrderUiState) : ReviewOrderUIState()
    class Error(val exception: FCException) : ReviewOrderUIState()
    object Loading : ReviewOrderUIState()
}
