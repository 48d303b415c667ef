/*
 * Hosts a Compose UI for the user's outlets inside a fragment. A lazily built OutletViewModel
 * exposes LiveData for the outlet lists, the equipment lists and freestyle deletion. Each tab body
 * observes one of these and shows a loading panel, a list ending in the "Add accounts" footer, or
 * an error. A failed deletion reaches the observer set up in onViewCreated and opens the default
 * error dialog. While a deletion runs, the freestyle tab shows a loading panel instead of its
 * list. Swiping a freestyle row, confirming the dialog, and sliding the row back run through
 * SwipeableItem and showRemoveFreestyleOutletConfirmationModal.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The outlets (accounts) screen: for a signed-in user tabs with the ordering outlets, the
 * equipment outlets and the freestyle outlets; a guest sees the freestyle outlets only. Freestyle
 * outlets are removed by swiping a row and confirming; "Add accounts" signs in again to add some.
 */
class OutletsFragment : BaseFragment() {

    /**
     * ViewModelProvider uses the factory only when this fragment has no OutletViewModel stored
     * yet. Later accesses, and recreated views, get the same instance, so the repositories passed
     * here matter only the first time.
     */
    val viewModel: OutletViewModel by lazy {
        ViewModelProvider(
            this,
            OutletsViewModelFactory(
                ThirstyRepository(),
                AddressRepository.getInstance(),
                FreestyleOutletRepository.getInstance(),
                AppPreferences.getInstance()
            )
        )[OutletViewModel::class.java]
    }

    /** The signed-in user, null for a guest. */
    val userValue: User?
        get() = AppPreferences.getInstance().loggedUser

