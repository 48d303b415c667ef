/*
 * Renders the proposed-order footer as a full-width, flat, rounded button and decides what a click
 * does. Content derives the label from the step's buttonTextResourceId and the view model's
 * ctaTexts, and the text color from the step's error and enabled flags. It then passes the click
 * to onFooterButtonClick. That handler reads and writes the activity's cartTimestamp and
 * debounceMillis, which the report button also uses, so a click soon after an accepted click on
 * either button is dropped.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import android.os.SystemClock
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.loggingsdk.util.LogUtil

class FooterButtonContent(
    private val step: Step,
    private val model: ProposedOrderViewModel,
    private val activity: ProposedOrderActivity,
    private val integer: Int?
) {

    @Composable
    fun Content() {
        // Code 3 takes the first ctaTexts entry, code 4 a fixed string resource, and any other
        // code the third entry; a null ctaTexts value gives an empty label instead of failing.
        val buttonText = when {
            step.buttonTextResourceId == 3 -> model.ctaTexts.value?.first ?: ""
            step.buttonTextResourceId == 4 -> stringResource(R.string.continue_shopping)
            else -> model.ctaTexts.value?.third ?: ""
        }
        val isEnable = step.isEnable
        val backgroundColor = colorResource(R.color.white)
        // Error flow wins over the enabled flag. For example, isErrorFlow=true with isEnable=false
        // still gives black, while isErrorFlow=false with isEnable=false gives gray_dusty.
        val textColor = if(step.isErrorFlow) {
            colorResource(R.color.black)
        } else if(!step.isEnable) {
            colorResource(R.color.gray_dusty)
        } else {
            colorResource(R.color.black)
        }
        GetRoundedFilledButton(
            text = buttonText,
            isEnable = isEnable,
            backgroundColor = backgroundColor,
            textColor = textColor,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_16),
                    vertical = dimensionResource(R.dimen.padding_16)
                )
                .fillMaxWidth(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = dimensionResource(R.dimen.size_0),
                pressedElevation = dimensionResource(R.dimen.size_0)
            ),
            textAlign = TextAlign.Center
        ) {
            // The lambda captures the constructor values, so the click acts on the step and
            // integer this instance was built with.
            onFooterButtonClick(activity, step, model, integer)
        }
    }

    companion object {
        private fun onFooterButtonClick(
            activity: ProposedOrderActivity,
            step: Step,
            model: ProposedOrderViewModel,
            integer: Int?
        ) {
            val currentTime = SystemClock.elapsedRealtime()

            // elapsedRealtime is monotonic, so changing the device clock cannot open or close the
            // window. If debounceMillis were 500, a click 300 ms after the last accepted one gives
            // 300 <= 500 and is ignored.
            if (currentTime - activity.cartTimestamp <= activity.debounceMillis) {
                LogUtil.i("User click blocked  with currentstep is " + model.stepState.value?.first + " with time " + (SystemClock.elapsedRealtime() - activity.cartTimestamp))
                return
            }
            // Only accepted clicks move the timestamp, so repeated blocked taps do not stretch the
            // window.
            activity.cartTimestamp = SystemClock.elapsedRealtime()
            // The branches are checked in order: error flow reloads products first, integer 5
            // closes this screen before going to the catalog, and anything else runs the step's
            // own onclick.
            when {
                step.isErrorFlow -> model.fetchProductsList(activity.getAnalyticsLabel())
                integer != null && integer == 5 -> {
                    activity.finish()
                    activity.invokeNavigateToCatalog()
                }
                else -> step.onclick.invoke()
            }
        }
    }
}
