/*
 * When the phone-fix flag is "0" or "1", stores "1" plus the fix number as the phone number, then
 * submits.
 */
package com.sydenex.android.cep.thirsty.view.est.thankyou

internal suspend fun checkPhoneFixState(context: ThankYouActivity) {
    if (context.getPhoneFixRequired() == "0" || context.getPhoneFixRequired() == "1") {
        context.getViewModelOf().setPhoneNumber("1" + context.getPhoneFixNumber())
        context.getViewModelOf().submit()
    }
}
