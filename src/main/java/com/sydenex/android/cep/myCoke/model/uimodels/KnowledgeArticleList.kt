package com.sydenex.android.cep.myCoke.model.uimodels

/**
 * Ui model class for KnowledgeArticle.
 */

data class KnowledgeArticleList(

   var knowledgeArticle: List<KnowledgeArticleItemView>
)
