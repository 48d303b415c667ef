/*
 * Holds one question with its answer, which may be null, under several category tags.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class KnowledgeArticles(
    val category: List<String>,
    val question:String,
    val answer:String?
)
