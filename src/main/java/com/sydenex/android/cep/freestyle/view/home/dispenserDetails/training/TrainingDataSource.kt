/*
 * Contract for any source that can load the training list for one dispenser type as an APIResult.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Training

interface TrainingDataSource {

    suspend fun loadTrainingContent(dispenserType: String): APIResult<List<Training>, FCException>
}
