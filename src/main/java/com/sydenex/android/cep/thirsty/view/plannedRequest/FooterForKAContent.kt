/*
 * Draws a footer row of two buttons of equal width for the planned-request screen: a black
 * Continue button and a white Resolve button. The caller builds the class with the enclosing
 * RowScope, the activity, the current problem-type state and a shared dialog flag, then calls it
 * like a composable. Continue goes through the activity's view model and then logs the state.
 * Resolve only raises the shared flag, so showing the dialog is left to whoever reads that flag.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

/**
 * The RowScope is kept so that weight can be applied outside the Row lambda, which means the class
 * must be invoked inside that same Row.
 */
internal class FooterForKAContent(
    private val scope: RowScope,
    private val activity: PlannedRequestActivity,
    private val state: ServiceUiState.ProblemTypeUiState,
    private val showDialog: MutableState<Boolean>
) {

    /**
     * Emits the continue button, a spacer and the resolve button, left to right.
     */
    @Composable
    operator fun invoke() {
        // Labels are uppercased with Locale.ROOT, so casing does not vary with the device locale.
        // Both buttons take their elevation values from the size_0 dimension.
        GetRoundedFilledButton(
            stringResource(id = R.string.text_continue).uppercase(Locale.ROOT),
            onClick = { onContinueClicked(activity, state) },
            modifier = with(scope) { Modifier.weight(1f) }.heightIn(min = dimensionResource(id = R.dimen.size_54))
                .border(
                    border = BorderStroke(1.dp, colorResource(R.color.black)),
                    shape = RoundedCornerShape(5.dp)
                ),
            contentPadding = Modifier.wrapContentSize().padding(
                horizontal = dimensionResource(id = R.dimen.padding_4),
                vertical = dimensionResource(id = R.dimen.size_12)
            ),
            backgroundColor = colorResource(R.color.black),
            contentColor = colorResource(R.color.white),
            enabled = true,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            elevation = ButtonDefaults.elevation(
                dimensionResource(id = R.dimen.size_0),
                dimensionResource(id = R.dimen.size_0)
            )
        )
        // The 16dp gap is measured first and the weights split what remains, so in a 360dp row
        // each button gets 172dp.
        Spacer(modifier = Modifier.width(16.dp))
        // Mirrors Continue with the colours inverted and no border. The enabled argument is left
        // out, so the default of GetRoundedFilledButton applies.
        GetRoundedFilledButton(
            stringResource(id = R.string.text_resolve).uppercase(Locale.ROOT),
            onClick = { showResolveDialog(showDialog) },
            modifier = with(scope) { Modifier.weight(1f) }.heightIn(min = dimensionResource(id = R.dimen.size_54)),
            contentPadding = Modifier.wrapContentSize().padding(
                horizontal = dimensionResource(id = R.dimen.padding_4),
                vertical = dimensionResource(id = R.dimen.size_12)
            ),
            backgroundColor = colorResource(R.color.white),
            contentColor = colorResource(R.color.black),
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            elevation = ButtonDefaults.elevation(
                dimensionResource(id = R.dimen.size_0),
                dimensionResource(id = R.dimen.size_0)
            )
        )
    }

    /**
     * Both handlers take everything as parameters and read no instance fields.
     */
    companion object {
        private fun onContinueClicked(
            activity: PlannedRequestActivity,
            state: ServiceUiState.ProblemTypeUiState
        ) {
            // Order matters here: the flow moves past the articles first, and only then is the
            // selection tracked with false and the current problem-type state.
            activity.viewModel.applyKnowledgeArticles()
            // The log line runs only after both view-model calls return.
            activity.viewModel.trackIssueType(false, state)
            LogUtil.i("stepdetail as $state")
        }

        /**
         * Unlike onContinueClicked, this is not private, so code outside the class can raise the
         * same flag.
         */
        fun showResolveDialog(state: MutableState<Boolean>) {
            // Only changes false to true, so repeated taps write nothing. Nothing here sets it
            // back to false; closing the dialog is left to whoever owns showDialog.
            if (!state.value) state.value = true
        }
    }
}
