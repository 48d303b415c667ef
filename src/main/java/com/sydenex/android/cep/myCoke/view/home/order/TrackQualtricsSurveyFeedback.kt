package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager

/**
 * Handles QualtricsSurvey flow for the order tab
 */
internal suspend fun trackQualtricsSurveyFeedback() {
    // Reports the screen under the name "order_tab".
    QualtricsManager.getInstance().trackScreenAppear("order_tab")
}
