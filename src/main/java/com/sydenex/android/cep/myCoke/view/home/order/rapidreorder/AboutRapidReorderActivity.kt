/*
 * Shows an about screen for rapid reorder and offers a dialog that cancels the reorder by clearing
 * the cart. onCreate observes the view model's cartUpdated flag, then sets Compose content whose
 * root composable stores the view model in two package-level properties and observes its content
 * and loading LiveData. The helper methods add title, description, disclaimer and collapsible-card
 * items to a LazyListScope, and each card reads and toggles selected indexes held in the view
 * model. The first composition must assign the package-level properties before any card or the
 * cancel dialog reads them.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.components.GetListHeaderBoldText
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.AboutRapidReOrderContent
import com.sydenex.android.cep.myCoke.model.ContentBody

/**
 * Package-level reference read by AboutRapidReorderCollapsingListItem. RapidReorderAboutScreen
 * assigns it, and reading it before that throws UninitializedPropertyAccessException.
 */
lateinit var viewModel: AboutRapidReorderViewModel

// View model shared by the screen and the cancel dialog callback.
lateinit var rapidReorderViewModel: AboutRapidReorderViewModel

@ExperimentalAnimationApi
class AboutRapidReorderActivity : BaseActivity() {

    @ExperimentalAnimationApi
    @Composable
    fun RapidReorderAboutScreen(aboutRapidReorderViewModel: AboutRapidReorderViewModel = viewModel()) {
        rapidReorderViewModel = aboutRapidReorderViewModel
        // Fully qualified so it names the package-level property rather than the imported
        // viewModel() function.
        com.sydenex.android.cep.myCoke.view.home.order.rapidreorder.viewModel = aboutRapidReorderViewModel
        val data = rapidReorderViewModel.content.observeAsState()
        val isLoadingWidget = rapidReorderViewModel.loading.observeAsState()
        GetContent(data.value, isLoadingWidget.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws behind a transparent status bar. The root Column in setContent pads by the
        // system-bar insets so the screen content is not covered.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.Transparent.toArgb(), Color.Transparent.toArgb()))

        // A cancelled order empties the cart; the user goes back to the order tab.
        ViewModelProvider(this)[AboutRapidReorderViewModel::class.java].cartUpdated.observe(this) { cleared ->
            if (cleared) BaseMediator().navigate(this, "TO_HOME", "", true)
        }

        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {
                RapidReorderAboutScreen()
            }
        }
    }

