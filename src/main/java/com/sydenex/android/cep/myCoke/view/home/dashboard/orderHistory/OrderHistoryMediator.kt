/*
 * Resolves navigation requests by identifier, letting BaseMediator try first and returning true
 * only when an activity was started. Order details take two String arguments passed as intent
 * extras; browser links take one URL string.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationActivity
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderHistoryMediator: BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        LogUtil.i("Going ${identifier} with ${objects.size} parameters")

        // Argument counts must match exactly; a wrong count falls through to the log and false,
        // while a non-String argument throws ClassCastException at the cast.
        if ("ORDER_STATUS_DETAILS" == identifier && objects.size == 2) {
            val intent = Intent(context, OrderInformationActivity::class.java)
            intent.putExtra("MODEL_KEY", (objects[0] as String))
            intent.putExtra("MODEL_REFERENCE_KEY", (objects[1] as String))
            context.startActivity(intent)
            return true
        } else if ("TO_BROWSER" == identifier && objects.size == 1) {
            val url = objects[0] as String
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A URL no installed app can handle also ends in false rather than an exception.
            if (canHandleIntent(context, intent)) {
                context.startActivity(intent)
                return true
            }
        }

        LogUtil.i("Could not trigger new intent ${identifier} and ${objects.size} parameters")
        return false
    }
}
