/*
 * Renders the message center: a scaffold with a top bar whose body is driven by the view model's
 * state and loading LiveData, and shows a progress indicator, reports an error, or draws a lazy
 * list of header, message and footer rows. The list gives each MessageCenterItemModel subtype its
 * own row. The header holds notification option tabs whose selection is kept in saveable local
 * state and passed to the view model on tap. Each message row can be dragged left to reveal a
 * delete action and, for unread messages, a read action. The row's horizontal offset lives in one
 * MutableFloatState that the drag handler, the snap-on-release step, the action buttons and the
 * graphics layer all share.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.BaseDivider
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.LoadingTransparent
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem

/**
 * Top-level screen. It takes its data from the view model and sends every user action out through
 * the given callbacks, except marking a message as read, which goes straight to the view model.
 */
@Composable
fun MessageCenterScreen(
    onBackPress: () -> Unit,
    viewModel: MessageCenterViewModel,
    onDeleteItemClick: (MessageCenterItemModel.Item) -> Unit,
    openDetail: (MessageCenterItemModel.Item) -> Unit,
    showErrorDialog: (FCException) -> Unit,
    verifyDeepLink: (List<MessageCenterItemModel>) -> Unit
) {
    // observeAsState with no initial value starts from the LiveData's current value, so this is
    // null until the view model has posted a state.
    val state = viewModel.stateLiveData.observeAsState().value
    // Null is treated like false here, because the checks below compare against true explicitly.
    val loading = viewModel.loading.observeAsState().value

    MCAppTheme {
        // contentWindowInsets is zeroed, so the scaffold adds no system-bar padding of its own;
        // innerPadding then holds only the space taken by the top bar.
        Scaffold(
            topBar = { MessageCenterTopBar(onBackPress) },
            containerColor = colorResource(R.color.white),
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // The branches are checked in order, so loading with an empty or missing list wins
                // over a null state or an error. A Ready state with an empty list and no loading
                // matches nothing, and the body stays blank.
                val notificationList = (state as? MessageCenterState.Ready)?.notificationList
                when {
                    // Show full-page progress only when loading and there's no existing list
                    (loading == true) && (notificationList.isNullOrEmpty()) ->
                        LoadingTransparent()

                    // Reached only when loading isn't true or there is already a non-empty list.
                    state == null -> LoadingTransparent()

                    // The list is not drawn in this branch; the error goes to the dialog.
                    state is MessageCenterState.Error -> {
                        // The error screen draws nothing itself, so the column stays empty behind
                        // whatever the callback shows.
                        showErrorDialog(state.exception)
                    }

                    !notificationList.isNullOrEmpty() -> {
                        // The callback gets the whole list, headers and footers included, and is
                        // called while this branch composes, before the list is drawn.
                        verifyDeepLink(notificationList)
                        // The view model is passed down, so rows can mark messages read and the
                        // header can push the chosen tab without going back through this screen.
                        MessageCenterList(
                            notificationList = notificationList,
                            viewModel = viewModel,
                            onDeleteItemClick = onDeleteItemClick,
                            openDetail = openDetail
                        )
                    }
                }

                // Overlay progress while loading and list is not empty
                if ((loading == true) && !(notificationList.isNullOrEmpty())) {
                    // The box and its content are drawn at 1% opacity, so the progress indicator
                    // is nearly invisible while the existing list stays in the column.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(0.01f)
                    ) {
                        // This runs only when loading is true and the list has at least one row,
                        // the case the full-page loader above skips.
                        LoadingTransparent()
                    }
                }
            }
        }
    }
}

/**
 * The message center's top bar: its title and a back arrow.
 */
@Composable
fun MessageCenterTopBar(onBackPress: () -> Unit) {
    // The back arrow calls onBackPress directly, and this screen adds no navigation logic of its
    // own.
    AppTopBar(title = stringResource(R.string.message_center_title), onBack = onBackPress)
}

/**
 * A horizontally scrolling row of option chips. The chip equal to selectedOption gets a red
 * border, and tapping any chip reports that option to the caller without changing anything
 * locally.
 */
