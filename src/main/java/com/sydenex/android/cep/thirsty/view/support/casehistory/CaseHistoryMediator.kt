/*
 * Routes two navigation identifiers used by the case history screens, but first lets the base
 * mediator handle any identifier.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.HomeActivity

class CaseHistoryMediator : BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        // This route takes no arguments. CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity
        // to the front instead of stacking a new one, and TAB_ITEM selects the equipment tab.
        if (identifier == "TO_EQUIPMENT_TAB" && objects.isEmpty()) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("TAB_ITEM", R.id.equipmentFragment)
            context.startActivity(intent)
            return true
        } else if (identifier == "TO_BROWSER" && objects.size == 1) {
            // The single argument must be a String URL, or the cast throws. When no app can view
            // the URL, nothing starts, yet true is still returned.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(objects[0] as String))
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
            return true
        }
        return false
    }

}
