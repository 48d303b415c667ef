/*
 * Turns a selected dispenser's cleaning tasks into list rows and exposes them as LiveData state.
 * loadDispenser must run first. It stores the dispenser and outlet that completeTask later sends
 * with each tick request, and it takes the matching dispenser from the repository state by serial
 * number. updateAvailable flattens each task into a title row followed by its item rows.
 * completeTask switches to Loading and only sets a state itself on error, so after a success the
 * state stays Loading until loadDispenser is called again.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningModel.DispenserCleaningTaskModel
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningModel.DispenserCleaningTitleModel
import com.sydenex.android.cep.myCoke.model.CleaningTask
import com.sydenex.android.cep.myCoke.model.CleaningTaskItem
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.TickTaskMutation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil

internal class DispenserCleaningViewModel(
    application: Application,
    private val dataSource: DispenserCleaningDataSourceable
) : AndroidViewModel(application) {

    /**
     * Starts as Loading, so isLoading is true until loadDispenser sets another state.
     */
    private val mutableState = MutableLiveData<DispenserCleaningState>(DispenserCleaningState.Loading)
    internal val state: LiveData<DispenserCleaningState> = mutableState
    internal val repository: FreestyleDispenserRepository = dataSource.repository

    /**
     * True only for Loading and false for both Available and Error; each state change is also
     * logged.
     */
    val isLoading: LiveData<Boolean> = state.map {
        val loading = it is DispenserCleaningState.Loading
        LogUtil.i("loading $loading")
        loading
    }

    /**
     * The row's username field receives the composed note text, not the raw username.
     */
    private fun CleaningTaskItem.toTaskModel(): DispenserCleaningTaskModel {
        val context: Context = getApplication()
        // Completion time and name must both be non-blank to build the note; a blank completedAt,
        // for example, gives an empty note.
        val usernameString = when {
            completedAt.isNotBlank() && username.isNotBlank() ->
                context.getString(R.string.usernamePattern, completedAt, username)
            else -> ""
        }
        // Checked takes priority over overdue. An unchecked overdue item with no note still ends
        // in a trailing space after the overdue label, and an item that is neither gets empty
        // text.
        val tail = when {
            checked -> usernameString
            overdue -> "${context.getString(R.string.cleaningOverdue)} $usernameString"
            else -> ""
        }
        return DispenserCleaningTaskModel(id, text,checked, overdue, tail, this.pdfUrl, this.videoUrl)
    }

    /**
     * The match is exact and case-sensitive, so a type such as "Daily" falls back to the
     * other-cleaning heading.
     */
    private fun CleaningTask.taskTypeTitle(): String {
        val context: Context = getApplication()
        return when (type) {
            "daily" -> context.getString(R.string.cleaningDaily)
            "weekly" -> context.getString(R.string.cleaningWeekly)
            "monthly" -> context.getString(R.string.cleaningMonthly)
            else -> context.getString(R.string.cleaningOther)
        }
    }

    private fun CleaningTask.toTitleModel(): DispenserCleaningTitleModel {
        return DispenserCleaningTitleModel(id, taskTypeTitle())
    }

    /**
     * Set only by loadDispenser when both of its arguments are non-null; completeTask sends empty
     * serial and outlet ids while they are still null.
     */
    internal var dispenser: FreestyleDispenser? = null
    internal var outlet: EquipmentOutletUiState? = null

    /**
     * A null dispenser or outlet gives Error and stores neither. A repository Error gives Error,
     * and any repository state other than Available or Error leaves the current state unchanged.
     */
    internal fun loadDispenser(selectedDispenser: FreestyleDispenser?, freestyleOutlet: EquipmentOutletUiState?, freestyleDispenserState: FreestyleDispenserRepository.State) {
        if (selectedDispenser != null && freestyleOutlet != null) {
            dispenser = selectedDispenser
            outlet = freestyleOutlet
            when(freestyleDispenserState){
                is FreestyleDispenserRepository.State.Error -> mutableState.value = DispenserCleaningState.Error("Dispenser repository error")
                is FreestyleDispenserRepository.State.Available -> freestyleDispenserState.dispensers.find { it.serialNumber == selectedDispenser.serialNumber }?.let {
                    updateAvailable(it)
                } ?: run {
                    mutableState.value = DispenserCleaningState.Error("Selected dispenser not found on dispenser list")
                }
                else -> Unit
            }
        } else mutableState.value = DispenserCleaningState.Error("Dispenser cleaning cant be loaded the dispenser or outlet is null")
    }

    internal fun completeTask(taskId: Int) {
        LogUtil.i("Tick task started")
        // Loading is set before the request is sent, so the list is replaced immediately.
        mutableState.value = DispenserCleaningState.Loading
        dataSource.tickTask(dispenser?.serialNumber.orEmpty(), outlet?.ids.orEmpty(), taskId, object : Listener<TickTaskMutation.Data>() {
            override fun onSuccess(result: TickTaskMutation.Data) {
                LogUtil.i("Tick task done, result will update UI from subscription")
            }
            override fun onError(error: FreestyleCrewError) {
                LogUtil.i("Tick task failed $error")
                // The error body becomes the Error message in place of the list.
                mutableState.value = DispenserCleaningState.Error(error.body)
            }
        })
    }

    /**
     * Produces one flat list, with each task's title row followed by its item rows. For example,
     * tasks with 2 and 3 items give 7 rows. A dispenser with no tasks yields Available with an
     * empty list.
     */
    private fun updateAvailable(freestyleDispenser: FreestyleDispenser?) {
        if (freestyleDispenser != null) {
            val cleaningTasks: MutableList<DispenserCleaningModel> = mutableListOf()
            val tasks = freestyleDispenser.cleaningTasks
            for (task in tasks) {
                cleaningTasks.add(task.toTitleModel())
                for (item in task.items){
                    cleaningTasks.add(item.toTaskModel())
                }
            }
            LogUtil.i("State update to available with ${cleaningTasks.size}")
            mutableState.value = DispenserCleaningState.Available(items = cleaningTasks)
        } else {
            mutableState.value = DispenserCleaningState.Error("Freestyle dispenser is null")
        }
    }
}
