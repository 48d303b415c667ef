/*
 * Declares an empty lifecycle ViewModel for the category component that keeps no state.
 */
package com.sydenex.android.cep.myCoke.view.components.category

import androidx.lifecycle.ViewModel

class CategoryViewModel : ViewModel()
