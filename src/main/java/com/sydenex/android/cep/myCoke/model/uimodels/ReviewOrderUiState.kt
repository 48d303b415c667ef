package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.thirsty.model.SmallPartResult

/**
 * @categories: Model
 */
data class ReviewOrderUiState(
    val outlet: OutletResultUIModel?,
    val user: OtherUser?,
    val items: List<SmallPartResult>,
    val notes: String?
)
