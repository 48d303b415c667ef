/*
 * Renders the summary column of an expanded parts-order card from one nullable PartsOrderItem. The
 * owning CaseHistoryActivity formats the dates and picks the status color. invoke builds a white,
 * padded modifier and a column measure policy, emits the layout node, and then adds up to four
 * label/value rows in fixed order: order number, creation date, expected delivery and status. A
 * null item, or any null or empty field, drops the matching row, so the column can end up with no
 * rows at all.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.PartsOrderItem
import fc.a_2
import hn.n_2
import hn.o_2
import k1.e_2
import k1.i_2
import k1.k_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import s2.f_2
import s2.h_2

internal class PartsOrderDetailsContent(
    private val item: PartsOrderItem?,
    private val activity: CaseHistoryActivity
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // This is the same gate as the arrow content: only a masked value of 2 together with a
        // true u() skips the rows, and any other change mask rebuilds the column.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -1216774849,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.ExpandedPartsOrderCardTitle.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CaseHistoryActivity.kt:726)"
                )
            }
            // The modifier wraps from the inside out: c0_2.h on Modifier.a_5, then c_2.b with the
            // white color resolved through the composer, then v_2.i with the padding_8 dimension.
            val modifier = v_2.i(
                c_2.b(
                    c0_2.h(
                        Modifier.a_5,
                        0.0F,
                        1,
                        null
                    ),
                    s2.b_2.a(R.color.white, composer, 0),
                    null,
                    2,
                    null
                ),
                f_2.a(R.dimen.padding_8, composer, 0)
            )
            composer.e(-483455358)
            val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.k_2.a(d_2.a.g(), x1.b_2.a.j(), composer, 0)
            composer.e(-1323940314)
            // Emit the column's layout node
            val currentCompositeKeyHash: Int = i_2.a(composer, 0)
            val compositionLocalMap: k1.v_2 = composer.H()
            val modifierMaterialized: g_2.a_2 = g_2.a_5
            val emit: Function0<g_2> = modifierMaterialized.a()
            val block: o_2<q2_2<g_2>, k_2, Int, Unit> = androidx.compose.ui.layout.v_2.c(modifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(emit)
            } else {
                composer.J()
            }
            val constructorEffect: k_2 = u3_2.a(composer)
            u3_2.c(constructorEffect, measurePolicy, modifierMaterialized.e())
            u3_2.c(constructorEffect, compositionLocalMap, modifierMaterialized.g())
            val setCompositeKey: n_2<g_2, Int, Unit> = modifierMaterialized.b()
            // The composite key hash is written only when o() is true or the stored f() differs
            // from the hash read before emission, so an unchanged hash skips K and m.
            if (constructorEffect.o() || constructorEffect.f() !=
                currentCompositeKeyHash
            ) {
                constructorEffect.K(currentCompositeKeyHash)
                constructorEffect.m(currentCompositeKeyHash, setCompositeKey)
            }
            block.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val verticalScope = v0.f_2.a
            // Each row is shown only when its value is present
            composer.e(-196339089)
            // ?.let yields null for a null item or field and false for an empty string. Both fail
            // == true, so an orderNumber of "" or null drops the row.
            if (item?.orderNumber?.let { it.length > 0 } == true) {
                a_2.d(
                    h_2.a(
                        R.string.part_order,
                        composer,
                        0
                    ),
                    item.orderNumber,
                    composer, 0
                )
            }
            composer.P()
            composer.e(-196338728)
            if (item?.createdDate?.let { it.length > 0 } == true) {
                // createdDate is shown through formatCreatedDate, a different activity method from
                // the formatDate used by the expected delivery row.
                a_2.c(
                    h_2.a(
                        R.string.Creation_Date,
                        composer,
                        0
                    ),
                    activity.formatCreatedDate(
                        item.createdDate
                    ),
                    false,
                    composer,
                    0,
                    4
                )
            }
            composer.P()
            composer.e(-196338338)
            if (item?.expectedDeliveryDate?.let { it.length > 0 } == true) {
                a_2.a(
                    h_2.a(
                        R.string.expected_delivery,
                        composer,
                        0
                    ),
                    activity.formatDate(item.expectedDeliveryDate),
                    composer,
                    0
                )
            }
            composer.P()
            composer.e(255373151)
            if (item?.status?.let { it.length > 0 } == true) {
                // Status is the only row here whose color comes from the data:
                // activity.statusColor receives the same status string that is displayed.
                a_2.b(
                    h_2.a(
                        R.string.status,
                        composer,
                        0
                    ),
                    item.status,
                    activity.statusColor(
                        item.status
                    ),
                    true,
                    composer, 3072
                )
            }
            // The method has seven e calls and seven P calls in total. This closing run of P, P,
            // Q, P, P follows every row, so adding a row means giving it its own e/P pair rather
            // than editing this run.
            composer.P()
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
    }
}
