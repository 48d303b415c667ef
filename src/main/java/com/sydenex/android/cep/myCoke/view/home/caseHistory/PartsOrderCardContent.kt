/*
 * Draws the parts-order section of a case history card as a column. Its first row is a clickable
 * title followed by an arrow icon. While CaseHistoryActivity.isPartsOrderCardExpanded(expanded) is
 * true, the title row is followed by one card per parts order and one card per entry of that
 * order's orderItems. The expanded holder is the single value handed to the toggle action, the
 * arrow icon and the expand check. Card bodies are delegated to PartsOrderDetailsContent and
 * PartsOrderItemsContent, which both receive activity. Every group opened on composer is closed in
 * reverse order before n_2.T runs.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import a3.b0_2

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.PartsOrderItem

import g3.j_2

import i1.m_2

import j3.w_2

import k1.e_2
import k1.i_2
import k1.k1_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import k1.u_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import s1.c_2

import s2.f_2
import s2.h_2

import v0.x_2
import v0.y_2

/**
 * items drives both the count in the title and the cards that are drawn. activity is used only to
 * pass through to the two card body lambdas.
 */
internal class PartsOrderCardContent(
    private val expanded: k1_2<Boolean>,
    private val items: List<PartsOrderItem>,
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
        // This is the inverse of the usual skip test. Drawing happens unless (changed and 0xB)
        // equals 2 and composer.u() is true. For example, changed = 2 with u() true falls through
        // to composer.E() at the end.
        if ((changed and 0xB) != 2 || !composer.u()) {
            if (n_2.I()) {
                n_2.U(
                    1577816205,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.ExpandedPartsOrderCardTitle.<anonymous>.<anonymous> (CaseHistoryActivity.kt:674)",
                )
            }

            // Column holding the title row and, when expanded, the order cards
            val companion = Modifier.a_5
            val columnModifier =
                v_2.i(
                    c0_2.B(companion, null, false, 3, null),
                    f_2.a(R.dimen.padding_8, composer, 0),
                )
            // This opens the column's outermost group. Its matching composer.P is the last of the
            // five closing calls at the end of the block, after the cards.
            composer.e(-483455358)
            val arrangement = d_2.a
            val top = arrangement.g()
            val alignment = x1.b_2.a
            // The column's layout policy is built from arrangement.g() and alignment.j(). The same
            // arrangement and alignment objects are reused below for the row.
            val columnPolicy = androidx.compose.foundation.layout.k_2.a(top, alignment.j(), composer, 0)
            composer.e(-1323940314)
            val columnKeyHash = i_2.a(composer, 0)
            val columnLocals = composer.H()
            val nodeCompanion = g_2.a_5
            val columnFactory = nodeCompanion.a()
            val columnMaterializer = androidx.compose.ui.layout.v_2.c(columnModifier)
            // If composer.y() is not an e_2 instance, i_2.c() is called before any node calls are
            // made.
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            // composer.o() chooses between handing columnFactory to composer.B and calling
            // composer.J. The row further down repeats the same choice.
            if (composer.o()) {
                composer.B(columnFactory)
            } else {
                composer.J()
            }
            val columnUpdater = u3_2.a(composer)
            u3_2.c(columnUpdater, columnPolicy, nodeCompanion.e())
            u3_2.c(columnUpdater, columnLocals, nodeCompanion.g())
            val setColumnKeyHash = nodeCompanion.b()
            // The key hash is written only when updater.o() is true or the stored f() value
            // differs from columnKeyHash. An unchanged hash is therefore not set again.
            if (columnUpdater.o() || columnUpdater.f() != columnKeyHash) {
                columnUpdater.K(columnKeyHash)
                columnUpdater.m(columnKeyHash, setColumnKeyHash)
            }
            // The materializer runs before content group 2058660585 opens, so the title row and
            // the cards are emitted after it.
            columnMaterializer.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val columnScope = v0.f_2.a

            // Clickable title row that toggles the expanded state
            val centerVertically = alignment.h()
            val fillWidth = c0_2.h(companion, 0.0f, 1, null)
            composer.e(1157296644)
            val stateChanged = composer.S(expanded)
            // A new TogglePartsOrderAction is built and stored with composer.K only when
            // composer.S(expanded) is true or composer.f() returns the k_2.a.a() object. Otherwise
            // the earlier instance is reused, so recomposing with the same holder keeps the same
            // click lambda.
            var onToggle = composer.f()
            if (stateChanged || onToggle === k_2.a.a()) {
                onToggle = TogglePartsOrderAction(expanded)
                composer.K(onToggle)
            }
            composer.P()
            // The click modifier is applied to the full-width row rather than to the text or the
            // icon, so the whole title row shares one onToggle.
            val rowModifier = ClickableKt.c(fillWidth, false, null, null, onToggle as Function0<Unit>, 7, null)
            composer.e(693286680)
            // The row's policy combines arrangement.f() with vertical centring. Its own node setup
            // below mirrors the column's step for step.
            val rowPolicy = a0_2.a(arrangement.f(), centerVertically, composer, 48)
            composer.e(-1323940314)
            val rowKeyHash = i_2.a(composer, 0)
            val rowLocals = composer.H()
            val rowFactory = nodeCompanion.a()
            val rowMaterializer = androidx.compose.ui.layout.v_2.c(rowModifier)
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
            u3_2.c(rowUpdater, rowPolicy, nodeCompanion.e())
            u3_2.c(rowUpdater, rowLocals, nodeCompanion.g())
            val setRowKeyHash = nodeCompanion.b()
            if (rowUpdater.o() || rowUpdater.f() != rowKeyHash) {
                rowUpdater.K(rowKeyHash)
                rowUpdater.m(rowKeyHash, setRowKeyHash)
            }
            rowMaterializer.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = y_2.a
            val title: String
            // More than one item uses the parts_orders format string filled with the count; for
            // example, 3 items gives that string formatted with 3. One item, or an empty list,
            // uses the singular part_order string. Each branch has its own group key.
            if (items.size > 1) {
                composer.e(153847534)
                title = String.format(h_2.a(R.string.parts_orders, composer, 0), items.size)
                composer.P()
            } else {
                composer.e(153847683)
                title = h_2.a(R.string.part_order, composer, 0)
                composer.P()
            }
            val titleColor = s2.b_2.a(R.color.mc_scale_black, composer, 0)
            val fontWeight = b0_2.e.a()
            val textAlign = j_2.b.f()
            val fontSize = w_2.d(f_2.a(R.dimen.font_size_14, composer, 0))
            val lineHeight = w_2.d(f_2.a(R.dimen.size_16, composer, 0))
            // The title text is emitted before the icon, so it comes first in the row. Font size
            // and line height are dimension resources converted by w_2.d.
            g8.i_2.r(
                x_2.c(rowScope, companion, 1.0f, false, 2, null),
                title,
                fontWeight,
                0,
                fontSize,
                j_2.h(textAlign),
                titleColor,
                lineHeight,
                null,
                0,
                0,
                null,
                null,
                composer,
                384,
                0,
                7944,
            )
            // Arrow icon shown without a ripple
            u_2.a(
                m_2.d().c(n8.a_2.b),
                c_2.b(
                    composer,
                    353171763,
                    true,
                    ExpandedArrowIconContent(
                        expanded = expanded,
                    ),
                ) as Function2<k_2, Int, Unit>,
                composer,
                56,
            )
            // These calls close the row in reverse of how it was opened: P for 2058660585, Q
            // pairing with composer.t(), then P for -1323940314 and P for 693286680.
            composer.P()
            composer.Q()
            composer.P()
            composer.P()

            // One card per parts order, followed by one card per order item
            composer.e(-394568436)
            // This group is opened whether or not the cards are shown. Only its contents depend on
            // the expanded check.
            if (CaseHistoryActivity.isPartsOrderCardExpanded(expanded)) {
                // The cards follow the order of items. Each card is preceded by a v0.a0_2.a call
                // sized from R.dimen.padding_10.
                items.forEach { partsOrder ->
                    v0.a0_2.a(c0_2.i(Modifier.a_5, f_2.a(R.dimen.padding_10, composer, 0)), composer, 0)
                    val elevation = f_2.a(R.dimen.margin_0, composer, 0)
                    val cardModifier = c0_2.z(Modifier.a_5, null, false, 3, null)
                    val border =
                        r0.j_2.a(
                            j3.h_2.n(1f),
                            s2.b_2.a(R.color.dropdown_background, composer, 0),
                        )
                    // Every card gets a border built from 1f and the dropdown_background colour,
                    // an outer shape from 5f, a white colour, a shape from R.dimen.size_5 and
                    // elevation R.dimen.margin_0. The item cards below repeat the same values.
                    e1.m_2.a(
                        r0.g_2.e(cardModifier, border, b1.h_2.d(j3.h_2.n(5f))),
                        b1.h_2.d(f_2.a(R.dimen.size_5, composer, 0)),
                        s2.b_2.a(R.color.white, composer, 0),
                        0L,
                        null,
                        elevation,
                        c_2.b(
                            composer,
                            -1216774849,
                            true,
                            PartsOrderDetailsContent(
                                item = partsOrder,
                                activity = activity,
                            ),
                        ) as Function2<k_2, Int, Unit>,
                        composer,
                        1572864,
                        24,
                    )
                    // A null or empty orderItems adds no extra cards. For example, two orders with
                    // 3 and 0 entries draw 2 order cards plus 3 item cards, which is 5 cards in
                    // all.
                    partsOrder?.orderItems?.forEach { orderItems ->
                        v0.a0_2.a(c0_2.i(Modifier.a_5, f_2.a(R.dimen.padding_10, composer, 0)), composer, 0)
                        val itemElevation = f_2.a(R.dimen.margin_0, composer, 0)
                        e1.m_2.a(
                            r0.g_2.e(
                                c0_2.z(Modifier.a_5, null, false, 3, null),
                                r0.j_2.a(
                                    j3.h_2.n(1f),
                                    s2.b_2.a(R.color.dropdown_background, composer, 0),
                                ),
                                b1.h_2.d(j3.h_2.n(5f)),
                            ),
                            b1.h_2.d(f_2.a(R.dimen.size_5, composer, 0)),
                            s2.b_2.a(R.color.white, composer, 0),
                            0L,
                            null,
                            itemElevation,
                            c_2.b(
                                composer,
                                -761191493,
                                true,
                                PartsOrderItemsContent(
                                    orderItemsPartsOrder = orderItems,
                                    activity = activity,
                                ),
                            ) as Function2<k_2, Int, Unit>,
                            composer,
                            1572864,
                            24,
                        )
                    }
                }
            }
            // The closing sequence ends the expand group, then the column content group, then
            // pairs Q with the column's t(), and closes -1323940314 and -483455358.
            composer.P()
            composer.P()
            composer.Q()
            composer.P()
            composer.P()

            // n_2.T runs only under the same n_2.I() check as the opening n_2.U, which keeps the
            // two calls paired.
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
