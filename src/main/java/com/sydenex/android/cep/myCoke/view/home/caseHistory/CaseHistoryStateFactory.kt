/*
 * Supplies a new CaseHistoryState on every invoke; INSTANCE is one shared factory, while each call
 * returns a separate state object.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import kotlin.jvm.internal.Lambda

internal class CaseHistoryStateFactory : Lambda<CaseHistoryState>(0), Function0<CaseHistoryState> {

    override fun invoke(): CaseHistoryState {
        return CaseHistoryState()
    }

    companion object {
        @JvmField
        val INSTANCE = CaseHistoryStateFactory()
    }
}
