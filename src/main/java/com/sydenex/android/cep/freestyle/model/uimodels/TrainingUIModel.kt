/*
 * Holds a title and its value as two display-ready strings.
 */
package com.sydenex.android.cep.freestyle.model.uimodels

data class TrainingUIModel(val title: String, val value: String)
