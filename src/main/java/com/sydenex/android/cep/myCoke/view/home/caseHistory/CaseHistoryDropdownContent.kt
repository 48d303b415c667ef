/*
 * Builds content for the three-argument f. It reads the activity view model's viewState and
 * creates an outer layout node whose modifier combines fillMaxSize with the dropdown_background
 * color. Inside it sits a second node with a size_2 top padding, which calls
 * CaseHistoryActivity.renderForm with the current state, formState, onExpandedChange and flags
 * derived from stateBits. The inner node repeats the outer node's setup steps with its own measure
 * policy, key hash and local map. viewState.value must be a CaseHistoryViewState.Content when this
 * runs, because it is cast without a check.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import forms.CaseFormState
import hn.o_2
import k1.e_2
import k1.i_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.internal.Lambda
import v0.f_2
import v0.s_2

internal class CaseHistoryDropdownContent(
    private val activity: CaseHistoryActivity,
    private val formState: CaseFormState,
    private val onExpandedChange: (Boolean) -> Unit,
    private val stateBits: Int
) : Lambda<Unit>(3), o_2<s_2, k_2, Int, Unit> {
    override fun f(it: s_2, composer: k_2, changed: Int) {
        // Unlike the two-argument classes, this test masks with 0x51 and compares to 0x10: changed
        // = 0x10 with composer.u() true only calls E(), while changed = 0x11 masks to 0x11 and
        // renders.
        if (changed and 0x00000051 == 0x00000010 && composer.u()) {
            composer.E()
            return
        }
        if (n_2.I()) {
            n_2.U(
                1625356450,
                changed,
                -1,
                "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.CreateContentActivity.<anonymous>.<anonymous> (CaseHistoryActivity.kt:324)"
            )
        }
        // The view model comes from CaseHistoryActivity.getViewModel and its viewState() is passed
        // to t1.b_2.b; the cast further down reads this result's value.
        val viewState = t1.b_2.b(CaseHistoryActivity.getViewModel(activity).viewState(), composer, 8)
        val modifierCompanion = Modifier.a_5
        val fillMaxSize = c0_2.d(c0_2.h(modifierCompanion, 0f, 1, null), 0f, 1, null)
        val dropdownBackground = s2.b_2.a(
            R.color.dropdown_background,
            composer,
            0
        )
        // background, not fillMaxSize, is the modifier given to the outer node, so the color
        // belongs to the outer node around the padded inner one.
        val background = c_2.b(
            fillMaxSize,
            dropdownBackground,
            null,
            2,
            null
        )
        val onExpandedChangeFormHeader = onExpandedChange
        composer.e(-483455358)
        val arrangement = d_2.a
        val verticalArrangement = arrangement.g()
        val alignmentCompanion = x1.b_2.a
        val measurePolicy = androidx.compose.foundation.layout.k_2.a(verticalArrangement, alignmentCompanion.j(), composer, 0)
        composer.e(-1323940314)
        val compositeKeyHash = i_2.a(composer, 0)
        val localMap = composer.H()
        val nodeCompanion = g_2.a_5
        val nodeFactory = nodeCompanion.a()
        val content = androidx.compose.ui.layout.v_2.c(background)
        val applier = composer.y()
        if (!(applier is e_2)) {
            i_2.c()
        }
        composer.t()
        if (composer.o()) {
            composer.B(nodeFactory)
        } else {
            composer.J()
        }
        val updater = u3_2.a(composer)
        u3_2.c(updater, measurePolicy, nodeCompanion.e())
        u3_2.c(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        if (updater.o() || updater.f() != compositeKeyHash) {
            updater.K(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        content.f(q2_2.a(q2_2.b(composer)), composer, 0)
        composer.e(2058660585)
        val columnScope = f_2.a
        val topPadding = s2.f_2.a(
            R.dimen.size_2,
            composer,
            0
        )
        // Only the top value is non-zero here; c0_2.h then extends this padded modifier, and the
        // result becomes the inner node's modifier.
        val padding = androidx.compose.foundation.layout.v_2.m(
            modifierCompanion,
            0f,
            topPadding,
            0f,
            0f,
            13,
            null
        )
        val fillWidth = c0_2.h(padding, 0f, 1, null)
        composer.e(-483455358)
        val innerMeasurePolicy = androidx.compose.foundation.layout.k_2.a(arrangement.g(), alignmentCompanion.j(), composer, 0)
        composer.e(-1323940314)
        val innerKeyHash = i_2.a(composer, 0)
        val innerLocalMap = composer.H()
        val innerNodeFactory = nodeCompanion.a()
        val innerContent = androidx.compose.ui.layout.v_2.c(fillWidth)
        val innerApplier = composer.y()
        if (!(innerApplier is e_2)) {
            i_2.c()
        }
        composer.t()
        if (composer.o()) {
            composer.B(innerNodeFactory)
        } else {
            composer.J()
        }
        val innerUpdater = u3_2.a(composer)
        u3_2.c(innerUpdater, innerMeasurePolicy, nodeCompanion.e())
        u3_2.c(innerUpdater, innerLocalMap, nodeCompanion.g())
        val innerSetKeyHash = nodeCompanion.b()
        if (innerUpdater.o() || innerUpdater.f() != innerKeyHash) {
            innerUpdater.K(innerKeyHash)
            innerUpdater.m(innerKeyHash, innerSetKeyHash)
        }
        innerContent.f(q2_2.a(q2_2.b(composer)), composer, 0)
        composer.e(2058660585)
        // The as cast throws when value is any other state, so this content must only be shown
        // while the state is Content.
        val value = viewState.value as CaseHistoryViewState.Content
        // Flags example: stateBits = 0x7F gives 0x3F8 after shl 3, then 0x70 and 0x380 after the
        // masks, so 0x13F0 is passed; only stateBits bits 1 to 6 survive, and 0x1000 is always
        // set.
        CaseHistoryActivity.renderForm(activity, value, formState, onExpandedChangeFormHeader, composer, stateBits shl 3 and 0x0000070 or 0x00001000 or (stateBits shl 3 and 0x00000380))
        // The closing calls form two identical runs of P, Q, P, P, mirroring the two identical
        // setup sequences above; adding or removing a node changes both.
        composer.P()
        composer.Q()
        composer.P()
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
