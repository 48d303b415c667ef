/*
 * Holds one question-and-answer article with its category; categoryList defaults to an empty list.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class KnowledgeArticleItemView(
    val category: String,
    val question: String,
    val answer: String,
    val categoryList: List<String> = listOf()
)
