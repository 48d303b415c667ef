/*
 * Shows a scrollable list of equipment categories for one outlet and lets the user pick one to
 * start a repair ticket. The outlet and equipment come from the fragment arguments. The
 * composition reads the equipment, asks the EquipmentViewModel it shares with the parent fragment
 * for the category list, and renders it through SetupList, which holds the selected index and
 * drives the bottom button. Navigation to the service ticket starts either from that button, using
 * the selected category's value, or when the view model reports a non-empty index value, after
 * which its search text and loading flag are reset. The window's soft input mode is switched
 * during composition and put back in onDestroy.
 */
package com.sydenex.android.cep.myCoke.view.home.est.category

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import helper.RepairHelper
import kotlin.math.max
import kotlinx.coroutines.launch
import logging.AppLog
import ripple.NoRippleTheme
import theme.AndroidImageView
import theme.AppTheme
import theme.appFontFamily
import util.WindowUtils
import util.visibleItemsWithThreshold
import viewmodel.EquipmentViewModel

/**
 * Must be added as a child of another fragment, because mViewModel resolves against
 * requireParentFragment, which throws when there is no parent.
 */
class EquipmentTypeSelectionFragment() : BaseFragment() {

    // Read from the arguments, which a fragment recreated after rotation or process death gets back.
    @Suppress("DEPRECATION")
    private val equipment: EquipmentUiState? get() = arguments?.getParcelable("EQUIPMENT")
    /**
     * Null when the fragment was built without arguments; navigateToServiceTicket then returns
     * without navigating.
     */
    @Suppress("DEPRECATION")
    private val outlet: EquipmentOutletUiState? get() = arguments?.getParcelable("OUTLET")
    /**
     * Holds the window's mode from before this fragment changed it. It is set only while still
     * null, so later recompositions cannot overwrite it with the adjust-resize mode this fragment
     * applied itself.
     */
    private var previousSoftInputMode: Int? = null

    /**
     * Both fall back to an empty string when no equipment argument is present.
     */
    private val label: String get() = equipment?.label ?: ""
    private val value: String get() = equipment?.value ?: ""

    /**
     * Scoped to the parent fragment, so the parent and its other children get the same instance.
     * It is created on first access, which happens during composition.
     */
    internal val mViewModel: EquipmentViewModel by lazy {
        ViewModelProvider(requireParentFragment())[EquipmentViewModel::class.java]
    }

    /**
     * Only this constructor puts outlet and equipment in the arguments. The system re-creates the
     * fragment through the empty constructor and hands the arguments back, so both stay set.
     */
    constructor(
        outlet: EquipmentOutletUiState,
        equipment: EquipmentUiState
    ) : this() {
        arguments = bundleOf("OUTLET" to outlet, "EQUIPMENT" to equipment)
    }

    /**
     * Created on the first navigation, not when the fragment is built.
     */
    private val repairHelper: RepairHelper by lazy {
        RepairHelper()
    }

    /**
     * Reads the arguments again on each call; a null result leaves the Scaffold empty.
     */
    internal fun getEquipment(): EquipmentUiState? {
        return equipment
    }

    /**
     * Returns early when the fragment has no context (detached) or no outlet argument. Both
     * parameters default to empty strings. The index-value path fills value by name, while the
     * button passes the category value positionally, so it lands in scannedCode.
     */
    fun navigateToServiceTicket(
        scannedCode: String = "",
        value: String = ""
    ) {
        val context = context ?: return
        val outletNonNull = outlet ?: return
        // Argument order passed to RepairHelper.navigate: context, the route string, outlet,
        // value, scannedCode, the equipment label and value (empty when absent), then the source
        // tag.
        repairHelper.navigate(
            context,
            "TO_SERVICE_TICKET",
            outletNonNull,
            value,
            scannedCode,
            equipment?.label ?: "",
            equipment?.value ?: "",
            "EST"
        )
    }

