/*
 * Holds two filter option lists for the case history filter screen and narrows one list when a
 * value from the other is picked. Both lists are built once from string resources in init and
 * published through LiveData. Each apply method compares the given string with the resource
 * strings held in the other list and sets its own LiveData to a subset of its own full list.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager

class CaseHistoryFilterViewModel(application: Application) : AndroidViewModel(application) {
    private val localeManager = LocaleManager()
    private val statusLiveData = MutableLiveData<List<String>>()
    private val typeLiveData = MutableLiveData<List<String>>()
    /**
     * Order matters because the apply methods pick entries by index, and index 0 is the all option
     * in both lists.
     */
    private val statusOptions: List<String>
    private val typeOptions: List<String>

    init {
        statusOptions = listOf(
            getApplication<ApplicationEx>().getString(R.string.case_status_all),
            getApplication<ApplicationEx>().getString(R.string.service_support),
            getApplication<ApplicationEx>().getString(R.string.planned),
            getApplication<ApplicationEx>().getString(R.string.parts),
            getApplication<ApplicationEx>().getString(R.string.non_reactive),
        )

        typeOptions = listOf(
            getApplication<ApplicationEx>().getString(R.string.case_status_all),
            getApplication<ApplicationEx>().getString(R.string.case_status_open),
            getApplication<ApplicationEx>().getString(R.string.case_status_closed),
            getApplication<ApplicationEx>().getString(R.string.case_status_completed)
        )

        // Seeding both values here means observers get the full lists before any selection;
        // setting value this way must happen on the main thread.
        statusLiveData.value = statusOptions
        typeLiveData.value = typeOptions
    }

    fun getTypeLiveData(): LiveData<List<String>> {
        return typeLiveData
    }

    fun getStatusLiveData(): LiveData<List<String>> {
        return statusLiveData
    }

    fun getLocaleManager(): LocaleManager {
        return localeManager
    }

    fun selectStatus(status: String) {
        applyStatusFilter(status)
    }

    fun selectType(type: String) {
        applyTypeFilter(type)
    }

    /*provides the Impacts of changing Type*/
    fun applyTypeFilter(selected: String) {
        val context = getApplication<ApplicationEx>()

        // For example, the service support or non reactive string yields all, open and closed;
        // planned or parts yields all four entries, the same as the full list; any other string
        // gives the full list.
        typeLiveData.value = when (selected) {
            context.getString(R.string.service_support),
            context.getString(R.string.non_reactive) -> {
                listOf(typeOptions[0], typeOptions[1], typeOptions[2])
            }

            context.getString(R.string.planned),
            context.getString(R.string.parts)-> {
                listOf(typeOptions[0], typeOptions[1], typeOptions[2], typeOptions[3])
            }

            else -> {
                typeOptions
            }
        }
    }

    /*provides the Impacts of changing Status*/
    fun applyStatusFilter(selected: String) {
        val context = getApplication<ApplicationEx>()

        // Open or closed keeps all five entries; completed keeps indices 0, 2 and 3 (all, planned
        // and parts) and drops service support and non reactive; any other string restores the
        // full list.
        statusLiveData.value = when (selected) {
            context.getString(R.string.case_status_open),
            context.getString(R.string.case_status_closed)-> {
                listOf(statusOptions[0], statusOptions[1], statusOptions[2], statusOptions[3], statusOptions[4])
            }

            context.getString(R.string.case_status_completed)-> {
                listOf(statusOptions[0], statusOptions[2], statusOptions[3])

            }

            else -> {
                statusOptions
            }
        }
    }
}
