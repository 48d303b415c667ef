/*
 * Handles a submit result pair. It records the submission with the outlet's bottler name, the
 * feature type and the ids, opens the thank-you screen with the pair's two values, then finishes
 * the activity.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function1

internal class ResultHandler(
    private val activity: PlannedRequestActivity
) : Function1<Pair<String?, Boolean>?, Unit> {

    override fun invoke(p1: Pair<String?, Boolean>?) {
        // A null pair is ignored and leaves the activity open.
        p1?.let {
            activity.getViewModelOf().trackRequestSubmitted(
                activity.getOutlet()?.bottlerName,
                activity.getFeatureType(),
                activity.getOutlet()?.ids
            )
            activity.navigateThankYouOf(it.first, it.second)
            activity.finish()
        }
    }
}
