/*
 * Routes named navigation requests from the ticket-creation flow to activities or the phone
 * dialer. The inherited BaseMediator gets the first chance, and the branches below run only when
 * it declines. Each branch matches the identifier together with an exact argument count. Any
 * mismatch, including a dial number no app can handle, returns false.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity

class CreateTicketMediator : BaseMediator() {
    override fun navigate(
        context: Context,
        identifier: String,
        vararg objects: Any?
    ): Boolean {
        // An identifier the parent handles never reaches the checks below.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        // Arguments are positional and each is cast to String, so a null or non-String value
        // throws rather than returning false.
        if ("TO_THANK_YOU" == identifier && objects.size == 5) { // Ensuring 5 fields are passed
            val intent = Intent(context, ThankYouActivity::class.java).apply {
                putExtra("TICKET_NUMBER", objects[0] as String)
                putExtra("CREATE_TICKET_FEATURE_TYPE", objects[1] as String)
                putExtra("isPhoneFixRequired", objects[2] as String)
                putExtra("phoneFixTitleText", objects[3] as String)
                putExtra("phoneFixButtonText", objects[4] as String)
            }
            context.startActivity(intent)
            return true
        }

        if ("TO_EQUIPMENT_TAB" == identifier && objects.isEmpty()) {
            val intent = Intent(context, HomeActivity::class.java)
            // Together with SINGLE_TOP, an existing HomeActivity on the back stack is reused and
            // the activities above it are removed, instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("TAB_ITEM", R.id.equipmentFragment)
            context.startActivity(intent)
            return true
        }

        if ("TO_CONTACT_CUSTOMER_CARE" == identifier && objects.size == 1) {
            val dial = "tel:" + (objects[0] as String)
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(dial))
            val packageManager = context.packageManager
            // If no app resolves ACTION_DIAL, this branch falls through to false instead of
            // failing in startActivity.
            if (packageManager != null && dialIntent.resolveActivity(packageManager) != null) {
                context.startActivity(dialIntent)
                return true
            }
        }
        return false
    }
}
