/*
 * Per-index content callback for the small-part list. For an index, it reads items[index], keys
 * the emission by that item's productCode, and reuses or creates a SmallPartCheckedChangeHandler.
 * It then calls activity.SmallPartCard with the state, handler, itemContent, index, selectedState
 * and listState. The changed word it passes mixes this call's scope and index bits with bits taken
 * from changedBits.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import k1.k1_2
import k1.k_2
import k1.n_2
import kotlin.jvm.internal.Lambda
import w0.b_2
import w0.y_2

class SmallPartItemContent(
    private val items: List<SmallPartUiState>,
    private val activity: SmallPartActivity,
    private val onCheckedChange: (Boolean) -> Unit,
    private val checkedState: k1_2<Boolean>,
    private val changedBits: Int,
    private val itemContent: Function2<*, *, *>,
    private val selectedState: k1_2<String?>,
    private val listState: y_2
) : Lambda<Unit>(4), (b_2, Int, k_2, Int) -> Unit {

    override fun invoke(scope: b_2, index: Int, composer: k_2, changed: Int) {
        // Merge the change flags of the scope and index parameters
        var dirty = changed
        // Mask 0xe holds the scope bits; when they are unset, composer.S(scope) picks 4 or 2. Mask
        // 0x70 does the same for index, with 32 or 16.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.S(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.j(index)) 32 else 16)
        }
        // 0x2db covers the scope, index and a higher bit group. The body is bypassed only when
        // they equal 146 (2 + 16 + 128) and composer.u() is true.
        if ((dirty and 0x2db) != 146 || !composer.u()) {
            if (n_2.I()) {
                n_2.U(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                )
            }
            // An index outside items throws here, so callers must pass indexes below items.size.
            val state = items[index]
            val itemChanged = (dirty and 0x70) or (dirty and 0xe)
            // The productCode key opened by composer.s is closed by composer.N() after
            // SmallPartCard, so the card is tied to the product rather than to its position.
            composer.s(703689289, state.productCode)
            composer.e(511388516)
            // The cached handler is rebuilt when composer.S flags either onCheckedChange or
            // checkedState, or when composer.f() equals k_2.a.a(); the new one is stored with
            // composer.K.
            val invalid = composer.S(onCheckedChange) or composer.S(checkedState)
            var handler = composer.f()
            if (invalid || handler == k_2.a.a()) {
                handler = SmallPartCheckedChangeHandler(onCheckedChange, checkedState)
                composer.K(handler)
            }
            composer.P()
            // Example: with itemChanged = 18 and changedBits = 0, (18 shl 6) and 0x1c00 gives 1152
            // and 0x1c00 = 1024, and OR with 0x200008 gives 0x200408.
            @Suppress("UNCHECKED_CAST")
            activity.SmallPartCard(
                state,
                handler as (Boolean) -> Unit,
                itemContent,
                index,
                selectedState,
                listState,
                composer,
                ((itemChanged shl 6) and 0x1c00) or (0x200008 or ((changedBits shr 3) and 0x380)) or (0xe000 and (changedBits shl 6))
            )
            composer.N()
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
