/*
 * States of the FAQ URL: still loading, ready with a URL, or failed.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.faq

import com.sydenex.android.cep.base.infrastructure.error.FCException

sealed class FAQState {
    class Ready(val url: String) : FAQState()

    class Error(val exception: FCException) : FAQState()

    object Loading : FAQState()
}
