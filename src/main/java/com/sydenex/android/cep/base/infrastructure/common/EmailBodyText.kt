/*
 * Builds a plain-text support email body from the current user, the OS and app version, outlet and
 * dispenser details, and FullStory session links. Every part reads the current value of a
 * repository or manager singleton at call time, so the text is a snapshot, and missing data turns
 * into empty strings. String resources supply the layout, and buildEmailBody joins the parts in a
 * fixed order.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 1)
class EmailBodyText {

    /**
     * The header depends only on whether a user exists, and only the signed-in template gets the
     * outlet list as a third argument; the parts are then appended with body4 before body3.
     */
    fun buildEmailBody(context: Context): String {
        val user = UserRepository.getInstance().user.value

        val name = user?.displayName ?: ""
        val email = user?.email ?: ""

        val body = StringBuilder()

        // For example, SDK level 34 with release "14" gives "34 ( 14 )".
        val os = "${Build.VERSION.SDK_INT} ( ${Build.VERSION.RELEASE} )"
        val version = getAppVersionName(context)

        /* Email Header */
        val header = if (user == null) {
            // Here user is null, so name and email are both empty strings.
            String.format(context.getString(R.string.email_body_unauth), name, email)
        } else {
            String.format(context.getString(R.string.email_body_auth), name, email, buildOutletText())
        }

        val body2 = String.format(context.getString(R.string.email_body2), os, version)
        val body3 = buildFreestyleText(context)
        val body4 = context.getString(R.string.freestyle_outlet_detail)
        val fullStoryBuilder = buildFullStoryText(context)

        body.append(header).append(body2).append(body4).append(body3).append(fullStoryBuilder)
        return body.toString()
    }

    /**
     * Fills the template with the current session URL and the flagged URL from the shared
     * FullStoryManager; when isSessionActive is true, it adds nothing to the email.
     */
    fun buildFullStoryText(context: Context): String {
        return if (FullStoryManager.getSharedInstance().isSessionActive) {
            ""
        } else {
            String.format(
                context.getString(R.string.email_full_story),
                FullStoryManager.getSharedInstance().currentSessionUrl,
                FullStoryManager.getSharedInstance().currentSessionUrlWithFlag
            )
        }
    }

    /**
     * The outlet id is used only when the state is Available and has a selection; serials are
     * joined with joinToString's default ", " separator, so "A1" and "B2" give "A1, B2". Any other
     * state gives an empty string.
     */
    private fun buildFreestyleText(context: Context): String {
        val selectedOutletId = FreestyleOutletRepository.getInstance().state.value.let { state ->
            (state as? FreestyleOutletRepository.State.Available)?.selected?.id ?: ""
        }
        val dispenserList = FreestyleDispenserRepository.getInstance().state.value.let { state ->
            (state as? FreestyleDispenserRepository.State.Available)
                ?.dispensers?.map { it.serialNumber }?.joinToString { it }
        } ?: ""

        return String.format(
            context.getString(R.string.email_body3),
            selectedOutletId,
            dispenserList
        )
    }

    /**
     * Joins all outlet account names with ", " when the address state is Available; any other
     * state returns an empty string.
     */
    private fun buildOutletText(): String {
        var newLine = ""
        val outletList = AddressRepository.getInstance().state.value.let { state ->
            (state as? OutletState.Available)?.outletList?.map { it.accountName }
                ?.joinToString { it }
        }
        if (outletList != null) {
            newLine += outletList
        }
        return newLine
    }

    fun getAppVersionName(context: Context): String? {
        return try {
            // Calling toString on a nullable value yields the text "null" when the package info or
            // versionName is null, so this function never returns null. Only NameNotFoundException
            // is caught and mapped to "".
            AppUtility.getPackageInfo(context)?.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.i("Could not load version name due: ${e.message}")
            ""
        }
    }
}
