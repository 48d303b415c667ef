/*
 * Declares a class whose only member is an empty companion object.
 */
package com.sydenex.android.cep.base.infrastructure.common

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OperationNameConstants {
    companion object
}
