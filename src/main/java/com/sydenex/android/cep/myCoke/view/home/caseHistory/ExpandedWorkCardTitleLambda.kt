/*
 * Draws the collapsible work-order section of a case card: a column holding a clickable title row
 * and, while the shared expanded state is true, one bordered card per work order. The title row's
 * click handler is a ToggleExpandedAction kept in the composer, so a click flips the same state
 * that the card list reads through CaseHistoryActivity.isExpanded. The arrow goes to
 * ExpandIconContent with that same state, and each card body goes to WorkOrderCardContent. Each
 * composer.e call is matched by a later composer.P, and each composer.t by a composer.Q, in nested
 * order. Adding or moving a call means keeping those pairs balanced.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import a3.b0_2

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.g_2

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.WorkOrderItem

import g3.j_2

import hn.n_2
import hn.o_2

import i1.m_2

import j3.w_2

import k1.e_2
import k1.i_2
import k1.k1_2
import k1.k_2
import k1.q2_2
import k1.u3_2
import k1.u_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import s1.c_2

import s2.f_2
import s2.h_2

import v0.x_2
import v0.y_2

/**
 * expanded is the state read by the card list and flipped by the title row's toggle. With an empty
 * workOrders list the title uses the singular string, and no cards are drawn even when expanded.
 */
