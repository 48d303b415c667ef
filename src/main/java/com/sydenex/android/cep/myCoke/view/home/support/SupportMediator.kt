/*
 * Routes support-screen navigation by identifier to one of three targets: an FAQ screen, the phone
 * dialer for a bottler number, or a mail app for a bottler email. navigate first lets BaseMediator
 * handle the identifier. It then matches both the identifier and the exact number of arguments,
 * and returns true only when it has started an activity.
 */
package com.sydenex.android.cep.myCoke.view.home.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.dashboard.faq.FAQActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class SupportMediator : BaseMediator() {

    companion object {}

    override fun navigate(context: Context, identifier: String?, vararg objects: Any?): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        LogUtil.i("Going " + identifier + " with " + objects.size + " parameters")
        // An identifier with the wrong argument count matches no branch and ends in the log-only
        // else branch.
        if ("TO_FAQ" == identifier && objects.size == 0) {
            val intent = Intent(context, FAQActivity::class.java)
            context.startActivity(intent)
            return true
        } else if ("TO_SUPPORT_BOTTLER_PHONE" == identifier && objects.size == 1) {
            // Because as binds tighter than +, the argument itself must be a String; for "123" the
            // URI becomes tel:123.
            val emergencyNumber = "tel:" + objects[0] as String
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(emergencyNumber))
            val packageManager = context.packageManager
            // ACTION_DIAL only fills in the dialer and does not place the call; when no app
            // resolves the intent, the method falls through to return false without logging.
            if (packageManager != null && callIntent.resolveActivity(packageManager) != null) {
                context.startActivity(callIntent)
                return true
            }
        } else if ("TO_SUPPORT_BOTTLER_EMAIL" == identifier && objects.size == 3) {
            // The arguments are address, subject and body, in that order, and each is cast to
            // String.
            val mailToString = "mailto:" + objects[0] as String
            val subjectString = objects[1] as String
            val bodyString = objects[2] as String
            // Mail URI with subject and body as query parameters
            val emailURI = "$mailToString?subject=${Uri.encode(subjectString)}&body=${Uri.encode(bodyString)}"
            // Subject and body are also set as extras on the intent.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(emailURI))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectString)
            emailIntent.putExtra(Intent.EXTRA_TEXT, bodyString)
            LogUtil.i("Sending support email to: $mailToString with subject: $subjectString" + "with body: $bodyString")
            // As in the dial case, a failed check skips the else-branch log and returns false.
            if (canHandleIntent(context, emailIntent)) {
                context.startActivity(emailIntent)
                return true
            }
        } else {
            LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size))
        }
        return false
    }
}
