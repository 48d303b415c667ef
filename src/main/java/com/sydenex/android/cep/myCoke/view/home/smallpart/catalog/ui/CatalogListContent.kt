/*
 * Fills sendState with the catalog screen's entries in a fixed order: an optional search header,
 * an optional catalog header, then either an empty state or one row per SmallPartUiState followed
 * by a loading footer. Each entry is wrapped in a c_2.c lambda with its own fixed key. The
 * activity, flags, scroll callback and coroutineScope are handed unchanged to every
 * CatalogItemRow.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

import hn.n_2

import k1.k1_2
import k1.p3_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import s1.c_2

import w0.y_2

internal class CatalogListContent(
    private val state: p3_2<String?>,
    private val savedSmallPartItem: List<SmallPartUiState>,
    private val smallPartActivity: SmallPartActivity,
    private val onAllSelected: Function1<Boolean, Unit>,
    private val isSearchActive: k1_2<Boolean>,
    private val parentToolbarHeight: Int,
    private val parentScroll: n_2<String, Int, Unit>,
    private val isScrollForward: k1_2<Boolean>,
    private val coroutineScope: y_2
) : Lambda<Unit>(1), Function1<w0.v_2, Unit> {

    override fun invoke(sendState: w0.v_2) {
        // A null or empty query skips the search header.
        if (!state.value.isNullOrEmpty()) {
            sendState.a(
                content = c_2.c(-407797908, true) { _, _ ->
                    SearchHeader(smallPartActivity, state)
                }
            )
        }

        if (savedSmallPartItem.isNotEmpty()) {
            sendState.a(
                content = c_2.c(-1786831389, true) { _, _ ->
                    CatalogHeader(savedSmallPartItem)
                }
            )
        }

        // For example, the query "ab" with no items gives SearchHeader then EmptyState and no
        // footer, while no query with three items gives CatalogHeader, three rows, then
        // LoadingFooter.
        if (savedSmallPartItem.isEmpty()) {
            sendState.a(
                content = c_2.c(
                    160899044,
                    true
                ) { _, _ ->
                    EmptyState(smallPartActivity)
                }
            )
        } else {

            // sendState.c gets the item count, null and the type from catalogItemContentType; each
            // row lambda uses its second parameter as the index into savedSmallPartItem.
            sendState.c(
                savedSmallPartItem.size,
                null,
                catalogItemContentType(savedSmallPartItem),
                itemContent = c_2.c(
                    -1091073711,
                    true
                ) { _, index ->
                    CatalogItemRow(
                        savedSmallPartItem,
                        index,
                        smallPartActivity,
                        onAllSelected,
                        isSearchActive,
                        parentToolbarHeight,
                        parentScroll,
                        isScrollForward,
                        coroutineScope
                    )
                }
            )
            sendState.a(
                content = c_2.c(-1580219155, true) { _, _ ->
                    LoadingFooter(isSearchActive)
                }
            )
        }
    }
}
