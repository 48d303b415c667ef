/*
 * Holds a parcelable drink category with its name, sequence and option list, built either from the
 * default values or from a DrinkCategory.
 */
package com.sydenex.android.cep.myCoke.view.components.category

import android.os.Parcelable
import com.sydenex.android.cep.myCoke.model.DrinkCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryModel(
    val categoryName: String = "",
    val sequence: Int = 0,
    val categories: CategoriesModel = CategoriesModel()
) : Parcelable {

    constructor(drinkCategory: DrinkCategory) : this(
        drinkCategory.name,
        drinkCategory.sequence,
        CategoriesModel(drinkCategory.options)
    )

    /**
     * Looks at the list inside the nested CategoriesModel, not at this model's own fields.
     */
    fun hasCategories(): Boolean {
        return categories.list.isNotEmpty()
    }
}
