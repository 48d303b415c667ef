/*
 * Empty ViewModel with no state, which CategoryActivity binds to its layout.
 */
package com.sydenex.android.cep.myCoke.view.home.category

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
class CategoryViewModel : ViewModel()
