/*
 * Shows a Compose list of equipment categories under a header, lets the user select one tile, and
 * turns the selected category into a service-ticket navigation. SetupList keeps the selected index
 * and the fully visible indexes as Compose state. Each tile click goes through onItemClick, which
 * launches scrollToClickedItem and updates the selection; the bottom button reads that selection
 * and calls goToServiceTicket. The outlet and equipment travel in the fragment arguments and are
 * read back on each access, and goToServiceTicket forwards them with the chosen category value to
 * the mediator. The view model is shared with the parent fragment, and onDestroy applies
 * originalMode to the activity window if it was set.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.bodyFontFamily
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.extensions.filterVisibleItems
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import com.sydenex.android.cep.thirsty.view.est.EquipmentDetailMediator
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.launch

class EquipmentTypeSelectionFragment() : BaseFragment() {
    /**
     * Null unless assigned from outside this class; onDestroy applies it to the activity window
     * only when it is non-null.
     */
    internal var originalMode: Int? = null
    /**
     * Created on first use, which is the first goToServiceTicket call that gets past its context
     * and outlet checks.
     */
    private val mediator: EquipmentDetailMediator by lazy {
        EquipmentDetailMediator()
    }

    // Read from the arguments, which a fragment recreated after rotation or process death gets
    // back; null only for a fragment made without them.
    val outlet: EquipmentOutletUiState?
        get() = arguments?.let { BundleCompat.getParcelable(it, "outlet", EquipmentOutletUiState::class.java) }
    /**
     * Each access unparcels the bundle again; nothing is cached in a field.
     */
    val equipment: EquipmentUiState?
        get() = arguments?.let { BundleCompat.getParcelable(it, "equipment", EquipmentUiState::class.java) }
    val equipmentLabel get() = equipment?.label.orEmpty()
    val equipmentValue get() = equipment?.value.orEmpty()

    /**
     * Scoped to the parent fragment, so the instance is shared with the parent and with any
     * fragment asking the same provider. The first access throws if this fragment is not hosted in
     * a parent fragment.
     */
    val viewModel: EquipmentCategoryViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(EquipmentCategoryViewModel::class.java)
    }

    /**
     * Outlet and equipment are kept in the fragment arguments, so the system can rebuild this
     * fragment through the no-argument constructor.
     */
    constructor(
        outlet: EquipmentOutletUiState,
        equipment: EquipmentUiState,
    ) : this() {
        // The keys match the ones the outlet and equipment getters read back.
        arguments = bundleOf("outlet" to outlet, "equipment" to equipment)
    }

    companion object {

        /**
         * Used as the header item's key and as the key filtered out of the visible indexes, so
         * both places stay in step through this one constant.
         */
        const val LIST_HEADER_KEY = "HEADER"

        /**
         * Goes through the secondary constructor, so the arguments bundle is set before the
         * fragment is attached.
         */
        @JvmStatic
        fun newInstance(
            outlet: EquipmentOutletUiState,
            equipment: EquipmentUiState,
        ): EquipmentTypeSelectionFragment =
            EquipmentTypeSelectionFragment(outlet, equipment)
    }

    @Composable
    internal fun SetupList(list: List<EquipmentCategory>) {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // -1 means no selection. Kept with remember, so it survives recomposition but not a
        // configuration change.
        val selectedIndex = remember { mutableIntStateOf(-1) }
        val density = LocalDensity.current
        // The dimension converted to pixels with the current density; for example, 10dp at density
        // 2.5 would give 25f. It is passed to scrollToClickedItem as paddingPixel.
        val itemOffset = dimensionResource(id = R.dimen.margin_16).run {
            with(density) { this@run.toPx() }
        }

        // Indexes of the fully visible category items, header excluded
        val visibleIndexes = remember {
            // Reads listState.layoutInfo, so it recomputes as the list scrolls or relayouts, while
            // readers only see a change when the resulting list differs.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                val rawVisibleItems = listState.filterVisibleItems(100.0f)

                // Nothing laid out yet, or nothing the extension accepts, yields no indexes.
                if (rawVisibleItems.isEmpty()) return@derivedStateOf emptyList<Int>()

                // The bound that the last item's end is compared against. For example, start 0 and
                // end 800 give 800, so an item at offset 700 with size 150 ends at 850 and is
                // dropped.
                val outSiderHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

                // The header is removed before the ends are trimmed, so the first and last checks
                // only ever look at category items.
                val mutableVisibleItems = rawVisibleItems
                    .filter { it.key != LIST_HEADER_KEY }
                    .toMutableList()

                val lastVisibleItem = mutableVisibleItems.lastOrNull()
                // Only the single last item is checked and removed at most once.
                if (lastVisibleItem != null && lastVisibleItem.run { offset + size } > outSiderHeight) {
                    mutableVisibleItems.removeAt(mutableVisibleItems.lastIndex)
                }

                val firstVisibleItem = mutableVisibleItems.firstOrNull()
                // A first item starting above the viewport start, such as offset -20 with start 0,
                // is removed; again only one item is checked.
                if (firstVisibleItem != null && firstVisibleItem.offset < layoutInfo.viewportStartOffset) {
                    mutableVisibleItems.removeAt(0)
                }

                // Subtracts 1 because the header holds lazy index 0; lazy index 3 becomes list
                // index 2, the same index space as itemsIndexed and selectedIndex.
                mutableVisibleItems
                    .map { it.index - 1 }
            }
        }

        // Every click launches scrollToClickedItem, including a click on the last item. The last
        // item never stays selected: clicking it resets selectedIndex to -1.
        val onItemClick: (Int) -> Unit = { index ->
            coroutineScope.launch {
                // Receives the derived state object itself rather than its current value, so the
                // visible indexes are read when the scroll code runs.
                scrollToClickedItem(
                    index = index,
                    listState = listState,
                    equipmentCategoryList = list,
                    paddingPixel = itemOffset,
                    fragment = this@EquipmentTypeSelectionFragment,
                    fullyVisible = visibleIndexes,
                )
            }

            selectedIndex.intValue = if (index != list.lastIndex) index else -1
        }

        // The LazyColumn takes weight(1f), so it fills the leftover height and the divider and
        // button column stay at the bottom.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(id = R.color.white)),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_0)),
                content = {
                    item(
                        key = LIST_HEADER_KEY,
                        content = ComposableSingletonsEquipmentTypeSelectionFragmentKt.yourEquipmentHeader,
                    )
                    itemsIndexed(list) { index, item ->
                        when (item) {
                            is EquipmentCategory.EquipmentCategoryUiState -> CategoryTile(
                                equipmentCategoryUiState = item,
                                index = index,
                                selected = selectedIndex.intValue == index,
                                onClick = onItemClick,
                            )
                            is EquipmentCategory.EquipmentNotListedUiState -> CategoryNotListedTile(
                                uiState = item,
                                index = index,
                                selected = selectedIndex.intValue == index,
                                onClick = onItemClick,
                            )
                        }
                    }
                }
            )
            Divider(
                color = colorResource(id = R.color.mc_grey_silver),
                thickness = 0.5.dp
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Reading the state here makes this column recompose whenever the selection
                // changes.
                val selected = selectedIndex.intValue
                // The last item never enables the button
                val enabled = selected > -1 && selected < list.lastIndex

                // With enabled true, selectedIndex lies between 0 and lastIndex - 1, so the list
                // lookup stays in range. The category's value is sent as the serial number, and
                // the not-listed message keeps its empty default.
                CreateEquipmentRepairTicketButton(
                    enabled = enabled,
                    onClick = {
                        val category: EquipmentCategory.EquipmentCategoryUiState =
                            (list[selectedIndex.intValue] as EquipmentCategory.EquipmentCategoryUiState).also {
                                // The progress indicator is hidden before navigation starts.
                                viewModel.setProgressVisible(false)
                            }

                        goToServiceTicket(equipmentSerialNumber = category.value)
                    }
                )
            }
        }
    }


    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun CreateEquipmentRepairTicketButton(
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        // Providing null turns off the ripple for everything inside the button content.
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            CreateEquipmentRepairTicketButtonContent(
                onClick = onClick,
                enabled = enabled,
            )
        }
    }

    @Composable
    fun CategoryTile(
        equipmentCategoryUiState: EquipmentCategory.EquipmentCategoryUiState,
        index: Int,
        selected: Boolean,
        onClick: (Int) -> Unit,
    ) {
        // Logs on each composition of each tile, not only on the first.
        LogUtil.i("CategoryTile Content loaded")
        val tileMargin = dimensionResource(id = R.dimen.margin_16)
        // Only start, end and top get this padding, so the gap between tiles comes from the next
        // tile's top padding and the last tile has no bottom padding.
        val nonBottomPadding = dimensionResource(id = R.dimen.margin_16)
        // Order matters: padding first puts the border and click area inside the margin, so clicks
        // on the margin do nothing, and the border follows the card's rounded shape.
        Modifier.fillMaxWidth()
            .padding(
                start = tileMargin,
                end = tileMargin,
                top = nonBottomPadding,
            ).run {
                // Red border and raised card when selected, grey border and flat card otherwise;
                // CategoryNotListedTile uses the same rule.
                val background = if (selected) {
                    colorResource(id = R.color.coke_red)
                }else{
                    colorResource(id = R.color.mc_grey_silver)
                }

                border(
                    width = dimensionResource(R.dimen.size_1),
                    color = background,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.size_10))
                )
            }.run {
                // Remembered per tile so recomposition keeps the same source; with indication null
                // the click gives no visual feedback, leaving the border and elevation to show the
                // selection.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null
                ){
                    onClick(index)
                }
            }.run {
                Card(
                    modifier = this,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
                    elevation = if(selected){
                        dimensionResource(R.dimen.size_10)
                    }else{
                        dimensionResource(R.dimen.size_0)
                    }
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LoadAndroidView(
                            modifier = Modifier
                                .padding(tileMargin)
                                .height(dimensionResource(R.dimen.size_60))
                                .width(dimensionResource(R.dimen.size_60)),
                            factory = { ctx ->
                                ImageView(ctx).also {
                                    // The load runs inside factory, so it happens when the
                                    // ImageView is built; ic_na is shown as the placeholder while
                                    // the image loads.
                                    loadImageWithGlide(
                                        it,
                                        equipmentCategoryUiState.imageUrl,
                                        AppCompatResources.getDrawable(ctx, R.drawable.ic_na)
                                    )
                                }
                            }
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(
                                        top = tileMargin,
                                        end = tileMargin,
                                    ),
                                text = equipmentCategoryUiState.name,
                                color = colorResource(id = R.color.black),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = bodyFontFamily(),
                            )
                            Text(
                                modifier = Modifier
                                    .padding(
                                        top = dimensionResource(id = R.dimen.margin_2),
                                        end = tileMargin,
                                        bottom = tileMargin,
                                    ),
                                text = equipmentCategoryUiState.label,
                                color = colorResource(id = R.color.black),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = bodyFontFamily(),
                            )
                        }
                    }

                }
            }
    }

    @Composable
    fun CategoryNotListedTile(
        uiState: EquipmentCategory.EquipmentNotListedUiState,
        index: Int,
        selected: Boolean,
        onClick: (Int) -> Unit,
    ) {
        // Unlike CategoryTile, this tile is padded on every side, bottom included.
        Modifier.fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_16))
            .run {
                val color  = if (selected) {
                    colorResource(id = R.color.coke_red)
                }else{
                    colorResource(id = R.color.mc_grey_silver)
                }

                border(
                    width = dimensionResource(R.dimen.size_1),
                    color = color,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
                )
            }
            .run {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick(index) },
                )
            }
            .run {
                Card(
                    modifier = this,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
                    elevation = if(selected){
                        dimensionResource(R.dimen.size_10)
                    }else{
                        dimensionResource(R.dimen.size_0)
                    },
                ) {
                    // CategoryNotListedTileContent returns something that is invoked at once,
                    // inside the card's content.
                    CategoryNotListedTileContent(
                        state = uiState,
                    )()
                }
            }

    }

    fun loadImageWithGlide(
        view: ImageView,
        imageURL: String?,
        placeHolder: Drawable?
    ) {
        // The application context ties the request to the application lifecycle rather than to
        // this fragment. DiskCacheStrategy.NONE skips the disk cache, so a new load goes back to
        // the source unless the memory cache still holds the image.
        Glide.with(view.context.applicationContext)
            .load(imageURL)
            .placeholder(placeHolder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is one ComposeView whose content is wrapped in MCAppTheme.
        return ComposeView(requireContext()).also {
            it.setContent {
                MCAppTheme {
                    EquipmentTypeSelectionContent(
                        fragment = this@EquipmentTypeSelectionFragment,
                    ).Content()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; if the fragment has no activity by then, nothing is applied.
        originalMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    /**
     * Returns without navigating when the fragment has no context or no outlet argument. Both
     * strings default to empty, so a caller passes only the one that applies.
     */
    internal fun goToServiceTicket(
        equipmentSerialNumber: String = "",
        equipmentNotListedMsg: String = ""
    ) {
        context?.let { context ->
            outlet?.let {
                // Arguments are positional: context, route string, outlet, not-listed message,
                // serial number, equipment label, equipment value, then the fixed tag. Reordering
                // them changes what the mediator receives.
                mediator.navigate(
                    context,
                    "TO_SERVICE_TICKET",
                    it,
                    equipmentNotListedMsg,
                    equipmentSerialNumber,
                    equipment?.label ?: "",
                    equipment?.value ?: "",
                    "EST"
                )
            }
        }
    }
}
