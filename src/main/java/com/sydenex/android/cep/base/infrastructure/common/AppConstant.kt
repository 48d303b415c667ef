/*
 * Declares a singleton object that has no members of its own.
 */
package com.sydenex.android.cep.base.infrastructure.common

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object AppConstant