@Composable
fun NotificationOptionTabs(
    options: List<NotificationOptionItem>,
    selectedOption: NotificationOptionItem?,
    onOptionSelected: (NotificationOptionItem) -> Unit
) {
    // indexOf uses equals, so a null selection or an option not in the list gives -1, and then no
    // chip is drawn as selected.
    val selectedIndex = options.indexOf(selectedOption)

    // The indicator lambda is empty, so the standard underline is never drawn; the border on each
    // Surface marks the selection instead.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = colorResource(R.color.mc_grey_gallery),
        edgePadding = dimensionResource(R.dimen.padding_10),
        indicator = {}
    ) {
        // Each chip is a white rounded Surface. The border color is red only at selectedIndex and
        // transparent elsewhere, so every chip keeps the same size.
        options.forEachIndexed { index, option ->
            Surface(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.size_8),
                        vertical = dimensionResource(R.dimen.size_16),
                    )
                    .border(
                        width = dimensionResource(R.dimen.size_1),
                        color = if (selectedIndex == index) colorResource(R.color.coke_logo_red) else Color.Transparent,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.padding_12))
                    ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size_12)),
                color = Color.White,
                content = {
                    Tab(
                        selected = selectedIndex == index,
                        onClick = { onOptionSelected(option) },
                        content = {
                            GetTextView(
                                modifier = Modifier
                                    .padding(horizontal = dimensionResource(R.dimen.padding_12))
                                    .padding(vertical = dimensionResource(R.dimen.padding_4)),
                                text = option.displayName,
                                textColor = colorResource(R.color.gray_eclipse),
                                maxLines = 1,
                                fontSize = dimensionResource(R.dimen.size_10).value.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                }
            )
        }
    }
}

/**
 * Turns the flat model list into rows. The row type is chosen only by the item's subtype, so the
 * order and position of headers and footers are set entirely by the list the view model builds.
 */
@Composable
fun MessageCenterList(
    notificationList: List<MessageCenterItemModel>,
    viewModel: MessageCenterViewModel,
    onDeleteItemClick: (MessageCenterItemModel.Item) -> Unit,
    openDetail: (MessageCenterItemModel.Item) -> Unit
) {
    // Items are given no keys, so rows are tracked by position. Each message row keeps its own
    // swipe offset through rememberSaveable keyed on item.id.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Header and Item get their own views; any other subtype falls to the else branch and is
        // drawn as the footer.
        items(notificationList) { item ->
            when (item) {
                is MessageCenterItemModel.Header -> MessageCenterHeaderView(item, viewModel)
                is MessageCenterItemModel.Item -> MessageCenterItemView(
                    item,
                    viewModel,
                    onDeleteItemClick,
                    openDetail
                )
                else -> MessageCenterFooterView()
            }
        }
    }
}

/**
 * A swipeable message row with two layers. Action buttons sit behind at zIndex 0, and the white
 * content layer at zIndex 1 is moved left by the shared offset to uncover them.
 */