    /** While set, the freestyle tab does not take taps. */
    val hasfreestyleoutlets = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // OutletsFragmentScreenContent returns a composable lambda, which is invoked here inside
        // the theme.
        setContent { MCAppTheme { OutletsFragmentScreenContent(this@OutletsFragment)() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so the observer goes away with the view. Only
        // DeleteFailed opens a dialog here; the Deleting state is handled in ShowfreestyleOutLets.
        viewModel.deleteOutletState.observe(viewLifecycleOwner, ObserverFunctionAdapter { state ->
            if (state is OutletViewModel.DeleteOutletState.DeleteFailed) {
                showDefaultErrorDialog(
                    AnalyticError(getString(R.string.accounts), state.error.typeName),
                    state.error
                )
            }
        })
    }

    /** Name and outlet number, e.g. "Corner Shop (1234)"; the name alone without a number. */
    fun getOutletNameWithID(model: OutletUIModel): String {
        // The display number is preferred, and an empty string counts as missing. For example, a
        // display number of "" with ids "77" gives "Name (77)"; if both are empty, only the name
        // is shown.
        val id = model.displayOutletNumber?.takeIf { it.isNotEmpty() } ?: model.ids.takeIf { it.isNotEmpty() }
        return if (id != null) "${model.accountName} ($id)" else model.accountName
    }

    /** Asks before removing a freestyle outlet; cancelling slides the row back. */
    @OptIn(ExperimentalFoundationApi::class)
    fun showRemoveFreestyleOutletConfirmationModal(
        item: OutletUIModel,
        context: Context,
        swipeState: AnchoredDraggableState<Int>,
        coroutineScope: CoroutineScope
    ) {
        // The dialog's answer comes back as a LiveData observed with the view's lifecycle.
        showAlertDialog(
            context.getString(R.string.outlets_freestyle_remove),
            getOutletNameWithID(item),
            context.getString(R.string.outlets_freestyle_remove),
            context.getString(R.string.cancel),
            false
        ).observe(viewLifecycleOwner) { isRemove ->
            if (isRemove) {
                viewModel.removeFreestyleOutlet(item.ids)
            }
            // The row slides back whatever the answer, including after a confirmed removal. The
            // animation runs in the row's own coroutine scope.
            coroutineScope.launch { animateSwipeableToStart(swipeState) }
        }
    }

    @Composable
    fun TopAppBarContent() {
        Column {
            TopAppBar(
                title = { OutletsAccountsHeader() },
                navigationIcon = {
                    IconButton(onClick = { findNavController().popBackStack() }) { OutletsBackIcon() }
                },
                backgroundColor = colorResource(id = R.color.white),
                elevation = 0.dp
            )
            OutletsTabDivider()
        }
    }

    @Composable
    fun CreateContentView(model: OutletViewModel) {
        // The order of these titles fixes the page indices: 0 is ordering, 1 is equipment and 2 is
        // freestyle.
        val tabs = listOf(
            stringResource(R.string.outlets_tab_ordering),
            stringResource(R.string.outlets_tab_equipment),
            stringResource(R.string.freestyle_monitoring)
        )
        val pagerState = rememberPagerState { tabs.size }
        // The selected tab is kept apart from the pager's current page.
        val selectedTabIndex = remember { mutableIntStateOf(0) }
        val scope = rememberCoroutineScope()
        // Keyed on the user id, which is null for a guest, so signing in, signing out or switching
        // users reruns the reset.
        LaunchedEffect(userValue?.id) { ResetTabAndScroll(pagerState, selectedTabIndex)() }
        Column(modifier = Modifier.fillMaxSize()) {
            TabPagerContent(pagerState, selectedTabIndex, tabs, model, this@OutletsFragment, scope).Content()
        }
    }

    @Composable
    fun ShowOutLets(model: OutletViewModel) {
        // Any state other than Available or Error, including null before the first emission, shows
        // the loading panel.
        when (val state = model.outletState.observeAsState().value) {
            is OutletViewModel.OutletUIState.Available -> OutletList {
                val items = state.bottlerOutlets
                if (items.isEmpty()) item { EmptyList() }
                // Keys are the outlet ids, and LazyColumn rejects duplicate keys, so ids must be
                // unique among these outlets.
                items(items.size, key = OutletsIndexedKey({ _, item -> (item as OutletUIModel).ids }, items),
                    contentType = OutletsIndexedContentType(items)) { OutletItemContent(items, this@OutletsFragment)(this, it) }
            }
            is OutletViewModel.OutletUIState.Error -> ErrorList(state.error.typeName)
            else -> OutletsLoadingPanelA()
        }
    }

    @Composable
    fun ShowEquipmentOutLets(model: OutletViewModel) {
        when (val state = model.outletEquipmentState.observeAsState().value) {
            is OutletViewModel.OutletEquipmentUIState.Available -> OutletList {
                val items = state.equipmentOutlets
                if (items.isEmpty()) item { EmptyList() }
                // The index is appended so repeated ids stay unique: two rows with ids "42" get
                // the keys "42-0" and "42-1".
                items(items.size, key = OutletsIndexedKey({ index, item -> "${(item as OutletUIModel).ids}-$index" }, items),
                    contentType = ItemsIndexedItemKey(items)) { EquipmentOutletItemContent(items, this@OutletsFragment)(this, it) }
            }
            is OutletViewModel.OutletEquipmentUIState.Error -> ErrorList(state.error.typeName)
            else -> OutletsLoadingPanelB()
        }
    }

    @Composable
    fun ShowfreestyleOutLets(model: OutletViewModel) {
        // While a deletion is running, the whole freestyle tab shows a loading panel instead of
        // the list.
        val deleting = model.deleteOutletState.observeAsState().value is OutletViewModel.DeleteOutletState.Deleting
        // Reads the same outletState as the ordering tab, taking the cocaColaOutlets list, so the
        // two tabs load and fail together.
        when (val state = model.outletState.observeAsState().value) {
            is OutletViewModel.OutletUIState.Available -> if (deleting) OutletsLoadingPanelD() else OutletList {
                val items = state.cocaColaOutlets
                // The header is always the first row, even when the list is empty.
                item { FreestyleOutletsHeader(this@OutletsFragment)(this) }
                if (items.isEmpty()) item { EmptyList() }
                items(items.size, key = FreestyleOutletsIndexedKey({ _, item -> (item as OutletUIModel).ids }, items),
                    contentType = FreestyleOutletsIndexedContentType(items)) { FreestyleOutletItemContent(items, this@OutletsFragment)(this, it) }
            }
            is OutletViewModel.OutletUIState.Error -> ErrorList(state.error.typeName)
            else -> OutletsLoadingPanelC()
        }
    }

    /** A list with the "Add accounts" button below it. */
    @Composable
    private fun OutletList(content: LazyListScope.() -> Unit) {
        // The footer is always the last item, so the sign-in button also shows under empty and
        // error lists.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            content()
            item { FooterSignInButton(this@OutletsFragment)() }
        }
    }

