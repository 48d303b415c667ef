/*
 * Describes a category by id, name and parent id, with its subcategories.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Category(
    val subCategories: List<SubCategory>,
    val parentId: String,
    val name: String,
    val id: String
)
