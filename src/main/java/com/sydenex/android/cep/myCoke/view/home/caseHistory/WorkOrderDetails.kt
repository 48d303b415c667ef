/*
 * Renders work-order details as a full-width, white, padded column with up to four label/value
 * rows: number, type, creation date and status. Each row appears only when its field of item is
 * non-null and non-empty. Rows are drawn by fc.a_2 helpers with labels taken from string
 * resources. The date is passed through CaseHistoryActivity.formatDate and the status colour comes
 * from CaseHistoryActivity.getStatusColor, both given activity. Each row check sits inside its own
 * composer.e/composer.P pair, which runs whether or not the row is shown.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.WorkOrderItem

import k1.e_2
import k1.i_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import s2.f_2
import s2.h_2

/**
 * A null item still produces the empty white column, since every row check fails.
 */
internal class WorkOrderDetails(
    private val item: WorkOrderItem?,
    private val activity: CaseHistoryActivity,
) : Lambda<Unit>(2),
    Function2<k_2, Int, Unit> {
    override fun invoke(
        p1: k_2,
        p2: Int,
    ) {
        this.content(p1, p2)
    }

    fun content(
        composer: k_2,
        changed: Int,
    ) {
        // When changed masked with 0xB equals 2 and composer.u() is true, only composer.E() runs.
        // For example, changed = 6 gives 2, while changed = 3 always draws.
        if ((changed and 0xB) == 2 && composer.u()) {
            composer.E()
        } else {
            if (n_2.I()) {
                n_2.U(
                    510556771,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.ExpandedWorkCardTitle.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CaseHistoryActivity.kt:601)",
                )
            }

            // Column on a white background with one row per filled-in field
            val companion = Modifier.a_5
            // The modifier is applied in this order: c0_2.h over the companion, then a white
            // background through c_2.b, then v_2.i with R.dimen.padding_8.
            val modifier =
                v_2.i(
                    c_2.b(
                        c0_2.h(companion, 0.0f, 1, null),
                        s2.b_2.a(R.color.white, composer, 0),
                        null,
                        2,
                        null,
                    ),
                    f_2.a(R.dimen.padding_8, composer, 0),
                )
            composer.e(-483455358)
            val policy = androidx.compose.foundation.layout.k_2.a(d_2.a.g(), x1.b_2.a.j(), composer, 0)
            composer.e(-1323940314)
            val keyHash = i_2.a(composer, 0)
            val locals = composer.H()
            val nodeCompanion = g_2.a_5
            val factory = nodeCompanion.a()
            val materializer = androidx.compose.ui.layout.v_2.c(modifier)
            // If composer.y() is not an e_2 instance, i_2.c() is called before the node calls that
            // follow.
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(factory)
            } else {
                composer.J()
            }
            val updater = u3_2.a(composer)
            u3_2.c(updater, policy, nodeCompanion.e())
            u3_2.c(updater, locals, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            // The key hash is set only when updater.o() is true or the stored f() value differs
            // from keyHash.
            if (updater.o() || updater.f() != keyHash) {
                updater.K(keyHash)
                updater.m(keyHash, setKeyHash)
            }
            materializer.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val columnScope = v0.f_2.a

            composer.e(-1807424908)
            val workOrderNumber = item?.workOrderNumber
            // Each field is read into a local first, and the row is skipped when that local is
            // null or has length 0. For example, a blank workOrderNumber omits the row but leaves
            // the group call in place.
            if (item != null && workOrderNumber != null && workOrderNumber.length > 0) {
                fc.a_2.d(
                    h_2.a(R.string.Work_Order, composer, 0),
                    item.workOrderNumber,
                    composer,
                    0,
                )
            }
            composer.P()
            composer.e(-1807424541)
            val workOrderType = item?.workOrderType
            if (item != null && workOrderType != null && workOrderType.length > 0) {
                // Unlike the number row, the type row uses fc.a_2.c, which takes an extra false
                // flag and the trailing argument 4.
                fc.a_2.c(
                    h_2.a(R.string.work_order_type, composer, 0),
                    item.workOrderType,
                    false,
                    composer,
                    0,
                    4,
                )
            }
            composer.P()
            composer.e(-1807424165)
            val createdDate = item?.createdDate
            if (item != null && createdDate != null && createdDate.length > 0) {
                // Only the displayed value is reformatted, through CaseHistoryActivity.formatDate.
                // The emptiness check uses the raw createdDate string.
                fc.a_2.a(
                    h_2.a(R.string.Creation_Date, composer, 0),
                    CaseHistoryActivity.formatDate(activity, item.createdDate),
                    composer,
                    0,
                )
            }
            composer.P()
            composer.e(-1630493763)
            val status = item?.status
            // Both branches use the same label, status text and colour, and differ only in the
            // fourth argument and the group key. createdDate non-empty passes true; a null or
            // empty createdDate passes false.
            if (item != null && status != null && status.length > 0) {
                // The status row is the last row when a creation date is shown
                if (!item.createdDate.isNullOrEmpty()) {
                    composer.e(-1807423657)
                    fc.a_2.b(
                        h_2.a(R.string.status, composer, 0),
                        item.status,
                        CaseHistoryActivity.getStatusColor(activity, item.status),
                        true,
                        composer,
                        3072,
                    )
                    composer.P()
                } else {
                    composer.e(-1807423214)
                    fc.a_2.b(
                        h_2.a(R.string.status, composer, 0),
                        item.status,
                        CaseHistoryActivity.getStatusColor(activity, item.status),
                        false,
                        composer,
                        3072,
                    )
                    composer.P()
                }
            }
            // This closes the status group, then the content group 2058660585, then pairs Q with
            // composer.t(), and finally closes -1323940314 and -483455358.
            composer.P()
            composer.P()
            composer.Q()
            composer.P()
            composer.P()

            if (n_2.I()) {
                n_2.T()
            }
        }
    }
}
