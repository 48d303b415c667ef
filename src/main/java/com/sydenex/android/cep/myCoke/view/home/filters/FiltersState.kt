package com.sydenex.android.cep.myCoke.view.home.filters

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Product

/**
 * Sealed class representing the state of the filters.
 *
 * The [FiltersState] class is a sealed class that contains a collection
 * of possible states for filter-related information within the application.
 * Each state provides a distinct representation of the filter status.
 *
 * Each specific state is implemented as a subclass, allowing for type-safe
 * handling of various filter scenarios.
 */
sealed class FiltersState {
    /**
     * Initial state. It stays in place when no filter groups were passed in.
     */
    object Loading: FiltersState()

    class Error (
        val exception: FCException
    ): FiltersState()

    /**
     * filters is a mutable ArrayList because the view model clears and replaces groups in it in
     * place.
     */
    class Ready(
        val products: List<Product>,
        val filters: ArrayList<FilterGroupModel>,
        val selectedFiltersCount: Int
    ) : FiltersState()
}
