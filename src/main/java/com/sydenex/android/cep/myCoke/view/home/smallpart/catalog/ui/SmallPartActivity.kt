/*
 * Shows a searchable, category-filterable catalog of small parts for one outlet, where each row
 * lets the user set an order quantity. onCreate installs a Compose tree that observes the view
 * model's screen state, then reads the outlet from the launching intent and hands it to the view
 * model after initialize. A success state renders a search box over a lazily built list whose rows
 * keep their own editable quantity text and send changes through viewModel.updateQuantity. Focus
 * changes in a row's quantity field toggle a shared keyboard flag, which hides or shows the footer
 * card. A category picked on the filter screen returns through onActivityResult, which stores it
 * and refilters using the current search text.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import common.Navigator
import common.ViewModelFactory
import components.AppTheme
import components.CustomText
import components.ImageBox
import components.LinkText
import components.StyledText
import components.appFontFamily
import kotlinx.coroutines.launch
import session.UserManager
import theme.NoRippleTheme
import utils.ModifierHelper
import java.util.Locale

/**
 * Screen data comes from the view model's LiveData. Per-row and per-screen UI state lives in
 * remembered Compose state inside the composables below.
 */
class SmallPartActivity : BaseActivity() {
    /**
     * Set once by readOutletFromIntent during onCreate. It stays null when the intent has no
     * extras or the "OUTLET" extra is not an OutletResultUIModel, and that null is passed to
     * setOutlet as is.
     */
    private var selectedOutlet: OutletResultUIModel? = null
    /**
     * Replaced with an empty lambda each time the root content composes.
     */
    private var showDialogCallback: (Boolean) -> Unit = {}
    /**
     * Plain Boolean written by the quantity field's focus handler. It is not Compose state, so
     * changing it triggers no recomposition; the visible footer follows the remembered flag in
     * CreateContentActivity instead.
     */
    private var keyboardVisible = true

