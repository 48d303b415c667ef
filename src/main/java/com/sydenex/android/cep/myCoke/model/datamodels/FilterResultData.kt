/*
 * Wraps the non-null list of filter groups forming one result.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class FilterResultData(
    val filters: List<FilterGroupData>
)