@Composable
fun MessageCenterItemView(
    item: MessageCenterItemModel.Item,
    viewModel: MessageCenterViewModel,
    onDeleteItemClick: (MessageCenterItemModel.Item) -> Unit,
    openDetail: (MessageCenterItemModel.Item) -> Unit
) {
    val density = LocalDensity.current
    // Each action button is this wide, so the swipe distance is a whole multiple of it.
    val sizeEighty = dimensionResource(R.dimen.size_80)
    // Unread rows show two buttons and read rows show one. With size_80 at 80dp and a density of
    // 2.75, an unread row gives 160dp = 440px and a read row gives 220px.
    val actionWidthPx = with(density) { (sizeEighty * if (item.read) 1 else 2).toPx() }
    // Negative because the row slides left. The offset is always kept within maxSwipePx to 0,
    // where 0 means closed.
    val maxSwipePx = -actionWidthPx

    // Persist offset across row recompositions when item.id stays the same
    val offset = rememberSaveable(item.id) { createSwipeOffsetState() }

    // The Box is sized by the foreground column; matchParentSize then stretches the action row to
    // that same height.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // -------- Background actions --------
        Row(
            modifier = Modifier
                .matchParentSize()
                .zIndex(0f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The read action exists only for unread rows, which is why actionWidthPx doubles for
            // them.
            if (!item.read) {
                // READ action
                Column(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.size_80))
                        .fillMaxHeight()
                        .background(colorResource(R.color.bold_green))
                        .clickable {
                            // The read button closes the row and marks the message read in the
                            // view model.
                            resetAndDeleteItem(
                                viewModel = viewModel,
                                item = item,
                                offset = offset
                            )
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both buttons draw an icon above a label, with a small gap under the icon.
                    Image(
                        painter = painterResource(R.drawable.ic_read),
                        contentDescription = null,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_4))
                    )
                    // maxLines 2 lets a longer label wrap inside the fixed 80dp width.
                    GetTextView(
                        text = stringResource(R.string.message_center_btn_read),
                        fontSize = dimensionResource(R.dimen.size_12).value.sp,
                        textColor = colorResource(R.color.white),
                        maxLines = 2
                    )
                }
            }

            // DELETE action
            Column(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.size_80))
                    .fillMaxHeight()
                    .background(colorResource(R.color.black))
                    .clickable {
                        // The delete button closes the row first, then gives the item to the
                        // caller's delete callback; this screen removes nothing itself.
                        resetAndSelectItem(
                            onDeleteItemClick = onDeleteItemClick,
                            item = item,
                            offset = offset
                        )
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Same icon-over-label layout as the read button.
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_4))
                )
                // Same two-line limit as the read label.
                GetTextView(
                    text = stringResource(R.string.message_center_btn_delete),
                    fontSize = dimensionResource(R.dimen.size_12).value.sp,
                    textColor = colorResource(R.color.white),
                    maxLines = 2
                )
            }
        }

        // -------- Foreground row --------
        Column(
            modifier = Modifier
                .zIndex(1f)
                .graphicsLayer { applySwipeTranslation(offset, this) }
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .pointerInput(item.id, maxSwipePx) {
                    // While dragging, each dragAmount is added to the offset and clamped. On
                    // release the row snaps fully open if it has moved past half the width, else
                    // it closes: with maxSwipePx -440, -300 opens to -440 and -100 closes to 0.
                    // The pointerInput keys restart the detector when maxSwipePx changes, for
                    // example after the row is marked read, so the captured bound stays current.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            // snap to open or closed
                            val openThreshold = (readSwipeOffset(offset) < (maxSwipePx / 2f))
                            writeSwipeOffset(offset, if (openThreshold) maxSwipePx else 0f)
                        },
                        onHorizontalDrag = { change, dragAmount ->
                            change.consume()
                            // Update offset within bounds
                            val next = (readSwipeOffset(offset) + dragAmount)
                            val clamped = next.coerceIn(maxSwipePx, 0f)
                            writeSwipeOffset(offset, clamped)
                        }
                    )
                }
                .clickable(
                    enabled = readSwipeOffset(offset) == 0f
                ) {
                    // The click is enabled only when the offset is exactly 0f, so a tap on an open
                    // or half-open row doesn't open the detail. Snapping writes exactly 0f, so
                    // closed rows stay clickable.
                    onItemClick(item, viewModel, openDetail)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding has no bottom here; the bottom gap comes from the message preview, so the
            // divider sits right under it.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.padding_16),
                        top = dimensionResource(R.dimen.padding_16),
                        end = dimensionResource(R.dimen.padding_16)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Avatar, optional unread dot, title with weight 1 and date, in that order. The
                // weighted title takes the leftover width, which pushes the date to the end.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Image circle
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size_32))
                            .background(colorResource(R.color.mc_grey_gallery), CircleShape)
                    ) {
                        // The image is inset by size_7 inside the 32dp circle and dimmed to 60%
                        // for read messages.
                        AsyncImage(
                            model = item.imgUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.size_7))
                                .size(dimensionResource(R.dimen.size_32))
                                .align(Alignment.Center)
                                .alpha(if (item.read) 0.6f else 1f)
                        )
                    }

                    // Unread dot
                    if (!item.read) {
                        // A red dot drawn only for unread messages, which also changes the title's
                        // start padding below.
                        Box(
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.padding_6))
                                .size(dimensionResource(R.dimen.size_10))
                                .background(colorResource(R.color.coke_logo_red), CircleShape)
                        )
                    }

                    val fontWeight = if (item.read) FontWeight.Normal else FontWeight.Bold
                    // Read rows have no dot, so the title sits against the avatar; unread rows add
                    // 8dp to clear the dot.
                    val leftPadding = if (item.read) dimensionResource(R.dimen.size_0)
                    else dimensionResource(R.dimen.padding_8)

                    // The title is one line with an ellipsis, and bold and black when unread.
                    GetTextView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = leftPadding,
                                top = dimensionResource(R.dimen.padding_24),
                                end = dimensionResource(R.dimen.padding_8)
                            ),
                        text = item.title,
                        fontSize = dimensionResource(R.dimen.size_14).value.sp,
                        textColor = colorResource(if (item.read) R.color.tundora else R.color.black),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        fontWeight = fontWeight,
                    )

                    // The date is not weighted, so it keeps its full width and the title shrinks
                    // first.
                    GetTextView(
                        modifier = Modifier.padding(
                            end = dimensionResource(R.dimen.padding_16)
                        ),
                        text = item.dateText,
                        fontSize = dimensionResource(R.dimen.size_12).value.sp,
                        textColor = colorResource(if (item.read) R.color.gray_dusty else R.color.black),
                        maxLines = 1
                    )
                }

                // Message preview
                val annotatedString = HtmlCompat.fromHtml(item.message, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                // The message is parsed as HTML and flattened to plain text by toString, so tags
                // don't show and any styling is dropped. The preview is capped at two lines.
                GetTextView(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.padding_12),
                        top = dimensionResource(R.dimen.padding_8),
                        end = dimensionResource(R.dimen.padding_16),
                        bottom = dimensionResource(R.dimen.padding_16)
                    ),
                    text = annotatedString,
                    fontSize = dimensionResource(R.dimen.size_12).value.sp,
                    textColor = colorResource(if (item.read) R.color.gray_dusty else R.color.tundora),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // The divider is inside the moving layer, so it slides along with the content.
            BaseDivider(
                modifier = Modifier.fillMaxWidth(),
                height = dimensionResource(R.dimen.size_1)
            )
        }
    }
}
/**
 * Read and write wrappers around the row's MutableFloatState. Each row creates its own state, and
 * the drag, snap, click and layer code all go through these.
 */
