/*
 * Loads the About content once, when the view model is created, and exposes it as read-only
 * LiveData for the screen to observe. The load is started with executeInNewThread. A failure only
 * logs and leaves the content unset.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.AboutMyCokeContent
import com.sydenex.android.cep.myCoke.provider.aboutScreen.GetAboutOperation
import com.sydenex.android.loggingsdk.util.LogUtil

class AboutViewModel : ViewModel() {
    private val mutableContent = MutableLiveData<AboutMyCokeContent>()
    val content: LiveData<AboutMyCokeContent> = mutableContent

    init {
        loadAboutContent()
    }

    fun loadAboutContent() {
        GetAboutOperation(object : Listener<AboutMyCokeContent>() {
            override fun onSuccess(data: AboutMyCokeContent?) {
                // postValue lets this be called from a non-main thread, and a null result is
                // posted as well.
                mutableContent.postValue(data)
            }

            override fun onError(exception: FCException) {
                LogUtil.e("Could not load text from firebase, so show empty page due ${exception.typeName}")
            }
        }).apply {
            executeInNewThread()
        }
    }
}