    /**
     * Wraps the screen in the app theme and a grey scaffold with the toolbar. A null loading value
     * is passed on as true, so the content is treated as still loading until loading has a value.
     * The scaffold's inner padding is not applied to the content.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @ExperimentalAnimationApi
    @Composable
    private fun GetContent(data: AboutRapidReOrderContent? = null, isLoader: Boolean?) {
        MCAppTheme {
            Scaffold(backgroundColor = colorResource(id = R.color.mc_grey_gallery),
                topBar = {
                    AddActionBar()
                },
                content = {
                    GetMainContent(data, isLoader ?: true)
                }
            )
        }
    }

    /**
     * Fills the area with a white surface and composes MainContentList only once content is
     * non-null. A failed load never posts content, so in that case the surface stays blank. The
     * list object is built and invoked in the same composition.
     */
    @ExperimentalAnimationApi
    @Composable
    private fun GetMainContent(data: AboutRapidReOrderContent? = null, isLoader: Boolean? = true) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Surface(
                modifier = Modifier
                    .fillMaxSize(), color = colorResource(R.color.white),
            ) {
                data?.let {
                    MainContentList(it, isLoader, this@AboutRapidReorderActivity)()
                }
            }

        }
    }

    /**
     * Adds exactly one lazy item and invokes the item class with that item's LazyItemScope.
     * setDisclaimer and setTitle work the same way.
     */
    internal fun setDescription(lazyColumn: LazyListScope, aboutDescription: String) {
        lazyColumn.item {
            AboutRapidReorderDescriptionItem(aboutDescription)(this)
        }
    }

    internal fun setDisclaimer(lazyColumn: LazyListScope, aboutDisclaimer: String) {
        lazyColumn.item {
            AboutRapidReorderDisclaimerItem(aboutDisclaimer)(this)
        }
    }

    fun setTitle(lazyListScope: LazyListScope, title: String) {
        lazyListScope.item {
            AboutRapidReorderTitleItem(title)(this)
        }
    }

    /**
     * Emits one item per ContentBody. Every item receives the whole list plus its index and looks
     * up its own body by that index, so it must be given this same list.
     */
    @ExperimentalAnimationApi
    fun setCollapsingList(
        lazyListScope: LazyListScope,
        listContentBody: List<ContentBody>
    ) {

        // The expanded cards are kept in the view model, keyed by list index.
        lazyListScope.itemsIndexed(listContentBody) { index, _ ->
            AboutRapidReorderCollapsingListItem(listContentBody, this@AboutRapidReorderActivity)(this, index)
        }
    }

    /**
     * Renders one card header (title, chevron button and divider) above its animated body. The
     * caller passes isLast as true when the card's index is in selectedCardIds, so it serves as
     * the expanded flag. A tap on the row or on the chevron calls onTitleArrowClick, and the row
     * shows no ripple.
     */
    @SuppressLint("UnusedTransitionTargetStateParameter")
    @ExperimentalAnimationApi
    @Composable fun GetCollapsingList(
        contentBody: ContentBody,
        onTitleArrowClick: () -> Unit,
        isLast: Boolean
    ) {

        // Remembered without a key, so this keeps the isLast value from the first composition. The
        // rotation target below reads isLast directly instead.
        val visibleState = remember {
            MutableTransitionState(isLast).apply {
                // Start the animation immediately.
                targetState = !isLast
            }
        }

        val transition = updateTransition(visibleState, "")
        val arrowRotationDegree by transition.animateFloat(
            transitionSpec = { tween() },
            label = ""
        ) {
            // A selected card turns the chevron 180°, an unselected one 0°. The lambda ignores its
            // state argument.
            if (isLast) 180f else 0f
        }
        val interactionSource = remember { MutableInteractionSource() }

        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_22))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth().clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onTitleArrowClick() }
                    ),
                verticalAlignment = Alignment.Top
            )
            {
                // Title and chevron split the row width 0.9 to 0.1 by weight.
                GetListHeaderBoldText(
                    Modifier
                        .padding(top = dimensionResource(id = R.dimen.margin_24))
                        .align(Alignment.CenterVertically)
                        .weight(0.9f),
                    contentBody.title
                )

                IconButton(
                    onClick = onTitleArrowClick,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.margin_24))
                        .align(Alignment.CenterVertically)
                        .weight(0.1f)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_expand_less),
                        modifier = Modifier.rotate(arrowRotationDegree),
                        contentDescription = stringResource(R.string.accessibility_description_chevron),
                    )
                }
            }
            Divider(
                color = colorResource(
                    id = R.color.mc_grey_border
                )
            )

            // Passes the selected flag as both target and initial visibility. A card that is
            // already selected at first composition therefore shows open without an enter
            // animation, while later toggles animate.
            ExpandableContent(isLast, isLast, contentBody)
        }
    }

    /**
     * The four transitions and the state are remembered, so recomposition reuses them. Only the
     * first composition's initialVisibility seeds the state, and every later call just moves its
     * target to visible.
     */
    @ExperimentalAnimationApi
    @Composable fun ExpandableContent(
        visible: Boolean = true,
        initialVisibility: Boolean = false,
        contentBody: ContentBody
    ) {
        val enterFadeIn = remember {
            fadeIn(
                animationSpec = TweenSpec(
                    easing = FastOutLinearInEasing
                )
            )
        }
        val enterExpand = remember {
            expandVertically(animationSpec = tween())

        }
        val exitFadeOut = remember {
            fadeOut(
                animationSpec = TweenSpec(
                    easing = LinearOutSlowInEasing
                )
            )
        }
        val exitCollapse = remember {
            shrinkVertically(animationSpec = tween())

        }
        val visibleState = remember {
            MutableTransitionState(initialVisibility)
        }

        // Use the MutableTransitionState to know the current animation state
        // of the AnimatedVisibility.
        visibleState.targetState = visible
        AnimatedVisibility(
            visibleState = visibleState,
            enter = enterExpand + enterFadeIn,
            exit = exitCollapse + exitFadeOut,
        ) {
            ExpandableContentItem(contentBody, this@AboutRapidReorderActivity)(this)
        }
    }

    /**
     * White toolbar with black content. Its title and back icon are composables held in
     * ComposableSingletonsAboutRapidReorderActivityKt.
     */
    @Composable
    fun AddActionBar() {
        TopAppBar(
            title = ComposableSingletonsAboutRapidReorderActivityKt.toolbarTitle,
            backgroundColor = Color.White,
            contentColor = Color.Black,
            navigationIcon = ComposableSingletonsAboutRapidReorderActivityKt.backNavigationIcon
        )
    }

    /**
     * sendEmail reports whether an email composer opened for the address with the feedback
     * subject. When it returns false, an alert with only an OK button is shown and its callback
     * does nothing.
     */
    internal fun sendFeedbackEmail(to: String) {
        val email = BaseMediator()
        val isEmailOpened = email.sendEmail(
            this,
            "TO_EMAIL",
            to,
            getString(R.string.email_subject_feedback)
        )

        if (!isEmailOpened) {
            showAlertDialog(
                getString(R.string.email_app_not_found_title),
                getString(R.string.email_app_not_found_message),
                getString(R.string.ok),
                null,
                false,
                true
            ) { }
        }
    }

    /**
     * Only callback index 3 records the CANCEL_RAPID_REORDER event and clears the cart; any other
     * index leaves the cart as it is. The clear goes through the package-level view model, which
     * must already be set. A successful clear posts cartUpdated true, and the observer in onCreate
     * turns that into navigation home.
     */
    internal fun showCancelOrderDialog() {
        val title = ""


        val bodyText = getString(R.string.cancel_order_dialog_body)
        val leftButtonText = getString(R.string.continue_rapid_reorder)
        val rightButtonText = getString(R.string.cancel_order_dialog_confirm)

        showAlertDialog(
            title,
            bodyText,
            leftButtonText,
            rightButtonText,
            false,
            false
        ) { index ->
            if (index == 3) {
                Analytics.getInstance().trackEventByKey("CANCEL_RAPID_REORDER")
                rapidReorderViewModel.clearCurrentCartItems()
            }
        }
    }
}