private fun readSwipeOffset(state: MutableFloatState): Float = getSwipeOffsetValue(state)

private fun writeSwipeOffset(state: MutableFloatState, value: Float) {
    setSwipeOffsetValue(state, value)
}

/**
 * Starts closed at 0f. It is only called from the rememberSaveable initializer, so a new id gives
 * a freshly closed row.
 */
private fun createSwipeOffsetState(): MutableFloatState = mutableFloatStateOf(0f)

private fun getSwipeOffsetValue(state: MutableFloatState): Float = state.floatValue

/**
 * Writing floatValue invalidates every reader: the graphics layer translation and the clickable
 * enabled check.
 */
private fun setSwipeOffsetValue(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * Helpers for the header's saveable selection state.
 */
private fun getSelectedOption(state: MutableState<NotificationOptionItem?>): NotificationOptionItem? {
    return state.value
}

private fun setSelectedOption(
    state: MutableState<NotificationOptionItem?>,
    option: NotificationOptionItem?
) {
    // A local write only; the view model is not told here.
    state.value = option
}

/**
 * Updates the local selection first, so the tabs redraw with the new chip, then passes the choice
 * to the view model.
 */
private fun onNotificationOptionSelected(
    viewModel: MessageCenterViewModel,
    selectedOptionState: MutableState<NotificationOptionItem?>,
    selected: NotificationOptionItem
) {
    setSelectedOption(selectedOptionState, selected)
    viewModel.setSelectedOption(selected)
}

/**
 * The header row of tabs. It keeps the selected option itself and reports it to the view model
 * only when the user taps a tab.
 */
@Composable
fun MessageCenterHeaderView(
    header: MessageCenterItemModel.Header,
    viewModel: MessageCenterViewModel
) {
    // Saved by its index in the options, so the selection is kept when this header leaves
    // composition, for example after it is scrolled out of the LazyColumn.
    val selectedOption = rememberSaveable(
        saver = Saver<MutableState<NotificationOptionItem?>, Int>(
            save = { header.notificationOptions.indexOf(it.value) },
            restore = { mutableStateOf(header.notificationOptions.getOrNull(it)) }
        )
    ) { mutableStateOf<NotificationOptionItem?>(null) }

    // Safely set the default selection
    if (getSelectedOption(selectedOption) == null && header.notificationOptions.isNotEmpty()) {
        // The first option is chosen only in local state, so the view model isn't told about this
        // default until a tab is tapped. With an empty option list the selection stays null.
        setSelectedOption(selectedOption, header.notificationOptions.first())
    }

    // The column holds only the tab row, at full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tabs are given the current selection and a callback that writes both local state and
        // the view model.
        NotificationOptionTabs(
            header.notificationOptions,
            getSelectedOption(selectedOption)
        ) { selected: NotificationOptionItem ->
            onNotificationOptionSelected(
                viewModel,
                selectedOption,
                selected
            )
        }
    }
}

