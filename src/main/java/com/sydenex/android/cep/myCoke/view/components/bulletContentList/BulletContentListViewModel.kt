/*
 * Turns a list of SupportScreenBottler items into display labels and a parallel list of selection
 * flags, one entry per item in the same order.
 */
package com.sydenex.android.cep.myCoke.view.components.bulletContentList

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.myCoke.model.SupportScreenBottler
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class BulletContentListViewModel: ViewModel() {

    val labels: MutableLiveData<List<String>> = MutableLiveData()
    val selections: MutableLiveData<List<Boolean>> = MutableLiveData()

    fun setContent(newContent: List<SupportScreenBottler>) {
        LogUtil.i("Set new content: $newContent")
        // Each label uses the first id, or no id text when ids is empty; for example, ids [A7] and
        // name X give " A7 - X".
        labels.value = newContent.map {
            " ${it.ids.firstOrNull() ?: ""} - ${it.name}"
        }
        // Every item starts selected.
        selections.value = newContent.map { true }
    }

}
