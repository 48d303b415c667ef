/*
 * Builds nested composable content that shows one image loaded by SmallPartActivity. The outer
 * invoke passes q2_2.a a modifier chain, values derived from the size_24 and size_16 dimension
 * resources, and an inner lambda keyed -704681457. That inner lambda builds a box layout node step
 * by step. It makes the box clickable with a handler that calls onNavigateToEquipmentFromParent
 * with false, and puts in it a view factory that creates an ImageView and passes it to
 * loadImageInto. Both levels run the same guard on their changed flags and bracket their work with
 * paired trace calls.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import android.content.Context
import android.widget.ImageView

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.g_2

import b1.h_2

import com.sydenex.android.cep.R

import e1.q2_2

import hn.n_2

import k1.e_2
import k1.i_2
import k1.k_2
import k1.u3_2

import kotlin.jvm.internal.Lambda

import s1.c_2

import s2.f_2

internal class BuildImageContent(
    private val onNavigateToEquipmentFromParent: (Boolean) -> Unit,
    private val savedActiveIndexInParent: Int,
    private val publicImgBinInParent: String,
    private val activity: SmallPartActivity
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(p1: k_2, p2: Int) {
        // The body runs unless (p2 and 11) equals 2 and p1.u() is true. For example, p2 = 2 gives
        // 2, so p1.u() decides, while p2 = 0 gives 0 and the body always runs; otherwise p1.E() is
        // called.
        if (p2 and 11 != 2 || !p1.u()) {

            // U opens a trace with this lambda's key only when I() is true, and the matching T()
            // at the end sits under the same check.
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -1592170805,
                    p2,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.BuildImage.<anonymous> (SmallPartActivity.kt:1288)"
                )
            }
            // The first argument is built inside out: c0_2.h on Modifier.a_5, then c0_2.x, then
            // v_2.m with size_24 as its second and fourth float; every dimension is resolved
            // afresh through f_2.a.
            q2_2.a(
                androidx.compose.foundation.layout.v_2.m(
                    c0_2.x(
                        c0_2.h(
                            Modifier.a_5,
                            0.0f,
                            1,
                            null
                        ),
                        null,
                        false,
                        3,
                        null
                    ),
                    f_2.a(
                        R.dimen.size_24,
                        p1,
                        0
                    ),
                    0.0f,
                    f_2.a(
                        R.dimen.size_24,
                        p1,
                        0
                    ),
                    0.0f,
                    10,
                    null
                ),
                h_2.d(
                    f_2.a(
                        R.dimen.size_16,
                        p1,
                        0
                    )
                ),
                c2.c0_2.b.g(),
                0L,
                null,
                0.0f,
                c_2.b(
                    p1,
                    -704681457,
                    true
                ) { composer: k_2, changed: Int ->
                    if (changed and 11 != 2 || !composer.u()) {

                        // Uses the same key as the one given to c_2.b above.
                        if (k1.n_2.I()) {
                            k1.n_2.U(
                                -704681457,
                                changed,
                                -1,
                                "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.BuildImage.<anonymous>.<anonymous> (SmallPartActivity.kt:1299)"
                            )
                        }
                        val alignment = x1.b_2.a.e()
                        val companion = Modifier.a_5
                        // The same local is checked by composer.S and captured by the new handler,
                        // so both refer to one callback instance.
                        val onClick = onNavigateToEquipmentFromParent

                        // Remembered click handler, recreated only when the callback changes
                        composer.e(1157296644)
                        val clickChanged = composer.S(onClick)
                        var clickHandler = composer.f()
                        if (clickChanged || clickHandler === k_2.a.a()) {
                            // Clicks always pass false to the parent callback, never true.
                            clickHandler = { onClick.invoke(false) }
                            composer.K(clickHandler)
                        }
                        composer.P()
                        @Suppress("UNCHECKED_CAST")
                        val modifier = ClickableKt.c(companion, false, null, null, clickHandler as () -> Unit, 7, null)

                        // Box layout node holding the image view
                        composer.e(733328855)
                        val measurePolicy: MeasurePolicy =
                            androidx.compose.foundation.layout.h_2.g(alignment, false, composer, 6)
                        composer.e(-1323940314)
                        val compositeKeyHash = i_2.a(composer, 0)
                        val localMap = composer.H()
                        val nodeFactory = g_2.a_5
                        val constructor = nodeFactory.a()
                        val materializer = androidx.compose.ui.layout.v_2.c(modifier)
                        // If composer.y() is not an e_2, i_2.c() runs before the node is started.
                        if (composer.y() !is e_2<*>) {
                            i_2.c()
                        }
                        composer.t()
                        // When composer.o() is true a node is created from nodeFactory's
                        // constructor; otherwise composer.J() is called instead.
                        if (composer.o()) {
                            composer.B(constructor)
                        } else {
                            composer.J()
                        }
                        val updater = u3_2.a(composer)
                        u3_2.c(updater, measurePolicy, nodeFactory.e())
                        u3_2.c(updater, localMap, nodeFactory.g())
                        val setCompositeKeyHash = nodeFactory.b()
                        // The hash is rewritten only when updater.o() is true or the stored value
                        // differs. For example, stored 9 against current 9 skips K and m, while
                        // stored 5 against 9 runs both.
                        if (updater.o() || updater.f() != compositeKeyHash) {
                            updater.K(compositeKeyHash)
                            updater.m(compositeKeyHash, setCompositeKeyHash)
                        }
                        materializer.f(k1.q2_2.a(k1.q2_2.b(composer)), composer, 0)
                        composer.e(2058660585)
                        val boxScope = j_2.a

                        // g8.i_2.t gets a modifier from c0_2.i with size_296 and then c0_2.h, plus
                        // the factory that receives a Context and must return the view.
                        g8.i_2.t(
                            c0_2.h(
                                c0_2.i(
                                    companion,
                                    f_2.a(
                                        R.dimen.size_296,
                                        composer,
                                        0
                                    )
                                ),
                                0.0f,
                                1,
                                null
                            ),
                            { ctx: Context ->
                                val imageView = ImageView(ctx)
                                // The ic_bottle drawable is resolved from the same ctx and passed
                                // along with publicImgBinInParent; the ImageView is returned after
                                // this call.
                                activity.loadImageInto(
                                    imageView,
                                    publicImgBinInParent,
                                    i.a_2.b(
                                        ctx,
                                        R.drawable.ic_bottle
                                    )
                                )
                                imageView
                            },
                            composer,
                            0,
                            0
                        )
                        // These four calls mirror in reverse the e(2058660585), t(),
                        // e(-1323940314) and e(733328855) calls above, so adding or removing one
                        // of those requires the matching change here.
                        composer.P()
                        composer.Q()
                        composer.P()
                        composer.P()
                        if (k1.n_2.I()) {
                            k1.n_2.T()
                        }
                    } else {
                        // Taken when (changed and 11) is 2 and composer.u() is true.
                        composer.E()
                    }
                },
                p1,
                1573248,
                56
            )
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        } else {
            p1.E()
        }
    }

}
