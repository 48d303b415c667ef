package com.sydenex.android.cep.base.infrastructure.components.calender

import androidx.compose.animation.core.AnimationVector

/**
 * Marker interface for approach animations.
 */
internal interface ApproachAnimation<T, V : AnimationVector>
