/*
 * Pairs a list of placeholder keys with a list of PlaceholderValue entries.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ItemsPlaceholder(
    val placeholderKey: List<String>,
    val placeholderValues: List<PlaceholderValue>
)
