/*
 * Wraps a single, possibly null, problem type in a mutable holder.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class ProblemTypeGuest(var problemType: ProblemType?)
