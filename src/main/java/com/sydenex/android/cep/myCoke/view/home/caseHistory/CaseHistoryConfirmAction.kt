/*
 * Zero-argument callback that reports true to the onResult function it was given.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import kotlin.jvm.internal.Lambda

internal class CaseHistoryConfirmAction(
    private val onResult: (Boolean) -> Unit
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        onResult(true)
    }
}
