/*
 * Describes one notification option as an immutable value, compared and copied by its seven
 * fields.
 */
package com.sydenex.android.cep.myCoke.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Both images are plain strings; nothing here checks what they refer to.
 */
@StabilityInferred(parameters = 1)
data class NotificationOptionItem(val id : String,
                                  val displayName: String,
                                  val analyticsKey: String,
                                  val showAuthenticated : Boolean,
                                  val showNotAuthenticated : Boolean,
                                  val normalImage : String,
                                  val selectedImage: String) {
}
