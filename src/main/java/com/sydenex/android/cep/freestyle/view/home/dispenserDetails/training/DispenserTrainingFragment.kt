/*
 * Shows a dispenser's crew training links on a Compose screen hosted in a fragment. onCreateView
 * builds a ComposeView whose content reads the dispenser type from the parent fragment's
 * DispenserDetailsViewModel, asks TrainingViewModel to load trainings for that type, then draws
 * DispenserTrainingScreen. That screen switches on the observed TrainingUIState: a spinner while
 * loading, a list of tappable titles when available, and a no-material message for empty or error
 * states. Tapping a row opens its value as a URL in another app, or shows an alert if no app can
 * handle it. The fragment must be nested in a parent fragment, because the shared view model is
 * scoped to that parent.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineSmallBodyText
import com.sydenex.android.cep.base.infrastructure.components.bodyFontFamily
import com.sydenex.android.cep.freestyle.model.uimodels.TrainingUIModel
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserDetailsViewModel
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserTrainingFragment : Fragment() {
	/**
	 * Scoped to this fragment and built through TrainingViewModelFactory; lazy, so it is only
	 * created on first use inside the composition.
	 */
	private val viewModel: TrainingViewModel by lazy {
		val factory = TrainingViewModelFactory()
		ViewModelProvider(this, factory)[TrainingViewModel::class.java]
	}

	/**
	 * Shares the parent fragment's instance rather than making a new one; requireParentFragment
	 * throws if this fragment is not hosted by another fragment.
	 */
	private val dispenserDetailsViewModel: DispenserDetailsViewModel by lazy {
		ViewModelProvider(requireParentFragment())[DispenserDetailsViewModel::class.java]
	}

	@Composable
	fun DispenserTrainingScreen() {
		// observeAsState starts at null before the LiveData emits, which falls into the else
		// branch and draws nothing.
		when (val uiState = viewModel.trainingUiState.observeAsState().value) {
			TrainingUIState.Empty -> TrainingNotAvailable()
			// The spinner sits in a Popup, so it floats over the content instead of taking layout
			// space.
			TrainingUIState.Loading -> Popup { Surface{ CircularProgressIndicator(
				modifier = Modifier.padding(16.dp)) } }
			is TrainingUIState.Available -> TrainingList(uiState.result)
			is TrainingUIState.Error -> TrainingNotAvailable()
			else -> {}
		}
	}

	@Composable
	fun TrainingHeader() {
		Column {
			Box(modifier = Modifier
				.fillMaxWidth()
				.background(colorResource(R.color.mc_grey_gallery))
				.padding(
					start = dimensionResource(R.dimen.margin_16),
					top = dimensionResource(R.dimen.margin_8),
					end = dimensionResource(R.dimen.margin_16),
					bottom = dimensionResource(R.dimen.margin_8)
				)

			) {
				Text(text = getString(R.string.dispenser_crew_training),
					color = colorResource(R.color.gray_70),
					fontFamily = bodyFontFamily()
				)
			}
			Divider(color = colorResource(R.color.mc_grey_silver),
				thickness = 0.5.dp
			)
		}
	}
	@Composable
	@Preview
	fun TrainingList(items: List<TrainingUIModel>? = null) {
		Column {
			TrainingHeader()
			LazyColumn(modifier = Modifier
				.fillMaxWidth()
				.background(colorResource(R.color.white))
			) {
				// All rows are emitted from a single lazy item, so the whole list is composed
				// together rather than row by row.
				item {
					items?.forEachIndexed { index, it ->
						val interactionSource = remember { MutableInteractionSource() }
						Row (
							modifier = Modifier.fillMaxWidth()
								.background(colorResource(R.color.white))
								.clickable (interactionSource = interactionSource, indication = null) {
									LogUtil.i("Click title = ${it.title} value = ${it.value}")
									// The model's value is treated as the link to open, while the
									// title is only displayed.
									openExternalUrl(it.value)
								},
							verticalAlignment = Alignment.CenterVertically
						) {
							Icon(painter = painterResource(R.drawable.ic_glob),
								contentDescription = "Glob icon",
								modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_16),
								top = dimensionResource(R.dimen.padding_16),
								end = dimensionResource(R.dimen.padding_8),
								bottom = dimensionResource(R.dimen.padding_16)))
							GetMultiLineSmallBodyText(modifier = Modifier.padding(
								top = dimensionResource(id = R.dimen.padding_16),
								bottom = dimensionResource(id = R.dimen.padding_16)
							), text = it.title,
							color = colorResource(R.color.coke_red),
							fontSize = 16.sp,
							textDecoration = TextDecoration.Underline)
						}
						Divider(color = colorResource(R.color.gray_dusty),
							thickness = 0.5.dp
						)
						// Adds a spacer strip between rows but not after the last one; with 3
						// items, strips follow index 0 and 1 only.
						if (index != items.size - 1) {
							Box(
								modifier = Modifier
									.fillMaxWidth()
									.height(dimensionResource(R.dimen.margin_4))
									.background(colorResource(R.color.dispenser_header))
							)
						}
					}
				}
			}
		}
	}

	@Composable
	fun TrainingNotAvailable() {
		Column {
			TrainingHeader()
			Text(text = getString(R.string.dispenser_no_training_material),
				modifier = Modifier.padding(
					start = dimensionResource(R.dimen.margin_16),
					top = dimensionResource(R.dimen.margin_16),
					bottom = dimensionResource(R.dimen.margin_16)
				),
				color = colorResource(R.color.gray_70),
				fontSize = 12.sp,
				fontFamily = bodyFontFamily()
			)
		}
	}

	internal fun openExternalUrl(url: String)
	{
		// An empty URL is ignored, with no dialog or log.
		if (url.isNotEmpty()) {
			val urlIntent =
				Intent(Intent.ACTION_VIEW, Uri.parse(url))
			val context = requireContext()
			// Checked first because startActivity throws ActivityNotFoundException when no app can
			// handle the intent; the dialog replaces that crash.
			if (AppUtility.canResolveIntent(context, urlIntent)) {
				startActivity(urlIntent)
			} else {
				val title = getString(R.string.browser_not_found_title)
				val message =
					getString(R.string.browser_not_found_message)
				val okButtonName = getString(R.string.ok)
				AppUtility.showSimpleAlertDialog(context, title, message, okButtonName)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val composeView = ComposeView(requireContext())
		composeView.setContent {
			// Falls back to an empty type when either the dispenser or its type is null, so
			// loadTrainings always gets a non-null string.
			val type = dispenserDetailsViewModel.dispenser?.type?:""
			// Runs inside the composition, before DispenserTrainingScreen starts observing the
			// state it fills.
			viewModel.loadTrainings(type)
			DispenserTrainingScreen()
		}
		return composeView
	}
}
