/*
 * Groups TrainingLink objects in a list that is empty when constructed without items.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

class TrainingLinks (
    val items: List<TrainingLink> = emptyList()
)
