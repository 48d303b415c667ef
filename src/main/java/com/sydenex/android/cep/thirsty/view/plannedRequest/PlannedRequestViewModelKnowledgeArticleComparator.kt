/*
 * Sorts knowledge article items by category in ascending order.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView

class PlannedRequestViewModelKnowledgeArticleComparator :
    Comparator<KnowledgeArticleItemView> {

    override fun compare(
        o1: KnowledgeArticleItemView,
        o2: KnowledgeArticleItemView
    ): Int {
        // The arguments are in natural order, which is the reverse of the request-type comparator
        // in this package.
        return compareValues(o1.category, o2.category)
    }

}
