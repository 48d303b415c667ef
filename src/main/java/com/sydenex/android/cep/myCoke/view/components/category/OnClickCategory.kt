/*
 * Callback contract for reacting to a category tap, where the tapped category may be null.
 */
package com.sydenex.android.cep.myCoke.view.components.category

interface OnClickCategory {

    fun onCategoryClicked(category: CategoryModel?)
}
