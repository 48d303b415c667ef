/*
 * Zero-argument callback that calls reloadCases() on the held activity each time it is invoked.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import kotlin.jvm.internal.Lambda

internal class CaseHistoryTopBarRetryAction(
    private val activity: CaseHistoryActivity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.reloadCases()
    }
}
