/*
 * Builds the body of the small-part screen's scaffold from the padding it is given. It passes the
 * dispenser_header colour and size_1 dimension to i0_2.a, then reads the view model's UI state. An
 * Empty state shows the empty-list view. Any other state builds an outer column that holds a white
 * inner column and, below it, the footer. The inner column shows loading content while the state
 * is Loading and SetupScreen otherwise. The dialogVisible state is shared by SetupScreen, which
 * changes it through a BooleanStateSetter, the footer check and SwitchComposable, so a change made
 * in one place decides what the others show.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.g_2

import com.sydenex.android.cep.R

import composables.SmallPartComposables

import e1.i0_2

import i1.m_2

import k1.e_2
import k1.i_2
import k1.k1_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import k1.u_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import s2.b_2
import s2.f_2

import theme.AppTheme

import v0.s_2

internal class ContentScaffoldLambda(
    private val activity: SmallPartActivity,
    private val dialogVisible: k1_2<Boolean>
) : Lambda<Unit>(3), (s_2, k_2, Int) -> Unit {
    override fun invoke(paddingValues: s_2, composer: k_2, changed: Int) {
        // When the changed bits masked with 0x51 equal 16 and composer.u() is true, the whole body
        // below is passed over and only composer.E() runs.
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.E()
        } else {
            if (n_2.I()) {
                n_2.U(-815387156, changed, -1, "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.CreateContentActivity.<anonymous>.<anonymous> (SmallPartActivity.kt:232)")
            }
            i0_2.a(
                null, b_2.a(R.color.dispenser_header, composer, 0),
                f_2.a(R.dimen.size_1, composer, 0), 0f, composer, 0, 9
            )
            // rawState is read once here and serves both the Empty check and the Loading check and
            // cast inside the column.
            val rawState = t1.b_2.b(
                SmallPartActivity.viewModelOf(activity).uiState(),
                composer, 8
            )
            // The Empty branch sets dialogVisible back to false, so an empty list never keeps a
            // dialog flag raised. This branch does not build the columns or the footer.
            if (rawState.value == CleaningTaskAdapter.Empty) {
                composer.e(1341613606)
                dialogVisible.setValue(false)
                activity.EmptyListView(composer, 8)
                composer.P()
            } else {
                composer.e(1341613717)
                val modifier = c0_2.h(Modifier.a_5, 0f, 1, null)
                composer.e(-483455358)
                // Steps from here to the composed.invoke call set up the outer column. The same
                // steps are repeated below for the inner column.
                val columnMeasurePolicy =
                    androidx.compose.foundation.layout.k_2.a(d_2.a.g(), x1.b_2.a.j(), composer, 0)
                composer.e(-1323940314)
                val density =
                    i_2.a(
                        composer,
                        0
                    )
                val layoutDirection =
                    composer.H()
                val mcompose =
                    g_2.a_5
                val factory = mcompose.a()
                val composed =
                    v_2.c(modifier)
                if (composer.y() !is e_2) {
                    i_2.c()
                }
                composer.t()
                if (composer.o()) {
                    composer.B(factory)
                } else {
                    composer.J()
                }
                val compL =
                    u3_2.a(composer)
                u3_2.c(compL, columnMeasurePolicy, mcompose.e())
                u3_2.c(compL, layoutDirection, mcompose.g())
                val compLCC = mcompose.b()
                // The value read by i_2.a is written again only when compL.o() is true or
                // compL.f() differs from it. An unchanged value is not written twice.
                if (compL.o() || compL.f() != density) {
                    compL.K(density)
                    compL.m(density, compLCC)
                }
                composed.invoke(q2_2.a(q2_2.b(composer)), composer, 0)
                composer.e(2058660585)
                // The inner column's modifier carries the white colour resource and the value 1f.
                // The footer therefore sits beneath it within the outer column.
                val modifier1 = c_2.b(
                    v0.e_2.c(v0.f_2.a, c0_2.h(
                    Modifier.a_5, 0f, 1, null
                ), 1f, false, 2, null), b_2.a(R.color.white, composer, 0),
                    null, 2, null
                )
                composer.e(-483455358)
                val columnMeasurePolicy1 =
                    androidx.compose.foundation.layout.k_2.a(d_2.a.g(), x1.b_2.a.j(), composer, 0)
                composer.e(-1323940314)
                val density1 =
                    i_2.a(
                        composer,
                        0
                    )
                val layoutDirection1 =
                    composer.H()
                val mcompose1 =
                    g_2.a_5
                val factory1 = mcompose1.a()
                val composed1 =
                    v_2.c(modifier1)
                if (composer.y() !is e_2) {
                    i_2.c()
                }
                composer.t()
                if (composer.o()) {
                    composer.B(factory1)
                } else {
                    composer.J()
                }
                val compL1 =
                    u3_2.a(composer)
                u3_2.c(compL1, columnMeasurePolicy1, mcompose1.e())
                u3_2.c(compL1, layoutDirection1, mcompose1.g())
                val compLCC1 = mcompose1.b()
                if (compL1.o() || compL1.f() != density1) {
                    compL1.K(density1)
                    compL1.m(density1, compLCC1)
                }
                composed1.invoke(q2_2.a(q2_2.b(composer)), composer, 0)
                composer.e(2058660585)
                // The Loading check comes before the cast, so only states other than Empty and
                // Loading reach the CleaningTaskAdapter cast and SetupScreen.
                if (rawState.value == CleaningTaskAdapter.Loading) {
                    composer.e(-1988871714)
                    androidx.compose.ui.window.c_2.c(null, 0, null, null, SmallPartComposables.loadingContent(), composer,
                        0x6000, 0xf)
                    composer.P()
                } else {
                    composer.e(-1988871558)
                    val taskDetail = rawState.value as CleaningTaskAdapter
                    composer.e(1157296644)
                    // A new BooleanStateSetter is created and stored only when
                    // composer.S(dialogVisible) is true or the cached value equals k_2.a.a().
                    // Otherwise SetupScreen receives the same setter instance as on the previous
                    // run.
                    val invalid = composer.S(dialogVisible)
                    var inlineLambda = composer.f()
                    if (invalid || inlineLambda == k_2.a.a()) {
                        inlineLambda = BooleanStateSetter(dialogVisible)
                        composer.K(inlineLambda)
                    }
                    composer.P()
                    // SetupScreen gets the setter as a Function1, so it can raise or clear
                    // dialogVisible. That in turn decides whether the footer below is drawn.
                    activity.SetupScreen(
                        taskDetail, inlineLambda as Function1<Boolean?, Unit?>, composer,
                        0x200
                    )
                    composer.P()
                }
                // The P, Q, P, P sequence mirrors in reverse the e, t, e, e calls that opened the
                // inner column.
                composer.P()
                composer.Q()
                composer.P()
                composer.P()
                composer.e(1341614860)
                // The footer is hidden while the dialog is visible or the content is still loading.
                val inlineLambda1 = if (!dialogVisible.value &&
                    t1.b_2.b(SmallPartActivity.viewModelOf(activity).uiState(), composer, 8).value !is CleaningTaskAdapter.Loading
                ) 1 else 0
                if (inlineLambda1 != 0) {
                    activity.GetFooterBottomsheet(composer, 8)
                }
                // The footer's own group closes first, then the outer column's opening calls are
                // matched in reverse.
                composer.P()
                composer.P()
                composer.Q()
                composer.P()
                composer.P()
                composer.P()
            }
            // This call runs after either branch, so SwitchComposable is given dialogVisible
            // whether or not the list is empty.
            u_2.a(
                m_2.d().c(AppTheme.localValue), s1.c_2.b(composer, -1198841172, true, SwitchComposable(dialogVisible)),
                composer, 56
            )
            // Pairs with the n_2.U call at the top, and is guarded by the same n_2.I() check.
            if (n_2.I()) {
                n_2.T()
            }
        }
    }
}
