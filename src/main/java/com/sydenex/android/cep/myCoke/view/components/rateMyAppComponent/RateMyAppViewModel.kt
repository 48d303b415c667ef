/*
 * Decides when the rate-the-app prompt may show and records each showing in AppPreferences.
 * shouldTriggerFlow allows it only when the cooldown has passed since the stored timestamp and the
 * stored count for key 405022 is below three. setDisplayRateAppLastTimeDisplayed raises that count
 * and stores the current time, so it must run each time the prompt is shown.
 */
package com.sydenex.android.cep.myCoke.view.components.rateMyAppComponent

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil

import java.util.Date

class RateMyAppViewModel(
    application: Application
) : AndroidViewModel(
    application
) {
    // 90 days
    private val displayCooldownMillis: Long = 7776000000L

    fun isDialogShownLessThanThreeTimes(): Boolean {
        val result = AppPreferences
            .getInstance()
            .getRateMyAppDisplayTimes(405022) < 3
        LogUtil.i("RateMyAppViewModel checkIfDialogWasShownLessThanThreeTimes: $result")

        return result
    }

    fun isCooldownElapsed(): Boolean {
        val lastTimeDisplayed = AppPreferences.getInstance().getRateMyAppLastDisplayTimestamp()
        // The test is strictly greater, so at exactly the stored time plus the cooldown the result
        // is still false.
        val result = Date().getTime() > lastTimeDisplayed + displayCooldownMillis
        LogUtil.i("RateMyAppViewModel checkLastTimeDialogWasDisplayed lastTimeDisplayed: $lastTimeDisplayed result: $result")

        return result
    }

    fun increaseRateAppTimesShown() {
        LogUtil.i("RateMyAppViewModel increaseRateAppTimesShown version code: 405022")
        AppPreferences.getInstance().incrementRateMyAppDisplayTimes(405022)
    }

    fun setDisplayRateAppLastTimeDisplayed() {
        LogUtil.i("RateMyAppViewModel setDisplayRateAppLastTimeDisplayed")
        // The count goes up before the timestamp is written. The third showing brings the count to
        // 3, and from then on isDialogShownLessThanThreeTimes returns false for this key.
        increaseRateAppTimesShown()
        AppPreferences.getInstance().setRateMyAppLastDisplayTimestamp(Date().getTime())
    }

    fun shouldTriggerFlow(): Boolean {
        // && short-circuits, so the display count is read and logged only when the cooldown has
        // already passed.
        val shouldTrigger = isCooldownElapsed() && isDialogShownLessThanThreeTimes()
        LogUtil.i("RateMyAppViewModel shouldTriggerFlow: $shouldTrigger")
        return shouldTrigger
    }

    val user: LiveData<User> = UserRepository.getInstance().user
}
