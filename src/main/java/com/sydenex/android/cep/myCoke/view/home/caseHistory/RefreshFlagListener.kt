/*
 * Refreshes the activity's case history when it receives true and ignores false; invoke only
 * forwards to onRefreshFlag.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import kotlin.jvm.internal.Lambda

internal class RefreshFlagListener(private val activity: CaseHistoryActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(bool: Boolean) {
        onRefreshFlag(bool)
    }

    fun onRefreshFlag(refresh: Boolean) {
        if (refresh) {
            CaseHistoryActivity.refreshCaseHistory(activity)
        }
    }
}
