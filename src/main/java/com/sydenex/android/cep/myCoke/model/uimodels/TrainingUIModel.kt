/*
 * Holds a title with its value as a pair of plain strings.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class TrainingUIModel(
  val title: String,
  val value: String,
) {
}
