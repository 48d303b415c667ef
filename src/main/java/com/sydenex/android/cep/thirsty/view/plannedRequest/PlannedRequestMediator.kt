/*
 * Routes navigation identifiers to screens. BaseMediator gets the first chance to handle each
 * identifier; otherwise the code matches on the identifier string together with the number and
 * types of the extra arguments. Each matched route builds an Intent, starts it from the given
 * context and returns true; anything unmatched returns false.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import android.content.Context
import android.content.Intent

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.webview.WebViewActivity
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.view.est.createticket.RequestDataList
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity

class PlannedRequestMediator : BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        } else if ("TO_THANK_YOU" == identifier && objects.size == 2 && objects[0] is RequestDataList) {
            val thankYouPage = Intent(context, ThankYouActivity::class.java)
            val dataList = objects[0] as RequestDataList
            val ticketNumber = dataList.ticketNumber as String
            thankYouPage.putExtra("TICKET_NUMBER", ticketNumber)
            thankYouPage.putExtra("CREATE_TICKET_FEATURE_TYPE", objects[1] as String)
            thankYouPage.putExtra("isPhoneFixRequired", dataList.isPhoneFixRequired)
            thankYouPage.putExtra("PHONE_FIX_VALUE_NUMBER", dataList.phonefixNumber)
            thankYouPage.putExtra("PHONE_FIX_VALUE_NUMBER", dataList.userPhoneNumber)
            thankYouPage.putExtra("PRIVACY_POLICY", dataList.privacyMenuTitle)
            thankYouPage.putExtra("PRIVACY_POLICY_WEB_URL", dataList.privacyMenuWebUrl)
            thankYouPage.putExtra("EQUIPMENT_TROUBLE_CODE", dataList.troubleCodeId)
            thankYouPage.putExtra("OUTLET_NUMBER", dataList.accountACN)
            thankYouPage.putExtra("USER_ONSITE", dataList.useronsite)
            thankYouPage.putExtra("EQUIPMENT_VALUE", dataList.equipmentType)
            thankYouPage.putExtra("TYPE_OF_ISSUE1", dataList.typeOfIssueL1)
            thankYouPage.putExtra("TYPE_OF_ISSUE2", dataList.typeOfIssueL2)
            thankYouPage.putExtra("  REQUEST_TYPE", dataList.requestType)
            thankYouPage.putExtra("phoneFixTitleText", dataList.phoneFixTitleText)
            thankYouPage.putExtra("phoneFixButtonText", dataList.phoneFixButtonText)
            context.startActivity(thankYouPage)
            return true
        } else if ("TO_EQUIPMENT_TAB" == identifier && objects.size == 0) {
            val myCokePage = Intent(context, HomeActivity::class.java)
                .apply {
                    // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and
                    // clears the activities above it. TAB_ITEM then selects the equipment tab.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("TAB_ITEM", R.id.equipmentFragment)
                }
            context.startActivity(myCokePage)

            return true
        }
        // The arguments come in the order URL, then title, and both are cast to String.
        if ("TO_MC_WEBVIEW" == identifier && objects.size == 2) {
            val webViewPage = Intent(context, WebViewActivity::class.java)
                .putExtra("URL", objects[0] as String)
                .putExtra("TITLE", objects[1] as String)
            context.startActivity(webViewPage)

            return true
        }

        return false
    }

    companion object {
    }
}
