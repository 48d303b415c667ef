/*
 * Lays out the body of the issue-resolved alert as a column. From top to bottom it holds a row
 * with an icon button, the title, the knowledge details text, and the issue-resolved and
 * explore-more buttons, with gaps between them. The onClick received from CustomAlertContent is
 * read twice: once kept inside a DismissClickAction for the icon button, and once passed to
 * ExploreMoreButton. The activity goes only to IssueResolvedButton. The column and the row are
 * built by hand against the composer, each opening a run of composer.e and composer.t calls that
 * is closed in reverse order before the body returns.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import a3.b0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import e1.g1_2
import g3.j_2
import hn.n_2
import i1.l_2
import i1.m_2
import j3.w_2
import k1.a2_2
import k1.e_2
import k1.i_2
import k1.k_2
import k1.q2_2
import k1.u3_2
import k1.u_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import s1.c_2
import s2.f_2
import s2.h_2
import shared.SharedComposables
import theme.NoRippleTheme
import v0.y_2
import vm.v_2
import widgets.CommonWidgets
import x1.b_2

internal class IssueResolvedContent(
    private val onClick: Function0<v_2>,
    private val bits: Int,
    private val activity: PlannedRequestActivity
) : Lambda<v_2>(2), n_2<k_2, Int, v_2> {
    override fun invoke(composer: k_2, changed: Int): v_2 {
        // The whole layout is skipped when changed masked with 0xb equals 2 and composer.u() is
        // true. For changed = 2 the mask gives 2. For changed = 4 it gives 0, so the layout is
        // built.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -569768242, changed, -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.CustomAlertIssuesResolve.<anonymous>.<anonymous> (PlannedRequestActivity.kt:492)"
                )
            }
            val modifierCompanion = Modifier.a_5
            val fullWidth = c0_2.h(modifierCompanion, 0.0F, 1, null)
            val startPadding = f_2.a(R.dimen.size_16, composer, 0)
            val endPadding = f_2.a(R.dimen.size_16, composer, 0)
            // The four dimension values go in the order size_16, size_4, size_16, size_18. The
            // first and third are the ones named startPadding and endPadding.
            val columnModifier = androidx.compose.foundation.layout.v_2.l(
                fullWidth, startPadding,
                f_2.a(R.dimen.size_4, composer, 0), endPadding,
                f_2.a(R.dimen.size_18, composer, 0)
            )
            val alignment = b_2.a
            val horizontalAlignment = alignment.f()
            val arrangement = d_2.a
            val verticalArrangement = arrangement.b()
            // dismiss is read twice below, by the kept DismissClickAction and by
            // ExploreMoreButton. changedBits and owner are each read once.
            val dismiss = onClick
            val changedBits = bits
            val owner = activity

            // Column layout node
            composer.e(-483455358)
            // The row block below repeats this same sequence of e, t, B or J and updater writes
            // with its own values. Each block is closed in reverse near its end.
            val columnPolicy = androidx.compose.foundation.layout.k_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            composer.e(-1323940314)
            val columnKeyHash = i_2.a(composer, 0)
            val columnLocals = composer.H()
            val nodeCompanion = g_2.a_5
            val columnFactory = nodeCompanion.a()
            val columnContent = androidx.compose.ui.layout.v_2.c(columnModifier)
            if (composer.y() !is e_2<*>) {
                i_2.c()
            }
            composer.t()
            // composer.o() decides between passing columnFactory to B and calling J. Either way
            // the updater writes that follow run.
            if (composer.o()) {
                composer.B(columnFactory)
            } else {
                composer.J()
            }
            val columnUpdater = u3_2.a(composer)
            // columnPolicy and columnLocals are written through u3_2.c on every pass through this
            // body, using nodeCompanion.e() and nodeCompanion.g().
            u3_2.c(columnUpdater, columnPolicy, nodeCompanion.e())
            u3_2.c(columnUpdater, columnLocals, nodeCompanion.g())
            val setColumnKeyHash = nodeCompanion.b()
            // columnKeyHash is written with K and m only when columnUpdater.o() is true or the
            // stored f() value differs. For example, a stored 42 against a new 42 writes nothing,
            // while a stored 17 against a new 42 writes it.
            if (columnUpdater.o() || columnUpdater.f() != columnKeyHash) {
                columnUpdater.K(columnKeyHash)
                columnUpdater.m(columnKeyHash, setColumnKeyHash)
            }
            columnContent.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val columnScope = v0.f_2.a

            // Row layout node holding the icon button
            val rowModifier = androidx.compose.foundation.layout.v_2.m(
                c0_2.x(c0_2.h(modifierCompanion, 0.0F, 1, null), null, false, 3, null),
                0.0F, f_2.a(R.dimen.size_2, composer, 0), 0.0F,
                f_2.a(R.dimen.size_4, composer, 0), 5, null
            )
            val horizontalArrangement = arrangement.c()
            composer.e(693286680)
            // The row's policy takes arrangement.c() and alignment.k(), whereas the column used
            // b() and f().
            val rowPolicy = a0_2.a(horizontalArrangement, alignment.k(), composer, 6)
            composer.e(-1323940314)
            val rowKeyHash = i_2.a(composer, 0)
            val rowLocals = composer.H()
            val rowFactory = nodeCompanion.a()
            val rowContent = androidx.compose.ui.layout.v_2.c(rowModifier)
            if (composer.y() !is e_2<*>) {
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
            // This is the same conditional write as for the column key, using rowKeyHash.
            if (rowUpdater.o() || rowUpdater.f() != rowKeyHash) {
                rowUpdater.K(rowKeyHash)
                rowUpdater.m(rowKeyHash, setRowKeyHash)
            }
            rowContent.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = y_2.a
            composer.e(1157296644)
            val dismissChanged = composer.S(dismiss)
            var dismissAction = composer.f()
            // A new DismissClickAction wraps dismiss only when composer.S(dismiss) is true or
            // composer.f() returns the k_2.a.a() object. Otherwise the earlier object from f() is
            // reused, and composer.P() then closes e(1157296644).
            if (dismissChanged || dismissAction === k_2.a.a()) {
                dismissAction = DismissClickAction(dismiss)
                composer.K(dismissAction)
            }
            composer.P()
            g1_2.a(
                dismissAction as Function0<v_2>, null, false, null,
                SharedComposables.INSTANCE.iconContent, composer, 24576, 14
            )
            // These four calls close the row in reverse: P for e(2058660585), Q for t(), P for
            // e(-1323940314) and P for e(693286680). The group around the dismiss action was
            // already closed above.
            composer.P()
            composer.Q()
            composer.P()
            composer.P()

            val titleModifier = androidx.compose.foundation.layout.v_2.m(
                modifierCompanion,
                f_2.a(R.dimen.padding_16, composer, 0), 0.0F,
                f_2.a(R.dimen.padding_16, composer, 0), 0.0F, 10, null
            )
            val title = h_2.a(R.string.issue_resolved, composer, 0)
            val titleSizePx = w_2.d(f_2.a(R.dimen.font_size_16, composer, 0))
            val textAlignCompanion = j_2.b
            val titleAlign = textAlignCompanion.d()
            val fontWeightCompanion = b0_2.e
            val titleFontWeight = fontWeightCompanion.e()
            val titleColor = s2.b_2.a(R.color.black, composer, 0)
            val titleLineHeightPx = w_2.d(f_2.a(R.dimen.size_24, composer, 0))
            // The title uses R.string.issue_resolved at font_size_16 with size_24 as
            // titleLineHeightPx and fontWeightCompanion.e(). The details text below differs in
            // using textAlignCompanion.a(), fontWeightCompanion.d() and size_18, and it passes no
            // modifier.
            CommonWidgets.customText(
                titleModifier, title, titleFontWeight, 0, titleSizePx, j_2.h(titleAlign),
                titleColor, titleLineHeightPx, null, 0, 0, null, null, composer, 384, 0, 7944
            )
            // The four v0.a0_2.a calls in this body read padding_8, size_8, padding_16 and
            // padding_24, in that order. Changing the matching resource moves one gap.
            v0.a0_2.a(
                c0_2.h(c0_2.i(modifierCompanion, f_2.a(R.dimen.padding_8, composer, 0)), 0.0F, 1, null),
                composer, 0
            )
            val details = h_2.a(R.string.knowledge_details, composer, 0)
            val detailsSizePx = w_2.d(f_2.a(R.dimen.font_size_16, composer, 0))
            val detailsAlign = textAlignCompanion.a()
            val detailsFontWeight = fontWeightCompanion.d()
            val detailsColor = s2.b_2.a(R.color.black, composer, 0)
            val detailsLineHeightPx = w_2.d(f_2.a(R.dimen.size_18, composer, 0))
            CommonWidgets.customText(
                null, details, detailsFontWeight, 0, detailsSizePx, j_2.h(detailsAlign),
                detailsColor, detailsLineHeightPx, null, 0, 0, null, null, composer, 384, 0, 7945
            )
            v0.a0_2.a(
                c0_2.h(c0_2.i(modifierCompanion, f_2.a(R.dimen.size_8, composer, 0)), 0.0F, 1, null),
                composer, 0
            )
            // Both buttons are shown without ripple
            val localRippleTheme: a2_2<l_2> = m_2.d()
            val noRippleTheme = NoRippleTheme.INSTANCE
            // 1990966360 is the integer IssueResolvedButton passes to its own k1.n_2.U. The
            // activity is the only value that button receives.
            u_2.a(
                localRippleTheme.c(noRippleTheme),
                c_2.b(composer, 1990966360, true, IssueResolvedButton(owner)),
                composer, 56
            )
            v0.a0_2.a(
                c0_2.h(c0_2.i(modifierCompanion, f_2.a(R.dimen.padding_16, composer, 0)), 0.0F, 1, null),
                composer, 0
            )
            // m_2.d() is fetched again instead of reusing localRippleTheme, with the same pairing
            // to noRippleTheme. 126134401 matches ExploreMoreButton's own k1.n_2.U call. Through
            // dismiss, that button ends up running CustomAlertContent's onClick via
            // ExploreMoreClickAction.
            u_2.a(
                m_2.d().c(noRippleTheme),
                c_2.b(composer, 126134401, true, ExploreMoreButton(dismiss, changedBits)),
                composer, 56
            )
            v0.a0_2.a(
                c0_2.h(c0_2.i(modifierCompanion, f_2.a(R.dimen.padding_24, composer, 0)), 0.0F, 1, null),
                composer, 0
            )
            // This closes the column in the same reverse order: P for e(2058660585), Q for t(), P
            // for e(-1323940314) and P for e(-483455358).
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
        return v_2.a
    }
}