    /**
     * Uses the application context, so the request is not tied to this fragment's lifecycle.
     * DiskCacheStrategy.NONE keeps the image out of Glide's disk cache. A null url shows the
     * placeholder, since no error or fallback drawable is set.
     */
    @SuppressLint("CheckResult")
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    /**
     * The lint rule is suppressed because the Scaffold content lambda does not use the padding it
     * receives.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater
        , container: ViewGroup?
        , savedInstanceState: Bundle?
    ): View {

        // Everything inside setContent runs on each recomposition, not once, so the side effects
        // below repeat whenever observed state changes.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Scaffold(
                        backgroundColor = colorResource(id = R.color.white)
                    ) {
                        // Without an equipment argument, nothing is drawn inside the Scaffold.
                        getEquipment()?.let { equipmentCategory ->
                            val indexValue by mViewModel.getIndexValueState().observeAsState()

                            // set window soft input mode "adjustResize" programmatically, the previous mode is restored in onDestroy
                            previousSoftInputMode = previousSoftInputMode ?: activity?.window?.let {
                                WindowUtils.getSoftInputMode(it)
                            }
                            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                            // Runs inside composition, so the navigation repeats on every
                            // recomposition while indexValue stays non-empty. Clearing the search
                            // text and setting loading to false follow the navigation call.
                            if (!indexValue.isNullOrEmpty()) {
                                navigateToServiceTicket(value = indexValue ?: "")
                                mViewModel.setSearchText("")
                                mViewModel.setLoading(false)
                            }
                            // getEquipmentList is called again on each recomposition, and its
                            // result is passed straight to the list.
                            SetupList(
                                mViewModel.getEquipmentList(equipmentCategory)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the mode saved at first composition. If the content never composed,
     * previousSoftInputMode is null and the window is left unchanged.
     */
    override fun onDestroy() {
        super.onDestroy()

        previousSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    companion object {
        /**
         * Equivalent to the two-argument constructor, so the outlet and equipment end up in the
         * arguments.
         */
        fun create(
            outlet: EquipmentOutletUiState,
            equipment: EquipmentUiState
        ): EquipmentTypeSelectionFragment {
            return EquipmentTypeSelectionFragment(
                outlet, equipment
            )
        }
    }

    /**
     * Category i sits at lazy-list item i + 1 because the HEADER item comes first. Every index
     * passed between the list state and equipmentCategories has that one subtracted.
     */
    @Composable
    private fun SetupList(equipmentCategories: List<EquipmentCategory>) {

        val listState = rememberLazyListState()

        val coroutineScope = rememberCoroutineScope()

        // -1 means no selection. It is also the value after tapping the last category, so that
        // category never shows as selected.
        var selectedIndex by remember {
            mutableStateOf(-1)
        }

        // Converts margin_16 to pixels, because animateScrollBy works in pixels. It is added as a
        // gap when an item is scrolled up into view from the bottom.
        val ltPadding = with(LocalDensity.current) {
            dimensionResource(id = R.dimen.margin_16).toPx()
        }

        // category indices (item index minus the header) of the items that are completely visible
        val visibleIndices by remember {
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                // Example: items 0 (header), 1, 2 and 3 are returned, and item 3 ends below the
                // viewport. The header is filtered out, item 3 is dropped as clipped, and the
                // result [0, 1] stands for categories 0 and 1.
                val visibleItems = listState.visibleItemsWithThreshold(100f)
                if (visibleItems.isEmpty()) {
                    emptyList<Int>()
                } else {
                    val fullyVisibleItems = visibleItems.toMutableList()
                        .filter { it.key != "HEADER" }
                        .toMutableList()
                    val lastItem = fullyVisibleItems.last()
                    // Only the last and first remaining entries are checked for clipping, against
                    // viewportEndOffset plus viewportStartOffset at the bottom and
                    // viewportStartOffset at the top. The entries between them lie inside the
                    // viewport.
                    if (lastItem.offset + lastItem.size > layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset) {
                        fullyVisibleItems.removeLast()
                    }
                    val firstItem = fullyVisibleItems.firstOrNull()
                    if (firstItem != null && firstItem.offset < layoutInfo.viewportStartOffset) {
                        fullyVisibleItems.removeFirst()
                    }
                    fullyVisibleItems.map { it.index - 1 }
                }
            }
        }

        // The selection changes at once, outside the coroutine. The scroll and the loading flag
        // follow asynchronously, in that order.
        val onItemClick: (Int) -> Unit = { index ->
            coroutineScope.launch {
                // scroll a partly hidden item into view
                if (!visibleIndices.contains(index)) {
                    val layoutInfo = listState.layoutInfo
                    val visibleItems = listState.layoutInfo.visibleItemsInfo
                    // Pixels by which the first laid-out item reaches above the viewport. It
                    // counts only when the first fully visible category is not category 0;
                    // otherwise, including when nothing is fully visible, it is 0.
                    val hiddenTop = if ((visibleIndices.firstOrNull() ?: 0) != 0) {
                        max(0, layoutInfo.viewportStartOffset - visibleItems[0].offset)
                    } else {
                        0
                    }
                    // Pixels by which the last laid-out item reaches below the viewport end. It is
                    // taken as 0 when the last fully visible category equals the tapped index or
                    // equals equipmentCategories.size.
                    val hiddenBottom = if ((visibleIndices.lastOrNull() ?: 0) != index
                        && (visibleIndices.lastOrNull() ?: 0) != equipmentCategories.size
                    ) {
                        max(
                            0,
                            visibleItems[visibleItems.size - 1].offset + visibleItems[visibleItems.size - 1].size - layoutInfo.viewportEndOffset
                        )
                    } else {
                        0
                    }
                    // Example: categories [3, 4, 5] are fully visible, the top item hides 40 px
                    // and the user taps 2. hiddenTop is 40 and index equals 3 - 1, so the list
                    // scrolls by -40. Tapping 6 instead scrolls by hiddenBottom plus the margin in
                    // pixels. The type is Number because one branch is an Int and the others a
                    // Float.
                    val scrollDistance: Number = if (hiddenTop > 0) {
                        if (index == (visibleIndices.firstOrNull() ?: 0) - 1) {
                            -hiddenTop
                        } else {
                            hiddenBottom + ltPadding
                        }
                    } else {
                        hiddenBottom + ltPadding
                    }
                    listState.animateScrollBy(scrollDistance.toFloat())
                }
                // For the last category, loading is set to true after any scroll has finished.
                if (index == equipmentCategories.lastIndex) {
                    mViewModel.setLoading(true)
                }
            }
            selectedIndex = if (index == equipmentCategories.lastIndex) -1 else index
        }

        Column {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(id = R.color.white)),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_0))
            ) {
                // The header has no visible content and only writes a debug log. It takes list
                // index 0 under the key HEADER, which visibleIndices filters out.
                item(
                    key = "HEADER",
                ) {
                    AppLog.debug("HEADER")
                }
                // Each category type gets its own tile, and the not-listed tile is always drawn
                // unselected.
                itemsIndexed(equipmentCategories) { index, category ->
                    when (category) {
                        is EquipmentCategory.EquipmentCategoryUiState -> {
                            CategoryTile(
                                category,
                                index,
                                selectedIndex == index,
                                onItemClick
                            )
                        }
                        is EquipmentCategory.EquipmentNotListedUiState -> {
                            CategoryNotListedTile(
                                category,
                                index,
                                false,
                                onItemClick
                            )
                        }
                    }
                }
            }

            Divider(
                color = colorResource(id = R.color.mc_grey_silver),
                thickness = 0.5.dp
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Enabled only for a selection from 0 to lastIndex - 1. With 5 categories, indices
                // 0 to 3 enable it, and index 4 is never stored as the selection.
                val enableRepairTicket = (selectedIndex > -1
                        && selectedIndex < equipmentCategories.lastIndex)

                // The click handler indexes equipmentCategories with selectedIndex; whenever the
                // button is enabled, that index is in bounds.
                CreateEquipmentRepairTicketButton(
                    enableRepairTicket,
                    onClick = {
                        val selectedEquipment =
                            equipmentCategories[selectedIndex] as EquipmentCategory.EquipmentCategoryUiState
                        mViewModel.setLoading(false)
                        navigateToServiceTicket(selectedEquipment.value)
                    }
                )
            }
        }
    }

    @Composable
    private fun CreateEquipmentRepairTicketButton(
        enableRepairTicket: Boolean,
        onClick: () -> Unit
    ) {
        // NoRippleTheme removes the press ripple. Together with zero default and pressed
        // elevation, the button looks flat when idle and when pressed.
        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_16)
                        , end = dimensionResource(id = R.dimen.margin_16)
                        , top = dimensionResource(id = R.dimen.margin_24)
                        , bottom = dimensionResource(id = R.dimen.margin_24)
                    )
                    .fillMaxWidth()
                ,
                enabled = enableRepairTicket,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp
                ),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.black)
                    , disabledBackgroundColor = colorResource(id = R.color.secondary_gray_50)
                )
            ) {
                Text(
                    text = stringResource(id = R.string.create_repair_ticket),
                    style = TextStyle(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }

    /**
     * Uses the same border and elevation rules as CategoryTile, but with a fixed local drawable, a
     * single line of text and padding on all four sides.
     */
    @Composable
    fun CategoryNotListedTile(
        uiState: EquipmentCategory.EquipmentNotListedUiState,
        index: Int,
        isSelected: Boolean,
        onClick: (index: Int) -> Unit
    ) {
        // A selected tile gets the coke_red border and size_10 elevation; an unselected one gets
        // the silver border and no elevation.
        val borderColor =
            if (isSelected) colorResource(id = R.color.coke_red) else colorResource(id = R.color.mc_grey_silver)

        val elevation =
            if (isSelected) dimensionResource(id = R.dimen.size_10) else dimensionResource(id = R.dimen.size_0)

        // clickable with indication set to null shows no press feedback. The tap reports the
        // tile's index in equipmentCategories to onClick.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_16))
                .border(
                    width = dimensionResource(id = R.dimen.size_1),
                    color = borderColor,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10))
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick(index) },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
            elevation = elevation
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.equipment_not_listed),
                    contentDescription = "equipment not listed",
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.margin_16))
                        .height(dimensionResource(id = R.dimen.size_60))
                        .width(dimensionResource(id = R.dimen.size_60))
                )
                Column {
                    Text(
                        text = uiState.name
                        , modifier = Modifier.padding(
                            top = dimensionResource(id = R.dimen.margin_16),
                            end = dimensionResource(id = R.dimen.margin_16),
                            bottom = dimensionResource(id = R.dimen.margin_16)
                        )
                        , color = colorResource(id = R.color.black)
                        , fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp
                        , fontWeight = FontWeight.Bold
                        , fontFamily = appFontFamily
                    )
                }
            }
        }
    }

    /**
     * Leaves out bottom padding, so consecutive tiles are separated only by the next tile's top
     * margin.
     */
    @Composable
    fun CategoryTile(
        equipmentCategoryUiState: EquipmentCategory.EquipmentCategoryUiState,
        index: Int,
        isSelected: Boolean,
        onClick: (index: Int) -> Unit
    ) {
        // Logs on every composition of every tile.
        AppLog.debug("CategoryTile Content loaded")

        // A selected tile gets the coke_red border and size_10 elevation; an unselected one gets
        // the silver border and no elevation.
        val borderColor =
            if (isSelected) colorResource(id = R.color.coke_red) else colorResource(id = R.color.mc_grey_silver)

        val elevation =
            if (isSelected) dimensionResource(id = R.dimen.size_10) else dimensionResource(id = R.dimen.size_0)

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_16)
                    , end = dimensionResource(id = R.dimen.margin_16)
                    , top = dimensionResource(id = R.dimen.margin_16)
                )
                .border(
                    width = dimensionResource(id = R.dimen.size_1),
                    color = borderColor,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10))
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick(index) },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
            elevation = elevation
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The ImageView is created and loaded in factory, with ic_na as the placeholder
                // while imageUrl loads or when it is null.
                AndroidImageView(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.margin_16))
                        .height(dimensionResource(id = R.dimen.size_60))
                        .width(dimensionResource(id = R.dimen.size_60)),
                    factory = { ctx ->
                        val imageView = ImageView(ctx)
                        loadImage(
                            imageView,
                            equipmentCategoryUiState.imageUrl,
                            AppCompatResources.getDrawable(ctx, R.drawable.ic_na)
                        )
                        imageView
                    }
                )

                Column {
                    Text(
                        text = equipmentCategoryUiState.name
                        , modifier = Modifier.padding(
                            top = dimensionResource(id = R.dimen.margin_16),
                            end = dimensionResource(id = R.dimen.margin_16)
                        )
                        , color = colorResource(id = R.color.black)
                        , fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp
                        , fontWeight = FontWeight.Bold
                        , fontFamily = appFontFamily
                    )
                    // The second line shows the category label in normal weight under the bold
                    // name and carries the bottom margin for the whole column.
                    Text(
                        text = equipmentCategoryUiState.label
                        , modifier = Modifier.padding(
                            top = dimensionResource(id = R.dimen.margin_2),
                            end = dimensionResource(id = R.dimen.margin_16),
                            bottom = dimensionResource(id = R.dimen.margin_16)
                        )
                        , color = colorResource(id = R.color.black)
                        , fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp
                        , fontWeight = FontWeight.Normal
                        , fontFamily = appFontFamily
                    )
                }
            }
        }
    }
}
