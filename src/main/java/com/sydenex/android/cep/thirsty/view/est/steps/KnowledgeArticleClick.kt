/*
 * Sealed set of two click outcomes, so `when` over them can be exhaustive.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

sealed class KnowledgeArticleClick {

    object GetContinue : KnowledgeArticleClick()

    object GetIssuesResolved : KnowledgeArticleClick()
}
