/*
 * Builds the FAQ page URL in two steps: fetch the link template, then request a token and fill the
 * template's bracketed placeholders with the token, outlet ids, locale and stored outlet data.
 * Each outcome is posted to state with postValue, so it can be sent from a background thread. Any
 * failure, including an empty template, becomes the same generic technical error.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.faq

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.FaqLinks
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.provider.faqLink.GetFaqLinkOperation
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.loggingsdk.util.LogUtil

class FAQViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as Loading so a new observer sees a pending state before any request finishes.
     */
    private val mutableState = MutableLiveData<FAQState>(FAQState.Loading)
    val state: LiveData<FAQState> = mutableState

    fun loadFaqUrl(ids: OutletIds?) {
        mutableState.postValue(FAQState.Loading)
        GetFaqLinkOperation(object : Listener<FaqLinks>() {
            override fun onSuccess(result: FaqLinks?) {
                // Only the first item's link is used. A null result, no items or a missing link
                // all give an empty string, which is treated as an error.
                val faqUrl = result?.items?.firstOrNull()?.faqUrl.orEmpty()
                if (!faqUrl.isEmpty()) {
                    createFaqURL(faqUrl, ids)
                } else {
                    mutableState.postValue(FAQState.Error(TechnicalException(TechnicalErrorType.GENERIC)))
                }
            }

            override fun onError(exception: FCException) {
                LogUtil.e("Error retrieving FAQ URL")
                // The received exception is dropped and replaced by a generic one.
                mutableState.postValue(FAQState.Error(TechnicalException(TechnicalErrorType.GENERIC)))
            }
        }).executeInNewThread()
    }

    private fun createFaqURL(faqUrl: String, ids: OutletIds?) {
        var accessToken: String
        var url: String
        JWTTokenManager.getInstance().requestToken(object : Listener<JWTToken>() {
            override fun onSuccess(result: JWTToken?) {
                accessToken = result?.token.orEmpty()
                // Substitute the placeholders of the FAQ link template
                url = faqUrl
                // Each replace swaps every occurrence and leaves the text unchanged if the tag is
                // absent. For example, "faq?t=[accessToken]&o=[outletId]" with token "abc" and
                // display number "42" becomes "faq?t=abc&o=42", and null ids give "faq?t=abc&o=".
                url = url.replace("[accessToken]", accessToken)
                url = url.replace("[outletId]", ids?.displayNumber.orEmpty())
                url = url.replace("[externalOutletNumber]", ids?.external.orEmpty())
                url = url.replace("[jwt]", FreestyleCrewManager.getInstance().jwt.orEmpty())

                // The [freestyleOutletNumber] tag is filled from preferences only when no bottler
                // outlet is selected, and is blanked otherwise.
                if (!AppPreferences.getInstance().isBottlerOutletSelected()) {
                    url = url.replace("[freestyleOutletNumber]", (AppPreferences.getInstance().getCurrentFreestyleOutletId()) ?: "")
                } else {
                    url = url.replace("[freestyleOutletNumber]", "")
                }

                // With a loaded user, the locale tag takes the region, or empty if the region is
                // null. With no user, it takes the full locale string.
                url = if (UserRepository.getInstance().user.value != null) {
                    url.replace("[locale]", (LocationManager.getLocaleRegion()) ?: "")
                        ?: url.replace("[locale]", LocationManager.getLocaleString())
                } else {
                    url.replace("[locale]", (LocationManager.getLocaleString()))
                }
                mutableState.postValue(FAQState.Ready(url))
            }

            override fun onError(exception: FCException) {
                LogUtil.e("Error retrieving OAuth token")
                mutableState.postValue(FAQState.Error(TechnicalException(TechnicalErrorType.GENERIC)))
            }

        })
    }
}
