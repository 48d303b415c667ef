/*
 * Shows a searchable, filterable catalog of small parts for one outlet and lets the user set an
 * order quantity for each part, with a cart footer below the list. onCreate reads the outlet from
 * the launching intent, hands it to SmallPartViewModel and starts the fetch. The Compose tree then
 * observes the view model's LiveData and picks a loading, empty, error or list screen from
 * uiState. Each row's stepper or text field sends quantities back through an update callback into
 * viewModel.updateQuantity, while the search text and the category chosen on FilterSmallParts both
 * feed viewModel.onSearchQueryChanged. A keyboard-visibility flag remembered in
 * CreateContentActivity is passed down through the list and rows and decides whether the footer is
 * drawn.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.window.Popup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.KeyboardUtils.checkIfKeyboardIsOpen
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineBodyText
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.getFontFamily
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.thirsty.view.smallpart.filter.FilterSmallParts
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The opt-ins cover the experimental foundation and material APIs used by the rows, such as the
 * bring-into-view requester and the ripple configuration local.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class SmallPartActivity : BaseActivity() {
    /**
     * Registered in onCreate and launched by openFilterScreen. Its callback applies the category
     * that the filter screen returns and reruns the search.
     */
    lateinit var smallpartsfilterLauncher: ActivityResultLauncher<Intent>
    /**
     * Parcelable outlet taken from the intent's OUTLET extra. It stays null when the intent has no
     * extras or the extra is not an OutletResultUIModel, and it is copied to the view model before
     * the first fetch.
     */
    var outlet: OutletResultUIModel? = null

    private var keyboardVisibilityListener: (Boolean) -> Unit = { }
    /**
     * Starts true and is set to false whenever a quantity field loses focus.
     */
    private var keyboardVisible: Boolean = true

    /**
     * Built on first access and then reused for every later read in this activity.
     */
    val viewModel: SmallPartViewModel by lazy { createViewModel() }
    val mediator: SmallPartMediator by lazy { createMediator() }
    /**
     * User LiveData exposed by the shared UserRepository instance.
     */
    val currentUser: LiveData<User> = UserRepository.getInstance().user

    /**
     * Sets up edge-to-edge drawing and the Compose content, then loads data and registers the
     * filter result handler. The launcher must be registered here because
     * registerForActivityResult has to be called before the activity is started, or it throws
     * IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a transparent, light-style status bar so the content can draw behind it. The Column
        // below pads itself by the safe-drawing insets so that nothing sits under the system bars
        // or cutouts.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            )
        )

        setContent {
            // Runs whenever this root content composes. When the view model's locale manager
            // reports a change, the mediator is asked to navigate to the equipment tab.
            viewModel.localeManager.checkLocaleChange { changed ->
                if (changed) {
                    navigateToEquipmentTab()
                }
            }
            keyboardVisibilityListener = { }
            // Root column that fills the window inside the safe-drawing insets and hosts the whole
            // scaffolded screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.safeDrawing.asPaddingValues()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CreateContentActivity()
            }
        }

        // The outlet must be read from the intent and handed to the view model before the parts
        // are fetched, or the request goes out without it.
        readOutletFromIntent()
        viewModel.outlet = outlet
        viewModel.fetchSmallParts()
        // Registrar el ActivityResultLauncher para recibir el resultado del filtro
        smallpartsfilterLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val filteredParts = result.data?.extras?.getString("FILTER_CATEGORY") ?: ""
                // A canceled filter screen, or one that returns no FILTER_CATEGORY extra, yields
                // an empty string, which clears the category. The current query is then resent
                // with the new category. For example, query "valve" with category "A" becomes
                // onSearchQueryChanged("valve", "A").
                viewModel.updateFilteredCategory(filteredParts)
                viewModel.onSearchQueryChanged(
                    viewModel.searchQueryLiveData.value ?: "",
                    filteredParts,
                )
            }
    }

    /**
     * Suppresses the deprecation warning for the untyped getParcelable call used below Android 13.
     */
    @Suppress("DEPRECATION")
    private fun readOutletFromIntent() {
        if (intent != null) {
            val extras = intent.extras
            outlet = if (extras != null) {
                // From API 33 (TIRAMISU) the typed overload returns null for a missing or
                // mismatched value. Earlier versions read an untyped Parcelable, and the safe cast
                // turns any other type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable("OUTLET", OutletResultUIModel::class.java)
                } else {
                    extras.getParcelable<Parcelable>("OUTLET") as? OutletResultUIModel
                }
            } else {
                null
            }
        }
    }

    /**
     * Renders the list screen for the Available state and the error view for Error. Any other
     * state draws nothing here, including null before the first LiveData value, because
     * CreateContentActivity already handles Loading and EmptyList itself.
     */
    @Composable
    fun SetupScreen(
        smallPartUIState: SmallPartUIState?,
        isKeyboardVisible: (Boolean) -> Unit,
    ) {
        // Holds the search field's focus state. SearchView writes it, and a quantity field that
        // loses focus hides the soft keyboard only while this flag is false.
        val setShowDialog = remember { mutableStateOf(true) }
        when (smallPartUIState) {
            is SmallPartUIState.Available -> {
                // The search text lives here rather than inside SearchView so that the list
                // header's clear action can reset the same state the field displays.
                val textState = remember { mutableStateOf(TextFieldValue("")) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Padded container that keeps the search row inset from the list below it.
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.padding_12),
                                vertical = dimensionResource(id = R.dimen.padding_16)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SearchView(
                            textState,
                            setShowDialog
                        )
                    }
                    // Each row reports a change as (product code, quantity), and this lambda
                    // forwards it unchanged to viewModel.updateQuantity.
                    SmallPartCardRow(
                        smallPartUIState.items,
                        isKeyboardVisible,
                        setShowDialog,
                        textState
                    ) { sku, quantity ->
                        viewModel.updateQuantity(sku, quantity)
                    }
                }
            }

            is SmallPartUIState.Error -> {
                // Reports the keyboard as hidden while composing the error state, so the cart
                // footer is shown under the error view.
                isKeyboardVisible(false)
                ErrorView()
            }

            else -> {}
        }
    }

    /**
     * Builds the lazy list in this order: an optional filter header, the result count, then either
     * the empty view or one row per part followed by a keyboard spacer. All rows share listState
     * so that a focused field can scroll the list to its index.
     */
    @Composable
    fun SmallPartCardRow(
        items: List<SmallPartUiState>,
        isKeyboardVisible: (Boolean) -> Unit,
        isSearchViewFocused: MutableState<Boolean>,
        searchState: MutableState<TextFieldValue>,
        update: (String, Int) -> Unit
    ) {
        val listState = rememberLazyListState()
        // True while a row's quantity field has focus. It only decides whether the bottom spacer
        // is drawn.
        val isKeyboardOpen = remember { mutableStateOf(false) }
        val listHeader = viewModel.selectedLabelLiveData.observeAsState()
        // Observes scrollRequested from the view model. Each time the value changes the effect
        // restarts, and when it is true the list is told to scroll to the largest possible index
        // so that it moves toward its end.
        val isDecrement = viewModel.scrollRequested.observeAsState()
        LaunchedEffect(isDecrement.value) {
            if (isDecrement.value == true) {
                listState.scrollToItem(Int.MAX_VALUE)
            }
        }
        LazyColumn(
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .fillMaxWidth()
                .fillMaxHeight(),
            state = listState,
        ) {
            // Drawn only when the view model has a non-empty selected label. Its clear icon resets
            // both the search text and the category.
            if (!listHeader.value.isNullOrEmpty()) {
                item {
                    ListHeader(listHeader.value, searchState)
                }
            }
            // Result count line. For example, 12 parts pass 12 as the format argument of
            // small_parts_results. It is skipped when there are no parts.
            if (items.isNotEmpty()) {
                item {
                    GetTextView(
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.padding_16),
                            vertical = dimensionResource(R.dimen.padding_8)
                        ),
                        text = stringResource(R.string.small_parts_results, items.size),
                    )
                }
            }
            // No parts means the empty view takes the place of both the rows and the trailing
            // spacer.
            if (items.isEmpty()) {
                item {
                    EmptyListView()
                }
            } else {
                // Each row gets its position in items. Its keyboard callback updates both the
                // local spacer flag and the screen-level flag that hides the footer.
                itemsIndexed(items) { index, part ->
                    PartCardRowItem(
                        part,
                        { visible ->
                            isKeyboardOpen.value = visible
                            isKeyboardVisible(visible)
                        },
                        update,
                        index,
                        isSearchViewFocused,
                        listState
                    )
                }
                item {
                    // Leaves room below the last card while the keyboard is open
                    if (isKeyboardOpen.value) {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_100)))
                    }
                }
            }
        }
    }

    /**
     * Draws one part. It shows a tappable thumbnail that opens a full-size image dialog, the
     * description and codes, an optional last-order line, and a quantity stepper. The stepper's
     * text field is the row's local value until it is sent with update.
     */
    @Composable
    fun PartCardRowItem(
        item: SmallPartUiState,
        isKeyboardVisible: (Boolean) -> Unit,
        update: (String, Int) -> Unit,
        index: Int,
        isSearchViewFocused: MutableState<Boolean>,
        listState: LazyListState
    ) {
        // Used by the Done action to clear focus, which then runs the blur handling below.
        val focusManager = LocalFocusManager.current
        val haptic = LocalHapticFeedback.current
        val scope = rememberCoroutineScope()
        // Lets the focused quantity field ask its scrollable parents to bring it fully on screen
        // after the list scroll.
        val textFieldBringIntoViewRequester = remember { BringIntoViewRequester() }
        // True while this row's quantity field has focus. scrollToActiveTextField sets it and blur
        // clears it, and while it is true the sync below does not overwrite text the user is
        // typing.
        val imageState = remember { mutableStateOf(false) }
        val controller = LocalSoftwareKeyboardController.current
        // Remembered once per row. A zero quantity starts as an empty field, so the grey
        // placeholder "0" shows instead of a typed zero.
        val textState = remember {
            mutableStateOf(
                if (item.quantity > 0) {
                    TextFieldValue(item.quantity.toString())
                } else {
                    TextFieldValue("")
                }
            )
        }
        // Keeps the field in step with the view model while the field is not focused. If the item
        // quantity becomes 3 while the field reads "" (parsed as 0), the text becomes "3", and a
        // quantity of 0 becomes "". While the field is focused, the typed text wins until it is
        // sent.
        if (parseQuantity(textState.value) != item.quantity && !(imageState.value)) {
            textState.value = textState.value.copy(
                text = if (item.quantity > 0) item.quantity.toString() else ""
            )
        }
        // Controls the full-size image dialog. A thumbnail click sets it true, and the dialog's
        // dismiss or close actions set it false through the callback.
        val showBottomsheetError = remember { mutableStateOf(false) }
        if (showBottomsheetError.value) {
            BuildImage(item.imageURL) { value ->
                showBottomsheetError.value = value
            }
        }
        // Row layout: a fixed 100-size thumbnail on the left, then the text and stepper column.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.padding_16),
                    top = dimensionResource(id = R.dimen.padding_14),
                    end = dimensionResource(id = R.dimen.padding_16),
                    bottom = dimensionResource(id = R.dimen.padding_16)
                )
                .background(color = Color.White)
        ) {
            // The thumbnail is a classic ImageView so that Glide can load into it. The click also
            // gives long-press haptic feedback.
            LoadAndroidView(
                Modifier
                    .height(dimensionResource(id = R.dimen.size_100))
                    .width(dimensionResource(id = R.dimen.size_100))
                    .clickable {
                        showBottomsheetError.value = true
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    }
            ) { ctx ->
                ImageView(ctx).apply {
                    // Loads the part's image with the bottle drawable as its placeholder.
                    partCardViewImage(item, this, ctx)
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_16)))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Product description in bold black, on top of the code lines.
                GetTextView(
                    modifier = Modifier.wrapContentSize(),
                    text = item.productDesc,
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontColor = Color.Black,
                    textStyle = dimensionResource(id = R.dimen.size_20).value.sp
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_4)))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                ) {
                    // Label shown before the product code chip.
                    val code = stringResource(id = R.string.coca_cola_part_number)
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.gray_dusty),
                                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                    fontFamily = getFontFamily()
                                )
                            ) {
                                append(code)
                            }
                        },
                        maxLines = 2,
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.padding_4)))
                    // Rounded light-grey chip that holds the product code.
                    Box(
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.light_grey_white),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .clip(shape = RoundedCornerShape(size = 6.dp))
                            .padding(horizontal = 4.dp, vertical = 3.dp),
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.black),
                                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                        fontFamily = getFontFamily(),
                                        fontWeight = FontWeight.SemiBold,
                                        background = colorResource(id = R.color.light_white_grey)
                                    )
                                ) {
                                    append("${item.productCode}")
                                }
                            },
                            maxLines = 2,
                            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                        )
                    }
                }
                // The legacy code line is drawn only when the part has a non-empty legacy code.
                // Its label is grey and the code is black, separated by a space.
                if (item.legacyProductCode.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_4)))
                    val legacy = stringResource(R.string.coca_cola_legacy_number)
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.gray_dusty),
                                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                    fontFamily = getFontFamily()
                                )
                            ) {
                                append(legacy)
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.black),
                                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = getFontFamily()
                                )
                            ) {
                                append(" ${item.legacyProductCode}")
                            }
                        },
                        maxLines = 2,
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                    )
                }
                // Unit-of-measure line, drawn for every part with a grey label and black value.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_2)))

                val measureOfUnit = stringResource(R.string.unit_of_measure)
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.gray_dusty),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontFamily = getFontFamily()
                            )
                        ) {
                            append(measureOfUnit)
                        }
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.black),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = getFontFamily()
                            )
                        ) {
                            append(" ${item.unitOfMeasure}")
                        }
                    },
                    maxLines = 2,
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                )
                // The last-order line is omitted when the parsed date string is empty.
                if (item.parsedLastOrderedDate.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_2)))

                    // Two wordings of the same label, each formatted with the date. Which one is
                    // drawn depends on the line count measured in onTextLayout below.
                    val lastOrderedDates = stringResource(
                        id = R.string.last_order_date, item.parsedLastOrderedDate
                    )
                    val lastOrderedDate = stringResource(
                        id = R.string.last_order_dates, item.parsedLastOrderedDate
                    )
                    var textName by remember { mutableStateOf(lastOrderedDates) }
                    var textLine by remember { mutableIntStateOf(0) }
                    val labelAnnotatedItem = buildAnnotatedString {
                        // Splits the text at its first colon: everything up to and including the
                        // colon is grey, and the rest is black. For "Label: value" the grey part
                        // is "Label:". With no colon, indexOf returns -1, titleEnd becomes 0 and
                        // the whole text is black.
                        val titleEnd = textName.indexOf(":") + 1
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.gray_dusty),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = getFontFamily(),
                            )
                        ) {
                            append(textName.substring(0, titleEnd))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.black),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = getFontFamily(),
                            )
                        ) {
                            append(textName.substring(titleEnd, textName.length))
                        }
                    }
                    // onTextLayout picks the wording. A layout of more than one line switches
                    // textName to the last_order_dates text, a single line switches it to
                    // last_order_date, and the state change recomposes the text.
                    Text(
                        text = labelAnnotatedItem,
                        color = colorResource(id = R.color.gray_dusty),
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = getFontFamily(),
                        onTextLayout = { textLayoutResult ->
                            textLine = textLayoutResult.lineCount
                            if (textLine > 1) {
                                textName = lastOrderedDate
                            } else {
                                textName = lastOrderedDates
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_16)))
                // Turns off ripples for the stepper buttons inside this provider.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides null
                ) {
                    // Black-bordered, white rounded box that frames the minus button, the field
                    // and the plus button.
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .border(
                                border = BorderStroke(1.dp, colorResource(id = R.color.black)),
                                shape = RoundedCornerShape(5.dp)
                            )
                            .background(
                                color = colorResource(id = R.color.white),
                                shape = RoundedCornerShape(5.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // These flags are recomputed from the field text on every composition
                            // just below, so their remembered initial values matter only until the
                            // first pass.
                            val minusEnabled = remember { mutableStateOf(false) }
                            val enableSubCount = remember { mutableStateOf(false) }
                            val plusAvailable = remember { mutableStateOf(true) }
                            // Limits typed quantities to three digits, so the field never holds
                            // more than 999.
                            val maxLength = 3
                            // Current field value. Empty or non-numeric text counts as 0.
                            val counter = parseQuantity(textState.value)
                            setBooleanState(minusEnabled, counter > 0)
                            setBooleanState(enableSubCount, counter > 1)
                            // With more than one unit the button shows a minus icon. With one or
                            // zero it shows a delete icon, so the last tap removes the part. Both
                            // variants are enabled while the count is above 0, and both call
                            // decrementProductCount.
                            if (readBooleanState(enableSubCount)) {
                                val enabled = readBooleanState(minusEnabled)
                                IconButton(
                                    onClick = {
                                        decrementProductCount(
                                            textState,
                                            minusEnabled,
                                            enableSubCount,
                                            item,
                                            update
                                        )
                                    },
                                    modifier = Modifier.size(24.dp),
                                    enabled = enabled,
                                    content = {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_minus),
                                            contentDescription = null
                                        )
                                    }
                                )
                            } else {
                                val enabled = readBooleanState(minusEnabled)
                                IconButton(
                                    onClick = {
                                        decrementProductCount(
                                            textState,
                                            minusEnabled,
                                            enableSubCount,
                                            item,
                                            update
                                        )
                                    },
                                    modifier = Modifier.size(24.dp),
                                    enabled = enabled,
                                    content = {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_delete),
                                            contentDescription = null
                                        )
                                    }
                                )
                            }
                            // Typed text is not sent to the view model as it changes. The quantity
                            // reaches update only through the Done action or the stepper buttons,
                            // and Done sends the parsed value with the product code and then
                            // clears focus.
                            BasicTextField(
                                value = textState.value,
                                onValueChange = { newText ->
                                    var digits = extractDigits(newText)
                                    while (digits.startsWith("0")) {
                                        // Keeps digits only and strips leading zeros. For example,
                                        // "007" becomes "7", and "0" becomes "", which shows the
                                        // placeholder.
                                        digits = digits.substring(1, digits.length)
                                    }
                                    if (digits.length <= maxLength) {
                                        // Text within three digits is kept as typed, with its
                                        // selection.
                                        textState.value = newText.copy(text = digits)
                                    } else {
                                        // Longer input is cut to its first three digits, with the
                                        // composition range placed at the end. For example,
                                        // pasting "1234" keeps "123".
                                        textState.value = newText.copy(
                                            text = digits.substring(0, maxLength),
                                            composition = TextRange(maxLength, maxLength)
                                        )
                                    }
                                    val quantity = parseQuantity(textState.value)
                                    setBooleanState(minusEnabled, quantity > 0)
                                    setBooleanState(enableSubCount, quantity > 1)
                                    setBooleanState(plusAvailable, quantity < 999)
                                },
                                modifier = Modifier
                                    .checkIfKeyboardIsOpen()
                                    .padding(
                                        start = dimensionResource(R.dimen.padding_4),
                                        end = dimensionResource(R.dimen.padding_4)
                                    )
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .requiredWidth(44.dp)
                                    .bringIntoViewRequester(textFieldBringIntoViewRequester)
                                    .onFocusChanged { textFieldFocusState ->
                                        if (textFieldFocusState.hasFocus) {
                                            // On focus gain, the field is marked focused and the
                                            // keyboard is reported visible, which hides the footer
                                            // and adds the list spacer. The row is then scrolled
                                            // into view.
                                            scrollToActiveTextField(
                                                coroutineScope = scope,
                                                listState = listState,
                                                index = index,
                                                isKeyboardVisible = isKeyboardVisible,
                                                isTextFieldFocused = imageState,
                                                viewRequester = textFieldBringIntoViewRequester
                                            )
                                        } else if (!textFieldFocusState.hasFocus) {
                                            // On focus loss, the focused flag is cleared and the
                                            // keyboard is reported hidden, which brings back the
                                            // footer. The soft keyboard is hidden unless the
                                            // search field has focus, so moving focus straight to
                                            // search keeps the keyboard up.
                                            scope.launch {
                                                imageState.value = false
                                                keyboardVisible = false
                                                isKeyboardVisible(false)
                                                if (!isSearchViewFocused.value) {
                                                    controller?.hide()
                                                }
                                            }
                                        }
                                    },
                                textStyle = TextStyle(
                                    color = Color.Black,
                                    fontSize = dimensionResource(R.dimen.font_size_16).value.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = getFontFamily(),
                                    textAlign = TextAlign.Center,
                                    lineHeight = dimensionResource(R.dimen.font_size_24).value.sp
                                ),
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    capitalization = KeyboardCapitalization.Words,
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        update(item.productCode, parseQuantity(textState.value))
                                        focusManager.clearFocus()
                                    }
                                ),
                                singleLine = true,
                                decorationBox = { innerTextField ->
                                    Box(contentAlignment = Alignment.Center) {
                                        // The grey "0" is drawn behind an empty field. The inner
                                        // field is always drawn so the cursor still appears.
                                        if (textState.value.text.isEmpty()) {
                                            Text(text = "0", color = Color.Gray)
                                        }
                                        innerTextField()
                                    }
                                }
                            )
                            // Recomputed after the field so that the plus button turns off at 999.
                            // Typing 999 disables it, while 998 leaves it enabled.
                            setBooleanState(plusAvailable, parseQuantity(textState.value) < 999)
                            val enabled = readBooleanState(plusAvailable)
                            IconButton(
                                modifier = Modifier
                                    .size(24.dp),
                                onClick = {
                                    incrementProductCount(
                                        textState,
                                        plusAvailable,
                                        item,
                                        update
                                    )
                                },
                                enabled = enabled,
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_plus),
                                        contentDescription = null
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
        // Separator drawn under every row, outside the row's padding.
        Divider(
            color = colorResource(
                id = R.color.dispenser_header
            ), thickness = dimensionResource(id = R.dimen.size_2)
        )
    }

    /**
     * Calls the callback with false only while the activity is neither finishing nor destroyed, so
     * no state is written for an activity that is going away.
     */
    private fun dismissDialog(onDismiss: (Boolean) -> Unit) {
        if (!isDestroyed && !isFinishing) {
            onDismiss(false)
        }
    }

    /**
     * Full-width dialog that shows the part image as a square, with a close button in the top-end
     * corner. A back press or an outside tap goes through dismissDialog, while the close button
     * passes false directly.
     */
    @Composable
    fun BuildImage(imageUrl: String?, setShowDialog: (Boolean) -> Unit) {
        Dialog(
            onDismissRequest = { dismissDialog(setShowDialog) },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            ),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
            ) {
                LoadAndroidView(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                ) { ctx ->
                    ImageView(ctx).apply {
                        loadDialogImage(
                            this,
                            imageUrl,
                            AppCompatResources.getDrawable(ctx, R.drawable.ic_bottle)
                        )
                    }
                }
                IconButton(
                    onClick = { setShowDialog(false) },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.iv_small_parts_clear_black),
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * Plain wrappers over reading and writing a Boolean state value.
     */
    private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun readBooleanState(state: State<Boolean>) = state.value

    /**
     * Parses the field text as an Int. Any exception, such as one from empty, non-numeric or
     * out-of-range text, gives 0. For example, "" gives 0 and "42" gives 42.
     */
    fun parseQuantity(quantity: TextFieldValue): Int {
        return try {
            quantity.text.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Subtracts one from the field value and writes "" when the result is not positive. For
     * example, 1 becomes "", and 0 also becomes "" because 0 - 1 is -1. It then refreshes the
     * minus flags and sends the new quantity, so each tap reaches the view model at once.
     */
    private fun decrementProductCount(
        textState: MutableState<TextFieldValue>,
        minusEnabled: MutableState<Boolean>,
        enableSubCount: MutableState<Boolean>,
        item: SmallPartUiState,
        update: (String, Int) -> Unit
    ) {
        val newQuantity = parseQuantity(textState.value) - 1
        textState.value = textState.value.copy(
            text = if (newQuantity > 0) newQuantity.toString() else ""
        )
        val quantity = parseQuantity(textState.value)
        setBooleanState(minusEnabled, quantity > 0)
        setBooleanState(enableSubCount, quantity > 1)
        update(item.productCode, quantity)
    }

    /**
     * Keeps only the characters for which isDigit is true, in their original order.
     */
    private fun extractDigits(value: TextFieldValue): String {
        return value.text.filter { it.isDigit() }
    }

    /**
     * Adds one to the field value; empty counts as 0, so the first tap gives "1". It then
     * refreshes the plus flag, which turns off at 999, and sends the quantity to the view model.
     */
    private fun incrementProductCount(
        textState: MutableState<TextFieldValue>,
        plusAvailable: MutableState<Boolean>,
        item: SmallPartUiState,
        update: (String, Int) -> Unit
    ) {
        val newQuantity = parseQuantity(textState.value) + 1
        textState.value = textState.value.copy(
            text = if (newQuantity > 0) newQuantity.toString() else ""
        )
        val quantity = parseQuantity(textState.value)
        setBooleanState(plusAvailable, quantity < 999)
        update(item.productCode, quantity)
    }

    /**
     * Runs in the row's coroutine scope. It marks the field focused so the quantity sync pauses,
     * reports the keyboard visible, waits 350 ms, then animates the list to the row's index and
     * asks the field to bring itself fully into view. The pause lets the spacer and hidden-footer
     * layout changes apply before the scroll is measured.
     */
    private fun scrollToActiveTextField(
        coroutineScope: CoroutineScope,
        listState: LazyListState,
        index: Int,
        isKeyboardVisible: (Boolean) -> Unit,
        isTextFieldFocused: MutableState<Boolean>,
        viewRequester: BringIntoViewRequester
    ) {
        coroutineScope.launch {
            isTextFieldFocused.value = true
            isKeyboardVisible(true)
            delay(350)
            listState.animateScrollToItem(index)
            viewRequester.bringIntoView()
        }
    }

    /**
     * Loads a row thumbnail through loadImageInto, with the bottle drawable as the placeholder.
     */
    private fun partCardViewImage(
        item: SmallPartUiState,
        imageView: ImageView,
        context: Context
    ) {
        loadImageInto(
            imageView,
            item.imageURL,
            AppCompatResources.getDrawable(context, R.drawable.ic_bottle)
        )
    }

    /**
     * Root screen that applies the app theme and lays out a scaffold with the top bar. Inside, a
     * weighted content box sits above the optional footer. The box picks its view from uiState:
     * the empty view, a spinner in a Popup while loading, or otherwise SetupScreen.
     */
    @Composable
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Preview
    fun CreateContentActivity() {
        // Starts true, so the footer stays hidden until a callback reports false. That happens in
        // the error state, when a quantity field loses focus, or when the back button is pressed.
        val isKeyboardVisible = remember { mutableStateOf(true) }
        MCAppTheme {
            Scaffold(
                topBar = { AppTopBar(isKeyboardVisible) },
                backgroundColor = colorResource(R.color.white)
            ) {
                // Null until the LiveData holds a value. That case falls through to SetupScreen,
                // which draws nothing for it.
                val smallPartUIState by viewModel.uiState.observeAsState()
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the content box the height left over after the footer.
                    Box(modifier = Modifier.weight(1f)) {
                        when (smallPartUIState) {
                            is SmallPartUIState.EmptyList -> EmptyListView()
                            is SmallPartUIState.Loading -> Popup { CircularProgressIndicator() }
                            else -> SetupScreen(
                                smallPartUIState = smallPartUIState,
                                isKeyboardVisible = { visible ->
                                    isKeyboardVisible.value = visible
                                }
                            )
                        }
                    }
                    // The cart footer stays hidden while a quantity is typed, while loading and when
                    // the outlet has no parts.
                    if (!isKeyboardVisible.value && smallPartUIState !is SmallPartUIState.Loading &&
                        smallPartUIState !is SmallPartUIState.EmptyList
                    ) {
                        GetFooterBottomsheet()
                    }
                }
            }
        }
    }

    /**
     * Error screen with the system-error image and the wallet_error message, centered at the top.
     */
    @Composable
    fun ErrorView() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.padding_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_system_error),
                contentDescription = "system error"
            )
            GetMultiLineBodyText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.wallet_error),
                textStyle = TextStyle(
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(R.dimen.size_24).value.sp
                )
            )
        }
    }

    /**
     * Empty-result message whose phone-number part is styled larger and bold and opens the dialer
     * when tapped.
     */
    @Composable
    fun EmptyListView() {
        val context = LocalContext.current
        val phoneNumber = stringResource(R.string.smallPartsEmptyListPhone)
        val textView =
            stringResource(
                R.string.small_parts_empty_title,
                phoneNumber
            )
        // ACTION_DIAL opens a dialer with the number filled in; it does not place the call.
        val callIntent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        // Read once from the LiveData value rather than observed. When a category is active the
        // text is pushed 220 dp down; otherwise it is centered with no extra top padding.
        val spanning = !viewModel.categoryLiveData.value.isNullOrEmpty()
        val generatePadding = if (spanning) 220.dp else 0.dp
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(R.dimen.padding_16),
                    end = dimensionResource(R.dimen.padding_16)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The styled part runs from the number's first occurrence to the end of the title. The
            // title must therefore contain the number, because otherwise indexOf returns -1 and
            // substring throws.
            val text = textView.substring(
                textView.indexOf(phoneNumber),
                textView.length
            )
            GetSpannableText(
                modifier = Modifier
                    .padding(top = generatePadding),
                text = textView,
                spanningText = text,
                fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                spanningFontSize = dimensionResource(id = R.dimen.font_size_24).value.sp,
                fontWeight = FontWeight.Normal,
                spanningFontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                onClick = {
                    startDialIntent(
                        context = context,
                        intent = callIntent,
                        it
                    )
                })
        }
    }

    /**
     * Logs the number, then starts the intent only if some activity can resolve it. Otherwise it
     * shows an alert saying no phone app was found. The phoneNumber argument is used only for the
     * log line, since the intent already carries the number.
     */
    private fun startDialIntent(context: Context, intent: Intent, phoneNumber: String) {
        LogUtil.i("number is $phoneNumber")
        val packageManager = context.packageManager
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
        } else {
            AppUtility.showSimpleAlertDialog(
                context,
                context.getString(R.string.phone_call_app_not_found_title),
                context.getString(R.string.phone_call_app_not_found_message),
                context.getString(R.string.ok)
            )
        }
    }

    /**
     * Asks the mediator to navigate with the TO_CONTACT_INFO route.
     */
    internal fun navigateToContactInfo() {
        mediator.navigateTo(this, "TO_CONTACT_INFO")
    }

    /**
     * Asks the mediator to navigate with the TO_EQUIPMENT_TAB route. It is called when the locale
     * changes.
     */
    private fun navigateToEquipmentTab() {
        mediator.navigateTo(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * Chip that shows the current filter label with a clear icon. Clearing empties the search text
     * and resets both the category and the query in the view model.
     */
    @Composable
    private fun ListHeader(searchText: String?, searchState: MutableState<TextFieldValue>) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.dropdown_background))
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_16),
                    vertical = dimensionResource(R.dimen.padding_12)
                )
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(
                        color = colorResource(R.color.white),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_8),
                        vertical = dimensionResource(id = R.dimen.padding_4)
                    ),
            ) {
                GetTextView(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    text = searchText ?: "",
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontColor = colorResource(R.color.black),
                    textStyle = dimensionResource(R.dimen.size_16).value.sp
                )
                Image(
                    painter = painterResource(id = R.drawable.iv_small_parts_clear_black),
                    contentDescription = "Clear equipments text",
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.padding_4))
                        .clickable(onClick = {
                            searchState.value = TextFieldValue("")
                            clearSearchFields()
                        })
                )
            }
        }
    }

    /**
     * Search field plus filter button. Each edit stores the text and reruns the search with the
     * current category, and the search key only clears focus. The field's focus is written into
     * isSearchViewFocused for the quantity rows to read.
     */
    @Composable
    fun SearchView(state: MutableState<TextFieldValue>, isSearchViewFocused: MutableState<Boolean>) {
        val colorSelection = TextSelectionColors(
            handleColor = colorResource(R.color.black),
            backgroundColor = colorResource(R.color.outlet_list_header_color)
        )
        val focusManager = LocalFocusManager.current
        val filtersAvailable = viewModel.categoryLiveData.observeAsState().value
        // The category is a single string, so the button shows either the empty-filter text or the
        // count form with 1.
        val categoryText = if (filtersAvailable.isNullOrEmpty()) {
            stringResource(R.string.filter_label_empty)
        } else {
            stringResource(R.string.filter_label_qty, 1)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Applies custom handle and highlight colors to text selection in the search field.
            CompositionLocalProvider(
                LocalTextSelectionColors provides colorSelection
            ) {
                TextField(
                    value = state.value,
                    onValueChange = { value ->
                        state.value = value
                        viewModel.onSearchQueryChanged(
                            value.text,
                            viewModel.categoryLiveData.value.orEmpty()
                        )
                    },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { focusState ->
                            isSearchViewFocused.value = focusState.isFocused
                        },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() })
                )
            }
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.size_5))
            )
            // Bordered filter button. A tap opens the filter screen and shows the active-filter
            // label.
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.white),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5))
                    )
                    .border(
                        border = BorderStroke(1.dp, colorResource(R.color.black)),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .clickable {
                        // Focus is cleared before the filter screen opens, so neither text field
                        // keeps focus behind it.
                        focusManager.clearFocus()
                        openFilterScreen()
                    }
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(dimensionResource(id = R.dimen.padding_13)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_filter_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(dimensionResource(R.dimen.padding_14))
                    )
                    Spacer(
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen.padding_8))
                    )
                    GetTextView(
                        text = categoryText,
                        fontWeight = FontWeight.Normal,
                        textStyle = dimensionResource(R.dimen.size_14).value.sp,
                        textAlign = TextAlign.Center,
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        fontColor = colorResource(R.color.tundora),
                    )
                }
            }
        }
    }

    /**
     * Empties the stored category, then reruns the search with both the query and the category
     * empty.
     */
    private fun clearSearchFields() {
        viewModel.updateFilteredCategory("")
        viewModel.onSearchQueryChanged(
            "",
            ""
        )
    }

    /**
     * Sends the filter screen the items that match the current query, the current category and a
     * label map. It launches through the launcher registered in onCreate, so the chosen category
     * comes back there. The list is copied into an ArrayList and the map into a HashMap, as the
     * extras methods require.
     */
    fun openFilterScreen() {
        val intent = Intent(this, FilterSmallParts::class.java)
        val currentFilters = viewModel.searchQueryLiveData.value ?: ""
        intent.putParcelableArrayListExtra(
            "FILTER_SMALL_PARTS_QUERY",
            ArrayList(viewModel.filterItems(currentFilters))
        ) // Enviar datos
        intent.putExtra("FILTER_CATEGORY", viewModel.getCategoryValue()) // Enviar datos
        intent.putExtra(
            "FILTER_SMALL_PARTS_CATEGORY",
            HashMap(viewModel.buildCategoryLabelMap())
        ) // Enviar datos
        smallpartsfilterLauncher.launch(intent)
    }

    /**
     * Loads with the application context, so the request follows the app's lifecycle rather than
     * this activity's. Disk caching is off. The placeholder shows while loading and, since no
     * error or fallback drawable is set, it also stays when the URL is null or the load fails.
     */
    fun loadImageInto(view: ImageView, imageURL: String?, placeHolder: Drawable?) {
        Glide.with(view.context.applicationContext)
            .load(imageURL)
            .placeholder(placeHolder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    /**
     * Works like loadImageInto, but fitCenter scales the image to fit inside the square dialog
     * view without cropping it.
     */
    private fun loadDialogImage(view: ImageView, imageURL: String?, placeHolder: Drawable?) {
        Glide.with(view.context.applicationContext)
            .load(imageURL)
            .fitCenter()
            .placeholder(placeHolder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    @Composable
    fun GetFooterBottomsheet() {
        // The cart count row and the clear-cart and checkout actions follow the list state and
        // the cart count.
        val uiState = viewModel.uiState.observeAsState(SmallPartUIState.Loading)
        // Null until the cart count LiveData emits. It is passed on as State so the footer content
        // can read it as it changes.
        val itemCount = viewModel.cartCountLiveData.observeAsState()
        // The margin_16 dimension is reused as the card's elevation.
        val cardPadding = dimensionResource(R.dimen.margin_16)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.size_10),
                topEnd = dimensionResource(R.dimen.size_10)
            ),
            elevation = cardPadding,
            content = {
                GetFooterBottomsheetContent(uiState, itemCount, this@SmallPartActivity).Content()
            }
        )
    }

    /**
     * The back arrow marks the keyboard hidden and then finishes the activity.
     */
    @Composable
    fun AppTopBar(isKeyboardVisible: MutableState<Boolean>) {
        TopAppBar(
            title = {
                Text(text = stringResource(id = R.string.small_parts))
            },
            navigationIcon = {
                IconButton(onClick = {
                    isKeyboardVisible.value = false
                    finish()
                }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            actions = {},
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.size_0)
        )
    }

    /**
     * Creates and returns the [SmallPartViewModel] using the [SmallPartViewModelFactory].
     *
     * @return The initialized [SmallPartViewModel] instance.
     */
    private fun createViewModel(): SmallPartViewModel {
        val factory = SmallPartViewModelFactory()
        // The provider is keyed to this activity, so later requests return the stored instance
        // instead of building a new one, including after configuration changes.
        return ViewModelProvider(this, factory)[SmallPartViewModel::class.java]
    }

    private fun createMediator(): SmallPartMediator {
        // A new mediator for each activity instance. The lazy property keeps this one for the
        // activity's lifetime.
        return SmallPartMediator()
    }
}