internal class ExpandedWorkCardTitleLambda(
    private val expanded: k1_2<Boolean>,
    private val workOrders: List<WorkOrderItem>,
    private val activity: CaseHistoryActivity
) : Lambda<vm.v_2>(2), n_2<k_2, Int, vm.v_2> {
    override fun invoke(composer: k_2, changed: Int): vm.v_2 {
        // (changed and 0xb) == 2 holds for changed = 2 or 6 (6 and 11 = 2), but not for 3 or 4.
        // Only in that case, and when composer.u() is true, is the whole body replaced by
        // composer.E().
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            // The U call here and the T call at the end are guarded by the same I() check, so they
            // must stay together.
            if (k1.n_2.I()) {
                k1.n_2.U(
                    1124354704,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.ExpandedWorkCardTitle.<anonymous>.<anonymous> (CaseHistoryActivity.kt:548)"
                )
            }

            val companion = Modifier.a_5
            val modifier: Modifier = v_2.i(
                c0_2.B(companion, null, false, 3, null),
                f_2.a(R.dimen.padding_8, composer, 0)
            )
            composer.e(-483455358)
            val arrangement = d_2.a
            val verticalArrangement = arrangement.g()
            val alignment = x1.b_2.a
            val columnPolicy: MeasurePolicy =
                androidx.compose.foundation.layout.k_2.a(verticalArrangement, alignment.j(), composer, 0)
            composer.e(-1323940314)
            val columnKeyHash = i_2.a(composer, 0)
            val columnLocals = composer.H()
            val nodeFactory = g_2.a_5
            val columnFactory: Function0<g_2> = nodeFactory.a()
            val columnContent: o_2<q2_2<g_2>, k_2, Int, vm.v_2> = androidx.compose.ui.layout.v_2.c(modifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            // composer.o() chooses between handing columnFactory to B and calling J. The factory
            // is only used on the first branch.
            if (composer.o()) {
                composer.B(columnFactory)
            } else {
                composer.J()
            }
            val columnUpdater = u3_2.a(composer)
            u3_2.c(columnUpdater, columnPolicy, nodeFactory.e())
            u3_2.c(columnUpdater, columnLocals, nodeFactory.g())
            val columnSetKeyHash = nodeFactory.b()
            // The key hash is rewritten only when o() is true or the stored f() differs from
            // columnKeyHash. If a later pass finds an equal stored hash, K and m are skipped.
            if (columnUpdater.o() || columnUpdater.f() != columnKeyHash) {
                columnUpdater.K(columnKeyHash)
                columnUpdater.m(columnKeyHash, columnSetKeyHash)
            }
            columnContent.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val columnScope = v0.f_2.a

            // Title row, clicking it toggles the expanded state
            val centerVertically = alignment.h()
            val rowBase = c0_2.h(companion, 0.0f, 1, null)
            composer.e(1157296644)
            // A new ToggleExpandedAction is built and stored with K only when S(expanded) reports
            // a change or the cached slot equals k_2.a.a(). Otherwise the stored instance is
            // reused.
            val stateChanged = composer.S(expanded)
            var toggle = composer.f()
            if (stateChanged || toggle == k_2.a.a()) {
                toggle = ToggleExpandedAction(expanded)
                composer.K(toggle)
            }
            composer.P()
            @Suppress("UNCHECKED_CAST")
            val rowModifier = ClickableKt.c(rowBase, false, null, null, toggle as Function0<vm.v_2>, 7, null)
            composer.e(693286680)
            // The row aligns its children with centerVertically and arranges them with
            // arrangement.f(); the column above uses g() and j().
            val rowPolicy: MeasurePolicy = a0_2.a(arrangement.f(), centerVertically, composer, 48)
            composer.e(-1323940314)
            val rowKeyHash = i_2.a(composer, 0)
            val rowLocals = composer.H()
            val rowFactory: Function0<g_2> = nodeFactory.a()
            val rowContent: o_2<q2_2<g_2>, k_2, Int, vm.v_2> = androidx.compose.ui.layout.v_2.c(rowModifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(rowFactory)
            } else {
                composer.J()
            }
            val rowUpdater = u3_2.a(composer)
            u3_2.c(rowUpdater, rowPolicy, nodeFactory.e())
            u3_2.c(rowUpdater, rowLocals, nodeFactory.g())
            val rowSetKeyHash = nodeFactory.b()
            if (rowUpdater.o() || rowUpdater.f() != rowKeyHash) {
                rowUpdater.K(rowKeyHash)
                rowUpdater.m(rowKeyHash, rowSetKeyHash)
            }
            rowContent.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = y_2.a
            val titleText: String
            // The plural format is used only for two or more work orders. With 3 items,
            // work_orders is formatted with 3; with 1 or 0 items, the fixed Work_Order string is
            // used.
            if (!workOrders.isEmpty() && workOrders.size > 1) {
                composer.e(6383573)
                // String.format inserts the count only if the work_orders string has a placeholder
                // for it; otherwise the extra argument is ignored.
                titleText = String.format(h_2.a(R.string.work_orders, composer, 0), workOrders.size)
                composer.P()
            } else {
                composer.e(6383755)
                titleText = h_2.a(R.string.Work_Order, composer, 0)
                composer.P()
            }
            val textColor = s2.b_2.a(R.color.mc_scale_black, composer, 0)
            val fontWeight = b0_2.e.a()
            val fontStyle = j_2.b.f()
            val fontSize = w_2.d(f_2.a(R.dimen.font_size_14, composer, 0))
            val lineHeight = w_2.d(f_2.a(R.dimen.size_16, composer, 0))
            // The title text gets its modifier from x_2.c on the row scope with 1.0f. The icon
            // content below follows it in the same row.
            g8.i_2.r(
                x_2.c(rowScope, companion, 1.0f, false, 2, null), titleText, fontWeight, 0, fontSize,
                j_2.h(fontStyle), textColor, lineHeight, null, 0, 0, null, null,
                composer, 384, 0, 7944
            )
            // ExpandIconContent receives the same expanded state as the toggle, so the icon is
            // recomposed from whatever value a click leaves.
            u_2.a(
                m_2.d().c(n8.a_2.b),
                c_2.b(composer, 248686518, true, ExpandIconContent(expanded)),
                composer,
                56
            )
            // Closes the row in reverse order: P for e(2058660585), Q for t(), P for
            // e(-1323940314), and P for e(693286680).
            composer.P()
            composer.Q()
            composer.P()
            composer.P()

            // One card per work order while expanded
            composer.e(661214995)
            // Items are drawn in list order. Each iteration emits an element sized by padding_10
            // before its card, so even the first card has it above.
            if (CaseHistoryActivity.isExpanded(expanded)) {
                for (item in workOrders) {
                    val itemCompanion = Modifier.a_5
                    v0.a0_2.a(c0_2.i(itemCompanion, f_2.a(R.dimen.padding_10, composer, 0)), composer, 0)
                    val elevation = f_2.a(R.dimen.margin_0, composer, 0)
                    // Each card is bordered with width j3.h_2.n(1) in the dropdown_background
                    // color, clipped to b1.h_2.d(j3.h_2.n(5)), and filled with the white color.
                    // Its shape comes from size_5 and its elevation from margin_0.
                    e1.m_2.a(
                        r0.g_2.e(
                            c0_2.z(itemCompanion, null, false, 3, null),
                            r0.j_2.a(
                                j3.h_2.n(1),
                                s2.b_2.a(R.color.dropdown_background, composer, 0)
                            ),
                            b1.h_2.d(j3.h_2.n(5))
                        ),
                        b1.h_2.d(f_2.a(R.dimen.size_5, composer, 0)),
                        s2.b_2.a(R.color.white, composer, 0),
                        0L,
                        null,
                        elevation,
                        c_2.b(composer, 510556771, true, WorkOrderCardContent(item, activity)),
                        composer,
                        1572864,
                        24
                    )
                }
            }
            // Closes the card-list group e(661214995), then the column's groups in reverse:
            // e(2058660585), t(), e(-1323940314) and e(-483455358).
            composer.P()
            composer.P()
            composer.Q()
            composer.P()
            composer.P()

            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
        return vm.v_2.a
    }
}
