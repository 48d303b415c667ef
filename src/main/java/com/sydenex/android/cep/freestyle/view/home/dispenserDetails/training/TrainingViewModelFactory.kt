/*
 * Supplies TrainingViewModel to ViewModelProvider, passing the repository (by default backed by
 * FirebaseTrainingDataSource) and the Application from ApplicationEx.getInstance().
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx

class TrainingViewModelFactory(private val repository: TrainingRepository = TrainingRepository(FirebaseTrainingDataSource())
) : ViewModelProvider.Factory {

    /**
     * A TrainingViewModel is returned whatever modelClass asks for, and the cast to T is
     * unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(ApplicationEx.getInstance()) {
            return TrainingViewModel(
                repository,
                this
            ) as T
        }
    }
}
