/*
 * Adapts a swipe-to-remove callback to the fragment: when called with an outlet and a triple of
 * context, swipe state and coroutine scope, it opens the fragment's confirmation modal for that
 * outlet.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel
import kotlinx.coroutines.CoroutineScope

class FreestyleOutletRemoveHandler(
    private val fragment: OutletsFragment
) : (
    OutletUIModel,
    @JvmSuppressWildcards Triple<Context, AnchoredDraggableState<Int>, CoroutineScope>
) -> Unit {

    fun onRemoveRequested(
        item: OutletUIModel,
        helpers: Triple<Context, AnchoredDraggableState<Int>, CoroutineScope>
    ) {
        // Inside this with block, first, second and third are the triple's context, anchored-drag
        // state and scope, and they are passed on unchanged.
        with(helpers) {
            fragment.showRemoveFreestyleOutletConfirmationModal(
                item = item,
                context = first,
                swipeState = second,
                coroutineScope = third
            )
        }
    }

    override fun invoke(
        item: OutletUIModel,
        helpers: Triple<Context, AnchoredDraggableState<Int>, CoroutineScope>
    ) = onRemoveRequested(item, helpers)

}
