package com.sydenex.android.cep.base.infrastructure.components

/**
 * InputPhase represents the phase of the field.
 */
internal enum class InputPhase {
    /**
     * Focused covers both empty and non-empty content.
     */
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
