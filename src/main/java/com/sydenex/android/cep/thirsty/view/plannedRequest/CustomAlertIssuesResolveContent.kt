/*
 * Builds a card-style dialog body with a close arrow, a title, a description and two full-width
 * buttons, all styled from string, dimension and color resources. CustomAlertIssuesResolveContent
 * draws a white, rounded Card and calls CustomAlertIssuesResolveBody inside it, passing its
 * onDismiss on as onBack along with the activity and problem-type state. In the body, the close
 * arrow and the lower button only call onBack. The upper button works through the activity and its
 * view model instead. Neither class has state of its own; both render by calling the instance,
 * because their UI lives in invoke.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState

/**
 * Holds no state across recompositions; each call of invoke reads the resources again and builds
 * the same tree. The activity is kept so the upper button can reach its flow selection and view
 * model.
 */
class CustomAlertIssuesResolveBody(
    private val onBack: () -> Unit,
    private val activity: PlannedRequestActivity,
    private val state: ServiceUiState.ProblemTypeUiState
) {


    /**
     * Because of invoke, an instance is called like a composable function, e.g.
     * CustomAlertIssuesResolveBody(onBack, activity, state)().
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The side padding of 16 here comes on top of the Card's own 24 horizontal padding in
        // CustomAlertIssuesResolveContent, so the content sits inset from both.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size_16),
                    top = dimensionResource(R.dimen.size_4),
                    end = dimensionResource(R.dimen.size_16),
                    bottom = dimensionResource(R.dimen.size_18)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // Arrangement.End inside a full-width Row pushes the close arrow to the right edge,
            // even though the Column centers its children.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = dimensionResource(R.dimen.size_2),
                        bottom = dimensionResource(R.dimen.size_4)
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // This calls the same onBack as the lower button, so both exits behave
                // identically. From the Card wrapper, that is the dismiss callback.
                IconButton(onClick = {
                    onBack()
                }, content = ComposableSingletonsPlannedRequestActivityKt.backArrowIconContent)
            }

            // fontSize turns the dimension's numeric value into sp. If font_size_16 resolves to
            // 16dp, the text gets 16.sp, so these sizes follow the dimension value but not its
            // unit.
            GetTextView(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_16),
                        end = dimensionResource(id = R.dimen.padding_16)
                    ),
                value = stringResource(id = R.string.issue_resolved),
                fontWeight = FontWeight.SemiBold,
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                textAlign = TextAlign.Left, color = colorResource(R.color.black),
                lineHeight = dimensionResource(R.dimen.size_24).value.sp
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.padding_8))
                    .fillMaxWidth()
            )
            // The title's 16 start and end padding is not repeated here, so this centered
            // description can use the full column width.
            GetTextView(
                value = stringResource(R.string.knowledge_details),
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                textAlign = TextAlign.Center, color = colorResource(R.color.black),
                lineHeight = dimensionResource(R.dimen.size_18).value.sp
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_8))
                    .fillMaxWidth()
            )
            // Providing null for LocalRippleConfiguration removes the press ripple for this button
            // only. This experimental API is why invoke opts into ExperimentalMaterialApi.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // The issue is resolved: the activity leaves the flow for the equipment tab, the
                // view model's error state is cleared, and the resolved problem type is tracked.
                GetRoundedFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.size_48)),
                    text = stringResource(R.string.issue_resolved_btn),
                    backgroundColor = colorResource(R.color.white),
                    contentColor = colorResource(R.color.black),
                    enabled = true,
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    elevation = ButtonDefaults.elevation(
                        pressedElevation = dimensionResource(R.dimen.size_0),
                        defaultElevation = dimensionResource(R.dimen.size_0)
                    ),
                    onClickListener = {
                        activity.onFlowTypeSelected(activity.createTicketFeatureType)
                        activity.viewModel.resetExceptionState()
                        activity.viewModel.trackIssueType(true, state)
                    }
                )
            }
            Spacer(modifier = Modifier
                .height(dimensionResource(id = R.dimen.padding_16))
                .fillMaxWidth())
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // This has the opposite colors to the button above, black fill with white text. It
                // is 40 tall instead of 48 and adds a 1dp grey border with 5dp rounded corners.
                GetRoundedFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.size_40))
                        .border(
                            BorderStroke(1.dp, color = colorResource(R.color.mc_grey_8)),
                            shape = RoundedCornerShape(5.dp)
                        ),
                    text = stringResource(R.string.explore_more),
                    backgroundColor = colorResource(R.color.black),
                    contentColor = colorResource(R.color.white),
                    enabled = true,
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    elevation = ButtonDefaults.elevation(
                        pressedElevation = dimensionResource(R.dimen.size_0),
                        defaultElevation = dimensionResource(R.dimen.size_0)
                    ),
                    onClickListener = {
                        onBack()
                    }
                )
            }
            // This trailing spacer, together with the Column's bottom padding, sets the gap
            // between the last button and the card's edge.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.padding_24))
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Internal to the module. It wraps the body in a Card and maps onDismiss to the body's onBack, so
 * a caller supplies only one dismiss callback.
 */
internal class CustomAlertIssuesResolveContent(
    private val onDismiss: () -> Unit,
    private val activity: PlannedRequestActivity,
    private val state: ServiceUiState.ProblemTypeUiState
) {

    @Composable
    operator fun invoke() {
        // The vertical padding of 0.dp leaves only horizontal margins. The card's height then
        // comes from its content.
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
            // A new body instance is built and invoked on each composition; it carries no state,
            // so nothing is lost between recompositions.
            CustomAlertIssuesResolveBody(onBack = onDismiss, activity = activity, state = state)()
        }
    }
}