/**
 * A static footer message, centered with 16dp padding, shown wherever the list has a non-Header,
 * non-Item entry.
 */
@Composable
fun MessageCenterFooterView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Up to three lines, then an ellipsis.
        GetTextView(
            text = stringResource(R.string.message_center_list_footer),
            fontSize = dimensionResource(R.dimen.size_14).value.sp,
            textColor = colorResource(R.color.gray_dusty),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Opens a message. The view model is asked to mark it read only if it is still unread, and the
 * detail callback runs either way.
 */
private fun onItemClick(
    item: MessageCenterItemModel.Item,
    viewModel: MessageCenterViewModel,
    openDetail: (MessageCenterItemModel.Item) -> Unit
) {
    if (!item.read) {
        // This call comes before openDetail, so the read request is made before the caller
        // navigates.
        viewModel.markAsRead(item.id)
    }
    openDetail(item)
}

/**
 * Used by the read button. It closes the row before marking the message read. Once read, the row's
 * swipe width drops to one button, and an offset left at the old two-button width would keep the
 * row shifted past its only action.
 */
private fun resetAndDeleteItem(
    viewModel: MessageCenterViewModel,
    item: MessageCenterItemModel.Item,
    offset: MutableFloatState
) {
    // The offset is set to exactly 0f, which also re-enables the row click.
    setSwipeOffsetValue(offset, 0f)
    // Only the id is sent; the item passed in is not changed here.
    viewModel.markAsRead(item.id)
}

/**
 * Used by the delete button. It closes the row, then gives the item to the caller, which decides
 * how the deletion happens.
 */
private fun resetAndSelectItem(
    onDeleteItemClick: (MessageCenterItemModel.Item) -> Unit,
    item: MessageCenterItemModel.Item,
    offset: MutableFloatState
) {
    setSwipeOffsetValue(offset, 0f)
    // The row is already closed, so if the caller keeps the item, it comes back shut and
    // clickable.
    onDeleteItemClick(item)
}

/**
 * Called from the graphicsLayer block, which reads the offset state, so the block runs again each
 * time the offset changes and moves the content layer.
 */
private fun applySwipeTranslation(offset: MutableFloatState, scope: GraphicsLayerScope) {
    // translationX is in pixels, the same unit as maxSwipePx and dragAmount, so no conversion is
    // needed.
    scope.translationX = getSwipeOffsetValue(offset)
}
