package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogActivity

/**
 * A Mediator class responsible for handling navigation requests from the Proposed Order feature.
 *
 * This class extends [BaseMediator] and adds specific navigation handling for the following destinations:
 *
 * - [HomeActivity] on the order tab
 * - [CatalogActivity]
 *
 * If a navigation identifier is not handled by [BaseMediator], it is handled here.
 */
class ProposedOrderMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        // Identifiers handled by the base mediator take precedence and never reach the branches
        // below.
        if (super.navigate(context, identifier, *objects)) return true

        // This matches only when no extra arguments are passed. Any argument falls through and the
        // method returns false.
        if ("TO_ORDER_SCREEN" == identifier && objects.isEmpty()) {
            val screen = Intent(context, HomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity instance and drops the
            // screens above it, instead of creating a second copy.
            screen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            screen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The TAB_ITEM extra tells HomeActivity which tab to select.
            screen.putExtra("TAB_ITEM", R.id.orderFragment)
            context.startActivity(screen)
            return true
        }

        if ("TO_CATALOG" == identifier && objects.isEmpty()) {
            val screen = Intent(context, CatalogActivity::class.java)
            screen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            screen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(screen)
            return true
        }

        // Returning false lets the caller know the identifier was not handled.
        return false
    }

    companion object
}