    /**
     * Resolved through ViewModelProvider with ViewModelFactory on first access, so the same
     * instance is returned for this activity and kept across configuration changes.
     */
    private val viewModel: SmallPartViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(SmallPartViewModel::class.java)
    }

    private val navigator: Navigator by lazy { Navigator() }
    /**
     * Taken from the UserManager singleton when the activity object is constructed, which is
     * before onCreate runs.
     */
    private val userLiveData: LiveData<User> = UserManager.getInstance().getUserLiveData()

    /**
     * setContent only installs the content lambda. readOutletFromIntent must come before
     * setOutlet, otherwise the view model would receive the null default instead of the outlet
     * carried by this intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The handler maps the Boolean event: true opens the equipment tab and false opens the
            // contact info screen. This sits inside the content lambda, so it is registered again
            // on each recomposition of the root.
            viewModel.navigationEvents().handle { toEquipmentTab: Boolean ->
                if (toEquipmentTab) navigateToEquipmentTab() else navigateToContactInfo()
            }
            showDialogCallback = {}
            CreateContentActivity()
        }

        readOutletFromIntent()
        viewModel.initialize()
        viewModel.setOutlet(selectedOutlet)
    }

    private fun navigateToEquipmentTab() {
        // Navigator resolves the destination from this route string.
        navigator.navigate(this, "TO_EQUIPMENT_TAB")
    }

    private fun navigateToContactInfo() {
        navigator.navigate(this, "TO_CONTACT_INFO")
    }

    /**
     * Sends the filter screen a query built from the current search text (empty when the LiveData
     * holds null), plus the category list and the outlet. SearchView calls this after clearing
     * focus.
     */
    private fun openFilterList() {
        navigator.navigate(
            this,
            "TO_FILTER_LIST",
            viewModel.buildFilterQuery(viewModel.searchText().value ?: ""),
            viewModel.getCategories(),
            viewModel.getOutlet(),
        )
    }

    /**
     * Flat white bar (size_0 elevation) with only a back icon. Pressing it sets the shared
     * keyboard flag to false, which lets CreateContentActivity show the footer, and then finish()
     * closes the activity.
     */
    @Composable
    fun AppTopBar(isKeyboardVisible: MutableState<Boolean>) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = {
                    isKeyboardVisible.value = false
                    finish()
                }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {},
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.size_0),
        )
    }

    /**
     * Full-screen-width image preview. usePlatformDefaultWidth = false lets the dialog span the
     * whole screen width. Outside dismiss requests are ignored once the activity is finishing or
     * destroyed, so state is not updated for a screen that is going away. The close icon in the
     * top-end corner dismisses without that check. The image is loaded through loadImage with no
     * drawable.
     */
    @Composable
    fun BuildImage(imageUrl: String?, setShowDialog: (Boolean) -> Unit) {
        Dialog(
            onDismissRequest = {
                if (!isDestroyed && !isFinishing) {
                    setShowDialog(false)
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Box(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                // Glide loads into a classic ImageView, so one is hosted through AndroidView and
                // filled in the update callback.
                AndroidView(
                    factory = { context -> ImageView(context) },
                    modifier = Modifier.fillMaxWidth(),
                    update = { view -> loadImage(view, imageUrl, null) },
                )
                Image(
                    painter = painterResource(R.drawable.iv_small_parts_clear_black),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(dimensionResource(R.dimen.padding_8))
                        .clickable { setShowDialog(false) },
                )
            }
        }
    }

    /**
     * isKeyboardVisible starts true, so the footer stays hidden until a quantity field loses
     * focus, an error state is shown, or back is pressed. The Scaffold's content padding is
     * ignored, which is why the lint warning is suppressed. Before the first emission, screenState
     * is null, and SetupScreen renders nothing for null.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateContentActivity() {
        val isKeyboardVisible = remember { mutableStateOf(true) }
        AppTheme {
            Scaffold(
                topBar = { AppTopBar(isKeyboardVisible) },
                backgroundColor = colorResource(R.color.white),
            ) { _ ->
                val screenState by viewModel.screenState().observeAsState()
                Column(modifier = Modifier.fillMaxSize()) {
                    // SetupScreen gets a setter instead of the MutableState, so rows can only flip
                    // the flag.
                    SetupScreen(screenState) { visible -> isKeyboardVisible.value = visible }
                    // The footer is composed only while no quantity field claims the keyboard.
                    if (!isKeyboardVisible.value) {
                        GetFooterBottomsheet()
                    }
                }
            }
        }
    }

    /**
     * The phone number is inserted into the title, and the tappable span runs from the first
     * occurrence of the number to the end of the title. For example, with the title "Call 555
     * today" and phone "555", the clickable text is "555 today". Tapping it fires ACTION_DIAL,
     * which opens the dialer with the number filled in but does not place the call.
     */
    @Composable
    fun EmptyListView() {
        val context = LocalContext.current
        val phone = stringResource(R.string.smallPartsEmptyListPhone)
        val title = stringResource(R.string.small_parts_empty_title, phone)
        val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$phone"))
        // Leave room below the category header when a filter is active
        val topPadding = if ((viewModel.selectedCategory().value ?: "").isNotEmpty()) 220.dp else 0.dp
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.padding_16)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LinkText(
                modifier = Modifier.padding(top = topPadding),
                text = title,
                clickableText = title.substring(title.indexOf(phone), title.length),
                fontWeight = FontWeight.Normal,
                clickableFontWeight = FontWeight.Bold,
                fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                textAlign = TextAlign.Center,
                onClick = { context.startActivity(intent) },
            )
        }
    }

    /**
     * Static error picture and message, shown for SmallPartListState.Error.
     */
    @Composable
    fun ErrorView() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.padding_16)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_system_error),
                contentDescription = "system error",
            )
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.wallet_error),
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(R.dimen.size_24).value.sp,
                ),
            )
        }
    }

    /**
     * The card itself is drawn whenever this is called. Its text appears only when footerStatus is
     * exactly true, so a null (not yet emitted) or false status leaves an empty card with rounded
     * top corners. A null footerInfo shows as blank text.
     */
    @Composable
    fun GetFooterBottomsheet() {
        val footerInfo = viewModel.footerInfo().observeAsState()
        val footerStatus = viewModel.footerStatus().observeAsState()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_10),
                topEnd = dimensionResource(R.dimen.size_10),
            ),
            elevation = dimensionResource(R.dimen.margin_16),
        ) {
            if (footerStatus.value == true) {
                Text(
                    modifier = Modifier.padding(dimensionResource(R.dimen.padding_16)),
                    text = footerInfo.value ?: "",
                )
            }
        }
    }

    /**
     * Chip that shows the active header text on a tinted strip. Its clear icon resets the selected
     * category to empty and refilters with both search text and category empty, so both filters
     * are dropped at once.
     */
    @Composable
    private fun ListHeader(text: String?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.dropdown_background))
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_16),
                    vertical = dimensionResource(R.dimen.padding_12),
                )
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(colorResource(R.color.white), RoundedCornerShape(5.dp))
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_8),
                        vertical = dimensionResource(R.dimen.padding_4),
                    )
            ) {
                CustomText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    text = text ?: "",
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                )
                Image(
                    painter = painterResource(R.drawable.iv_small_parts_clear_black),
                    contentDescription = "Clear equipments text",
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.padding_4))
                        .clickable {
                            viewModel.setSelectedCategory("")
                            viewModel.filterParts("", "")
                        },
                )
            }
        }
    }

    /**
     * Rows are supplied positionally by itemsIndexed without keys, so a remembered quantity
     * belongs to a list slot, not to a product. When a refilter puts a different item in the slot,
     * the sync check below replaces the stale text. Typing never reaches the model directly. The
     * model is updated by the stepper buttons, by the Done action, and when the field loses focus
     * after being focused.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun PartCardRowItem(
        item: SmallPartUiState,
        isKeyboardVisible: (Boolean) -> Unit,
        update: (String, Int) -> Unit,
        index: Int,
        isSearchViewFocused: MutableState<Boolean>,
        listState: LazyListState,
    ) {
        val focusManager = LocalFocusManager.current
        val haptic = LocalHapticFeedback.current
        val coroutineScope = rememberCoroutineScope()
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val isEditing = remember { mutableStateOf(false) }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Initial text is the model quantity, or blank when it is 0 or less, so an unordered part
        // shows an empty box rather than "0".
        val quantity = remember {
            mutableStateOf(
                if (item.quantity > 0) TextFieldValue(item.quantity.toString()) else TextFieldValue("")
            )
        }
        // Keep the field in sync with the model unless the user is typing
        if (parseQuantity(quantity.value) != item.quantity && !isEditing.value) {
            // For example, if the model holds 5 and the field shows "" (which parses to 0), the
            // field becomes "5". While the field is focused, typed text such as "12" is left alone
            // even though the model still holds 5. copy keeps the current selection and changes
            // only the text.
            quantity.value = quantity.value.copy(
                text = if (item.quantity > 0) item.quantity.toString() else ""
            )
        }
        // Each row has its own preview flag, so only the tapped part's image opens.
        val showImageDialog = remember { mutableStateOf(false) }
        if (showImageDialog.value) {
            BuildImage(item.imageURL) { show -> showImageDialog.value = show }
        }
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_16),
                    top = dimensionResource(R.dimen.padding_14),
                    end = dimensionResource(R.dimen.padding_16),
                    bottom = dimensionResource(R.dimen.padding_16),
                )
                .background(Color.White)
        ) {
            ImageBox(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_100))
                    .width(dimensionResource(R.dimen.size_100))
                    .clickable {
                        // Long-press haptic feedback confirms the tap before the preview dialog
                        // opens.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        showImageDialog.value = true
                    },
            ) {
                // loadPartImage, not loadImage, is used for the thumbnail, with no drawable.
                AndroidView(
                    factory = { context -> ImageView(context) },
                    update = { view -> loadPartImage(view, item.imageURL, null) },
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size_16)))
            Column(verticalArrangement = Arrangement.Center) {
                CustomText(
                    modifier = Modifier.wrapContentSize(),
                    text = item.productDesc.uppercase(Locale.getDefault()),
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    color = Color.Black,
                    lineHeight = dimensionResource(R.dimen.size_20).value.sp,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_4)))
                val partNumberLabel = stringResource(R.string.coca_cola_part_number)
                // The label is drawn in gray and the product code in black, separated by one
                // space.
                val partNumberText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.gray_dusty),
                            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                            fontFamily = appFontFamily(),
                        )
                    ) {
                        append(partNumberLabel)
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.black),
                            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                        )
                    ) {
                        append(" " + item.productCode)
                    }
                }
                Text(
                    text = partNumberText,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_2)))
                val unitLabel = stringResource(R.string.unit_of_measure)
                // Same two-tone layout as the part number: the label in gray, then a space and the
                // unit in black.
                val unitText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.gray_dusty),
                            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                            fontFamily = appFontFamily(),
                        )
                    ) {
                        append(unitLabel)
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.black),
                            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                        )
                    ) {
                        append(" " + item.unitOfMeasure)
                    }
                }
                Text(
                    text = unitText,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    maxLines = 2,
                )
                // The last-order line is skipped entirely when no parsed date is available.
                if (item.parsedLastOrderedDate.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_2)))
                    val lastOrderDate = stringResource(R.string.last_order_date, item.parsedLastOrderedDate)
                    val lastOrderDates = stringResource(R.string.last_order_dates, item.parsedLastOrderedDate)
                    // Starts with the last_order_date wording. The first layout pass, while
                    // lineCount is still 0, records the line count and switches to
                    // last_order_dates if the text wrapped onto more than one line. Because
                    // lineCount is nonzero after that, later layouts never switch the text again.
                    var lastOrderText by remember { mutableStateOf(lastOrderDate) }
                    var lineCount by remember { mutableStateOf(0) }
                    // Label up to and including ':' in gray, the date after it in black
                    val lastOrderAnnotated = buildAnnotatedString {
                        // Only the first ':' is used. For "Label: X", "Label:" is gray and " X" is
                        // black. Without a colon, indexOf returns -1, so the gray part is empty
                        // and the whole text is black.
                        val separator = lastOrderText.indexOf(":")
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.gray_dusty),
                                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily(),
                            )
                        ) {
                            append(lastOrderText.substring(0, separator + 1))
                        }
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.black),
                                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily(),
                            )
                        ) {
                            append(lastOrderText.substring(separator + 1, lastOrderText.length))
                        }
                    }
                    Text(
                        text = lastOrderAnnotated,
                        color = colorResource(R.color.gray_dusty),
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily(),
                        onTextLayout = { result ->
                            if (lineCount == 0) {
                                lineCount = result.lineCount
                                lastOrderText = if (result.lineCount > 1) lastOrderDates else lastOrderDate
                            }
                        },
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_16)))
                // NoRippleTheme removes the ripple from the stepper's icon buttons.
                CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .border(
                                BorderStroke(1.dp, colorResource(R.color.black)),
                                RoundedCornerShape(5.dp),
                            )
                            .background(colorResource(R.color.white), RoundedCornerShape(5.dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The remembered initial values matter only until the assignments
                            // below recompute them from the field text on every recomposition. The
                            // onClick handlers apply the same rules right away: canDecrease means
                            // more than 0, and hasMultiple means more than 1.
                            var canDecrease by remember { mutableStateOf(false) }
                            var hasMultiple by remember { mutableStateOf(false) }
                            var canIncrease by remember { mutableStateOf(true) }
                            val currentQuantity = parseQuantity(quantity.value)
                            canDecrease = currentQuantity > 0
                            hasMultiple = currentQuantity > 1
                            // Above 1, a minus button subtracts one. At 1 or below, a delete
                            // button appears instead, which clears the field and sends 0. At 0,
                            // the delete button is disabled because canDecrease is false. For
                            // example, 2 becomes 1 after minus and the button turns into delete;
                            // delete then blanks the field and calls update(productCode, 0). Both
                            // buttons read the field text, not the model, so a typed but
                            // uncommitted value is the base.
                            if (hasMultiple) {
                                IconButton(
                                    onClick = {
                                        val newQuantity = parseQuantity(quantity.value) - 1
                                        quantity.value = quantity.value.copy(text = newQuantity.toString())
                                        canDecrease = newQuantity > 0
                                        hasMultiple = newQuantity > 1
                                        update(item.productCode, newQuantity)
                                    },
                                    modifier = Modifier.size(24.dp),
                                    enabled = canDecrease,
                                ) {
                                    Icon(Icons.Filled.Remove, contentDescription = null)
                                }
                            } else {
                                IconButton(
                                    onClick = {
                                        quantity.value = quantity.value.copy(text = "")
                                        canDecrease = false
                                        hasMultiple = false
                                        update(item.productCode, 0)
                                    },
                                    modifier = Modifier.size(24.dp),
                                    enabled = canDecrease,
                                ) {
                                    Icon(Icons.Filled.Delete, contentDescription = null)
                                }
                            }
                            // Any edit that would add a non-digit or exceed three characters is
                            // dropped, so the field never holds more than 999 and can be blank
                            // (parsed as 0). Accepted edits only update local state and button
                            // flags. The model hears about them later, on Done or when focus is
                            // lost.
                            val maxLength = 3
                            BasicTextField(
                                value = quantity.value,
                                onValueChange = { newValue ->
                                    if (newValue.text.length <= maxLength && newValue.text.all { it.isDigit() }) {
                                        quantity.value = newValue
                                        val newQuantity = parseQuantity(newValue)
                                        canDecrease = newQuantity > 0
                                        hasMultiple = newQuantity > 1
                                        canIncrease = newQuantity < 999
                                    }
                                },
                                modifier = ModifierHelper.keyboardAware(Modifier)
                                    .padding(
                                        start = dimensionResource(R.dimen.padding_4),
                                        end = dimensionResource(R.dimen.padding_4),
                                    )
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .requiredSize(44.dp)
                                    .bringIntoViewRequester(bringIntoViewRequester)
                                    .onFocusChanged { focusState ->
                                        val wasEditing = isEditing.value
                                        isEditing.value = focusState.isFocused
                                        if (focusState.isFocused) {
                                            // On focus, the search box's flag is cleared and the
                                            // footer is hidden. Then the list scrolls to this
                                            // row's index and the field is brought into view. Both
                                            // are suspend calls, so they run in order inside the
                                            // row's coroutine scope.
                                            isSearchViewFocused.value = false
                                            isKeyboardVisible(true)
                                            keyboardVisible = true
                                            coroutineScope.launch {
                                                listState.animateScrollToItem(index)
                                                bringIntoViewRequester.bringIntoView()
                                            }
                                        } else {
                                            // On loss of focus, the keyboard is hidden, the footer
                                            // comes back, and a blank field is committed as 0
                                            // through parseQuantity.
                                            keyboardController?.hide()
                                            isKeyboardVisible(false)
                                            keyboardVisible = false
                                            if (wasEditing) {
                                                update(item.productCode, parseQuantity(quantity.value))
                                            }
                                        }
                                    },
                                textStyle = TextStyle(
                                    color = Color.Black,
                                    fontSize = dimensionResource(R.dimen.font_size_16).value.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = appFontFamily(),
                                    textAlign = TextAlign.Center,
                                    lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                                ),
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    capitalization = KeyboardCapitalization.Words,
                                    autoCorrect = false,
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done,
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        update(item.productCode, parseQuantity(quantity.value))
                                        focusManager.clearFocus()
                                    }
                                ),
                                singleLine = true,
                                decorationBox = { innerTextField ->
                                    Box(contentAlignment = Alignment.Center) {
                                        innerTextField()
                                    }
                                },
                            )
                            // The plus button is disabled at 999, matching the three-digit limit.
                            // For example, 998 becomes 999 after plus, and the button then turns
                            // off. Each tap sends the new value immediately.
                            canIncrease = parseQuantity(quantity.value) < 999
                            IconButton(
                                onClick = {
                                    val newQuantity = parseQuantity(quantity.value) + 1
                                    quantity.value = quantity.value.copy(text = newQuantity.toString())
                                    canIncrease = newQuantity < 999
                                    update(item.productCode, newQuantity)
                                },
                                modifier = Modifier.size(24.dp),
                                enabled = canIncrease,
                            ) {
                                Icon(Icons.Filled.Add, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
        // A divider follows every row, including the last one.
        Divider(
            color = colorResource(R.color.dispenser_header),
            thickness = dimensionResource(R.dimen.size_2),
        )
    }

    /**
     * Each keystroke stores the new text and refilters with it and the category currently held by
     * the view model. Focus on this field is reported through isSearchViewFocused, which the
     * quantity fields reset to false when they gain focus.
     */
    @Composable
    fun SearchView(state: MutableState<TextFieldValue>, isSearchViewFocused: MutableState<Boolean>) {
        val selectionColors = TextSelectionColors(
            handleColor = colorResource(R.color.black),
            backgroundColor = colorResource(R.color.outlet_list_header_color),
        )
        val focusManager = LocalFocusManager.current
        val category = viewModel.selectedCategory().observeAsState().value
        val searchText = viewModel.searchText().observeAsState().value
        // A search cleared elsewhere (the category chip) empties the field too, so it matches the
        // list.
        LaunchedEffect(searchText) {
            if (searchText.isNullOrEmpty() && state.value.text.isNotEmpty()) state.value = TextFieldValue("")
        }
        // Without a category, the label uses filter_label_empty. Otherwise, filter_label_qty is
        // formatted with a count of 1, matching the single category string the view model holds.
        val filterLabel = if ((category ?: "").isEmpty()) {
            stringResource(R.string.filter_label_empty)
        } else {
            stringResource(R.string.filter_label_qty, 1)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                BasicTextField(
                    value = state.value,
                    onValueChange = { value ->
                        state.value = value
                        viewModel.filterParts(value.text, viewModel.selectedCategory().value ?: "")
                    },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { focusState -> isSearchViewFocused.value = focusState.isFocused },
                    singleLine = true,
                    keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size_5)))
            Box(
                modifier = Modifier
                    .background(
                        colorResource(R.color.white),
                        RoundedCornerShape(dimensionResource(R.dimen.size_5)),
                    )
                    .border(
                        BorderStroke(1.dp, colorResource(R.color.black)),
                        RoundedCornerShape(5.dp),
                    )
                    .clickable {
                        // Clearing focus first lets an open quantity field lose focus and commit
                        // its value before the filter screen opens.
                        focusManager.clearFocus()
                        openFilterList()
                    }
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(dimensionResource(R.dimen.padding_13)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_filter_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(dimensionResource(R.dimen.padding_14)),
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_8)))
                    CustomText(
                        text = filterLabel,
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.tundora),
                        lineHeight = dimensionResource(R.dimen.size_14).value.sp,
                    )
                }
            }
        }
    }

    /**
     * isSearchViewFocused is created here so that the search box and every row share one flag.
     * searchState is remembered inside the Success branch, so leaving that state (for example for
     * Error) and coming back starts with an empty search field. The Error branch sets the keyboard
     * flag to false while composing, so the footer shows beneath the error view. Null and any
     * other state render nothing.
     */
    @Composable
    fun SetupScreen(state: SmallPartListState?, isKeyboardVisible: (Boolean) -> Unit) {
        val isSearchViewFocused = remember { mutableStateOf(true) }
        when (state) {
            is SmallPartListState.Success -> {
                val searchState = remember { mutableStateOf(TextFieldValue("")) }
                Column(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.padding_12),
                            vertical = dimensionResource(R.dimen.padding_16),
                        )
                    ) {
                        SearchView(searchState, isSearchViewFocused)
                    }
                    // Every quantity change from a row, whether from the buttons, Done, or loss of
                    // focus, goes to the view model keyed by product code.
                    SmallPartCardRow(state.items, isKeyboardVisible, isSearchViewFocused) { sku, quantity ->
                        viewModel.updateQuantity(sku, quantity)
                    }
                }
            }

            is SmallPartListState.Error -> {
                isKeyboardVisible(false)
                ErrorView()
            }

            else -> {}
        }
    }

    /**
     * The LaunchedEffect restarts only when the observed scrollToTop value changes, and it jumps
     * to the first position when the new value is true. The header item is added only when
     * headerText is non-empty and isScrolling is false. An empty list shows EmptyListView in place
     * of rows.
     */
    @Composable
    fun SmallPartCardRow(
        items: List<SmallPartUiState>,
        isKeyboardVisible: (Boolean) -> Unit,
        isSearchViewFocused: MutableState<Boolean>,
        update: (String, Int) -> Unit,
    ) {
        // This LazyListState is passed to every row, so a focused quantity field can scroll the
        // list to itself.
        val listState = rememberLazyListState()
        val isScrolling = remember { mutableStateOf(false) }
        val headerText = viewModel.listHeaderText().observeAsState()
        val scrollToTop by viewModel.scrollToTop().observeAsState()
        LaunchedEffect(scrollToTop) {
            if (scrollToTop == true) {
                listState.scrollToItem(0)
            }
        }
        LazyColumn(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .fillMaxHeight(),
            state = listState,
        ) {
            val header = headerText.value
            if (!header.isNullOrEmpty() && !isScrolling.value) {
                item { ListHeader(header) }
            }
            if (items.isEmpty()) {
                item { EmptyListView() }
            }
            itemsIndexed(items) { index, item ->
                PartCardRowItem(item, isKeyboardVisible, update, index, isSearchViewFocused, listState)
            }
        }
    }

    /**
     * Returns the field's number, or 0 when the text is blank or not a valid Int. For example, ""
     * gives 0 and "007" gives 7. The three-digit input limit keeps typed values inside Int range.
     */
    private fun parseQuantity(value: TextFieldValue): Int {
        return try {
            value.text.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * On API 33 and later, the typed getParcelable overload is used. Older releases use the
     * untyped call plus a safe cast, which yields null when the extra has a different type.
     */
    private fun readOutletFromIntent() {
        if (intent != null) {
            val extras = intent.extras
            selectedOutlet = if (extras != null) {
                if (Build.VERSION.SDK_INT >= 33) {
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
     * Row thumbnail loader. Glide is bound to the application context, so the request follows the
     * application's lifecycle, not this activity's.
     */
    private fun loadPartImage(view: ImageView, url: String?, drawable: Drawable?) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .d()
            .g0(drawable)
            .g(a7.a_2.b)
            .into(view)
    }

    /**
     * Dialog image loader, also bound to the application context.
     */
    fun loadImage(view: ImageView, url: String?, drawable: Drawable?) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .g0(drawable)
            .g(a7.a_2.b)
            .into(view)
    }

    /**
     * Only request code 90 with RESULT_OK is handled, so a cancelled pick leaves the filters as
     * they were. If the data, its extras, or FILTER_CATEGORY is missing, the category becomes "",
     * which clears the category filter. The current search text is reused, so a search for "valve"
     * with a returned category "X" becomes filterParts("valve", "X").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 90) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = data
                var bundle: Bundle? = null
                if (intent != null) {
                    bundle = intent.extras
                }

                val extras = bundle
                val category = if (intent == null || extras == null) null else extras.getString(
                    "FILTER_CATEGORY"
                )

                val newCategory = category ?: ""

                // The category is stored before filterParts runs, so SearchView's label and
                // ListHeader read the new value.
                viewModel.setSelectedCategory(newCategory)

                val searchText = viewModel.searchText().value ?: ""

                viewModel.filterParts(searchText, newCategory)
            }
        }
    }
}
