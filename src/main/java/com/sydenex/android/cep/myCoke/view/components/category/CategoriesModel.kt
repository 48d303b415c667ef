/*
 * Holds the parcelable list of categories; the secondary constructor wraps each DrinkCategory in a
 * CategoryModel, keeping their order.
 */
package com.sydenex.android.cep.myCoke.view.components.category

import android.os.Parcelable
import com.sydenex.android.cep.myCoke.model.DrinkCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesModel(val list: ArrayList<CategoryModel> = arrayListOf()) : Parcelable {
    constructor(drinkCategory: List<DrinkCategory>?) : this(drinkCategory?.map { item -> CategoryModel(item) } as ArrayList<CategoryModel>)
}
