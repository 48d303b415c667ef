/*
 * Holds the training list for one dispenser screen as LiveData of TrainingUIState. loadTrainings
 * sets Loading, then asks TrainingRepository for the dispenser type's content on viewModelScope. A
 * Success with items becomes Available, a Success with no items becomes Empty, and any other
 * result becomes Error.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.freestyle.model.uimodels.TrainingUIModel
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class TrainingViewModel(
    val repository: TrainingRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as Loading, so observers see a loading state even before loadTrainings is first
     * called.
     */
    private val uiState = MutableLiveData<TrainingUIState>(TrainingUIState.Loading)

    val trainingUiState: LiveData<TrainingUIState>
        get() = uiState

    fun loadTrainings(dispenserType: String) {
        uiState.value = TrainingUIState.Loading

        // Runs on Main so uiState.value can be assigned directly after the suspending repository
        // call returns.
        viewModelScope.launch(Dispatchers.Main) {
            // Only Success is checked, so every other APIResult case, such as Failure, falls to
            // the else branch.
            when(val result = repository.loadTrainingContent(dispenserType)) {
                is Success -> {
                    val trainings = result.data
                    if (trainings.isNotEmpty()) {
                        uiState.value = TrainingUIState.Available(
                                trainings.map {
                                    TrainingUIModel(
                                            title = it?.title.orEmpty(),
                                            value = it?.value.orEmpty()
                                    )
                                }

                        )
                    } else {
                        uiState.value = TrainingUIState.Empty
                    }
                }
                else -> uiState.value = TrainingUIState.Error()
            }
        }
    }
}
