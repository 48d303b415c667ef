/*
 * Passes training requests straight through to its injected data source, adding no caching or
 * mapping.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training

open class TrainingRepository(open val dataSource: TrainingDataSource) {

    suspend fun loadTrainingContent(dispenserType: String) = dataSource.loadTrainingContent(dispenserType)
}
