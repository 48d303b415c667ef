package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState

/**
 * Frames the issue-resolve body in a full-width white card, inset horizontally by size_24 with no
 * vertical padding. Call the instance like a function from inside a composition.
 */
internal class CustomAlertIssuesResolveContent(
    private val onDismiss: () -> Unit,
    private val activity: PlannedRequestActivity,
    private val state: ServiceUiState.ProblemTypeUiState
) {

    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.size_24),
                    vertical = 0.dp
                ),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
            backgroundColor = colorResource(id = R.color.white)
        ) {
            // The dismiss callback, activity and problem-type state pass through unchanged; this
            // class only adds the card framing.
            CustomAlertIssuesResolveBody(onDismiss = onDismiss, activity = activity, state = state)
        }
    }
}
