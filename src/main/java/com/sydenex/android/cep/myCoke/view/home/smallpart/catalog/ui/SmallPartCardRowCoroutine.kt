package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import k1.p3_2
import w0.y_2

// Scrolls back to the first item when requested, then clears the request flag.
suspend fun SmallPartCardRowCoroutine(
    scrollState: y_2, activity: SmallPartActivity, state: p3_2<Boolean>
) {
    // A null state counts as no request.
    if (SmallPartActivity.callReadBooleanState(state) == true) {
        scrollState.K(0)
        // Clearing the flag afterwards keeps one request from being handled twice.
        SmallPartActivity.viewModelOf(activity).setScrollToTop(false)
    }
}