    @Composable
    private fun EmptyList() {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            OutletsEmptyList()
        }
    }

    /** The failed load is told once in a dialog; the empty list stays with its button. */
    @Composable
    private fun ErrorList(message: String) {
        // Keyed on the message, so the dialog opens when this enters composition and again only if
        // the message changes, not on every recomposition.
        DisposableEffect(message) {
            showDefaultErrorDialog(AnalyticError(getString(R.string.accounts), message), null)
            ShowAlertDisposableEffect()
        }
        OutletList { item { EmptyList() } }
    }

    @Composable
    fun ListItem(item: OutletUIModel, consumer: (String) -> Unit) {
        // Tapping anywhere on the row passes the outlet's ids to the consumer.
        Column(modifier = Modifier.fillMaxWidth().clickable { consumer(item.ids) }) {
            OutletListItemContent(item, this@OutletsFragment)()
            Divider(color = colorResource(id = R.color.mc_grey_silver), thickness = 0.5.dp)
        }
    }

    @Composable
    fun ListHeader(header: String) {
        GetTextView(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_16),
                top = dimensionResource(R.dimen.padding_16),
                bottom = dimensionResource(R.dimen.padding_8)
            ),
            text = header,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            textColor = colorResource(id = R.color.outlet_list_header_color)
        )
    }

    /** A freestyle row that slides left to show its remove action. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun SwipeableItem(
        item: OutletUIModel,
        onSwipeAction: (OutletUIModel, Triple<Context, AnchoredDraggableState<Int>, CoroutineScope>) -> Unit
    ) {
        val actionWidth = 96.dp
        // 96 dp is turned into pixels for the anchor offsets; at density 2.0 this is 192 px, so
        // anchor 1 sits at -192f.
        val widthPx = with(LocalDensity.current) { actionWidth.toPx() }
        // State 0 is the resting row and state 1 is slid left by the action width. The state is
        // remembered per ids, so a row showing a different outlet starts closed.
        val state = remember(item.ids) {
            AnchoredDraggableState(initialValue = 0, anchors = DraggableAnchors { 0 at 0f; 1 at -widthPx })
        }
        Column(modifier = Modifier.fillMaxWidth().height(96.dp)) {
            // The context and a coroutine scope are passed along so the swipe action gets them,
            // together with the drag state, as the Triple.
            SwipeableItemContent(
                state, actionWidth, onSwipeAction, item, LocalContext.current, rememberCoroutineScope(), this@OutletsFragment
            )()
        }
        Divider(color = colorResource(id = R.color.mc_grey_silver), thickness = 0.5.dp)
    }

    @Composable
    fun GetOutletIcon(
        iconID: Painter,
        description: String,
        modifier: Modifier = Modifier,
        color: Color = colorResource(id = R.color.dark_black)
    ) {
        // The tint defaults to dark_black when no color is given.
        Icon(painter = iconID, contentDescription = description, modifier = modifier, tint = color)
    }

    @Composable
    fun GetOutletNameText(text: String, credit_block: Boolean) {
        GetTextView(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_8)),
            text = text,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textColor = outletTextColor(credit_block)
        )
    }

    @Composable
    fun GetOutletStoreText(text: String, credit_block: Boolean) {
        GetTextView(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_8)),
            text = text,
            fontSize = 14.sp,
            textColor = outletTextColor(credit_block)
        )
    }

    @Composable
    fun GetOutletAddressText(text: String, credit_block: Boolean) {
        GetTextView(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_8)),
            text = text,
            fontSize = 14.sp,
            textColor = outletTextColor(credit_block)
        )
    }

    @Composable
    fun GetCreditBlockedOutletText() {
        GetTextView(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_8), top = dimensionResource(R.dimen.padding_4)),
            text = stringResource(R.string.credit_blocked_outlet_label),
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            textColor = colorResource(id = R.color.coke_red)
        )
    }

    @Composable
    fun GetSwipeTitleText(text: String) {
        Column(verticalArrangement = Arrangement.Center) {
            GetTextView(text = text, fontSize = 12.sp, textColor = colorResource(id = R.color.white))
        }
    }

    /**
     * Credit-blocked outlets use gray_dusty text; all others use dark_black.
     */
    @Composable
    private fun outletTextColor(creditBlock: Boolean): Color =
        colorResource(id = if (creditBlock) R.color.gray_dusty else R.color.dark_black)
}
