/*
 * Holds the filter group that FilterDetailsActivity displays and edits; it stays null until the
 * activity reads it from its intent.
 */
package com.sydenex.android.cep.myCoke.view.home.filterDetails

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.sydenex.android.cep.myCoke.model.FilterGroupModel

@StabilityInferred(parameters = 0)
class FilterDetailsViewModel(
    application: Application
) : AndroidViewModel(application) {
    var filterGroup: FilterGroupModel? = null
}
