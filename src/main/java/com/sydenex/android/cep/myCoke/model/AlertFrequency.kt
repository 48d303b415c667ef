/*
 * Enum with two constants, so renaming either changes what name() returns and what valueOf()
 * accepts.
 */
package com.sydenex.android.cep.myCoke.model

enum class AlertFrequency {
    Once,
    Always
}
