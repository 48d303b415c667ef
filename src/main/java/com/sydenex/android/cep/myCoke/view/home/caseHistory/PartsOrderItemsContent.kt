/*
 * Renders the per-line-item column of an expanded parts-order card from one PartsOrderItems value,
 * with the owning CaseHistoryActivity formatting dates. Its modifier and node-emission steps match
 * PartsOrderDetailsContent step for step; only the rows differ. Up to six rows follow in fixed
 * order: item number, part description, quantity, actual ship date, tracking number and carrier.
 * Each row is gated on a non-empty string, and a light grey divider is drawn before every row
 * except the first.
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
import com.sydenex.android.cep.myCoke.model.uimodels.PartsOrderItems
import e1.i0_2
import fc.a_2
import hn.n_2
import k1.e_2
import k1.i_2
import k1.k_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.internal.Lambda
import qn.l_2
import s2.f_2
import s2.h_2

internal class PartsOrderItemsContent(
    private val items: PartsOrderItems,
    private val activity: CaseHistoryActivity
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // This is the same change-mask gate as the other contents: changed = 2 with u() true skips
        // every row.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -761191493,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.ExpandedPartsOrderCardTitle.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CaseHistoryActivity.kt:780)"
                )
            }
            // The modifier chain (c0_2.h, white c_2.b, padding_8 v_2.i) is identical to
            // PartsOrderDetailsContent, so both columns of an expanded card are built the same
            // way.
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
            val currentCompositeKeyHash = i_2.a(composer, 0)
            val compositionLocalMap = composer.H()
            val modifierMaterialized: g_2.a_2 = g_2.a_5
            val emit = modifierMaterialized.a()
            val block = androidx.compose.ui.layout.v_2.c(modifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(emit)
            } else {
                composer.J()
            }
            val constructorEffect = u3_2.a(composer)
            u3_2.c(constructorEffect, measurePolicy, modifierMaterialized.e())
            u3_2.c(constructorEffect, compositionLocalMap, modifierMaterialized.g())
            val setCompositeKey = modifierMaterialized.b()
            // As in the details content, the hash is re-applied only when o() holds or the stored
            // f() differs; equal hashes skip K and m.
            if (constructorEffect.o() || constructorEffect.f() !=
                currentCompositeKeyHash
            ) {
                constructorEffect.K(currentCompositeKeyHash)
                constructorEffect.m(currentCompositeKeyHash, setCompositeKey)
            }
            block.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val verticalScope = v0.f_2.a
            // Each non-empty field gets its own row, separated by a divider
            composer.e(-1525142224)
            // The fields are read with .length and no safe call, so they are non-null Strings and
            // only emptiness is tested. The first row draws no divider and appears only when
            // orderItemNumber is non-empty.
            if (items.orderItemNumber.length > 0) {
                a_2.c(
                    h_2.a(
                        R.string.case_history_parts,
                        composer,
                        0
                    ),
                    items.orderItemNumber,
                    false,
                    composer,
                    0,
                    4
                )
            }
            composer.P()
            composer.e(-1525141841)
            if (items.partDescription.length > 0) {
                // Each later row draws its own divider, colored mc_light_grey_silver and sized
                // size_1, inside its own if, so a divider exists only with a shown row. For
                // example, with description, quantity and carrier present, three dividers appear.
                i0_2.a(
                    null,
                    s2.b_2.a(R.color.mc_light_grey_silver, composer, 0),
                    f_2.a(R.dimen.size_1, composer, 0),
                    0.0F,
                    composer, 0, 9
                )
                a_2.c(
                    h_2.a(
                        R.string.parts_description,
                        composer,
                        0
                    ),
                    items.partDescription,
                    false,
                    composer,
                    0,
                    4
                )
            }
            composer.P()
            composer.e(-1525141176)
            if (items.quantity.length > 0) {
                i0_2.a(
                    null,
                    s2.b_2.a(R.color.mc_light_grey_silver, composer, 0),
                    f_2.a(R.dimen.size_1, composer, 0),
                    0.0F,
                    composer, 0, 9
                )
                // quantity is passed through l_2.O0 with "." before display, while the emptiness
                // check above tests the raw quantity, not that result.
                a_2.c(
                    h_2.a(
                        R.string.quantity,
                        composer,
                        0
                    ),
                    l_2.O0(items.quantity, ".", null, 2, null),
                    false,
                    composer,
                    0,
                    4
                )
            }
            composer.P()
            composer.e(-1525140513)
            if (items.actualShipDate.length > 0) {
                i0_2.a(
                    null,
                    s2.b_2.a(R.color.mc_light_grey_silver, composer, 0),
                    f_2.a(R.dimen.size_1, composer, 0),
                    0.0F,
                    composer, 0, 9
                )
                // actualShipDate shares activity.formatDate with the expected delivery row of
                // PartsOrderDetailsContent, so a change to that method alters both rows.
                a_2.c(
                    h_2.a(
                        R.string.actual_ship_date,
                        composer,
                        0
                    ),
                    activity.formatDate(items.actualShipDate),
                    false,
                    composer,
                    0,
                    4
                )
            }
            composer.P()
            composer.e(-1525139826)
            if (items.trackingNumber.length > 0) {
                i0_2.a(
                    null,
                    s2.b_2.a(R.color.mc_light_grey_silver, composer, 0),
                    f_2.a(R.dimen.size_1, composer, 0),
                    0.0F,
                    composer, 0, 9
                )
                // Tracking number is the only row here that passes true as the third argument,
                // with 384 and 0 where the other a_2.c rows pass 0 and 4.
                a_2.c(
                    h_2.a(
                        R.string.tracking_number,
                        composer,
                        0
                    ),
                    items.trackingNumber, true, composer, 384, 0
                )
            }
            composer.P()
            composer.e(-196332792)
            // Carrier is the last row. Like the others it is skipped without a placeholder when
            // empty, and the column then ends with whichever row came before.
            if (items.carrier.length > 0) {
                i0_2.a(
                    null,
                    s2.b_2.a(R.color.mc_light_grey_silver, composer, 0),
                    f_2.a(R.dimen.size_1, composer, 0),
                    0.0F,
                    composer, 0, 9
                )
                a_2.c(
                    h_2.a(
                        R.string.Carrier,
                        composer,
                        0
                    ),
                    items.carrier,
                    false,
                    composer,
                    0,
                    4
                )
            }
            // These closing P, P, Q, P, P calls match PartsOrderDetailsContent and follow the
            // final row. Each row keeps its own e/P pair, so a new row goes inside that pattern
            // rather than touching this run.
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
