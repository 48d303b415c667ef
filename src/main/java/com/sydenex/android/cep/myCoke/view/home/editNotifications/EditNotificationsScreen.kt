/*
 * Shows a screen where the user turns notification categories on or off, driven by the state that
 * the view model exposes. The top composable collects that state and shows one of four views: a
 * loading overlay, a panel that points the user to device settings, a list of category switches,
 * or an error text. Each switch passes its category and new value up to the top composable. The
 * top composable builds a new list with only that item changed and passes it, with the item's
 * index, to viewModel.savePermissions. Back navigation and opening device settings are handled by
 * callbacks that the caller supplies.
 */
package com.sydenex.android.cep.myCoke.view.home.editNotifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.LoadingTrans
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.primaryFontFamily
import com.sydenex.android.cep.myCoke.model.NotificationPermissionItem

/**
 * Root composable for the screen; it owns the toggle-to-save logic, so the row and list
 * composables below only report which category changed and to what value.
 */
@Composable
fun EditNotificationsScreen(
    viewModel: EditNotificationsViewModel,
    onBackClick: () -> Unit,
    onOpenSettingsClick: () -> Unit
) {
    // Collects the state flow only while the lifecycle is at least STARTED, and recomposes this
    // function each time a new state is emitted.
    val state by viewModel.state.collectAsStateWithLifecycle()

    MCAppTheme {
        Scaffold(
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.edit_notifications_title),
                    onBackNavigationClick = onBackClick
                )
            },
            backgroundColor = colorResource(id = R.color.mc_grey_gallery)
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(colorResource(R.color.mc_grey_gallery)),
                contentAlignment = Alignment.Center
            ) {
                // The state is copied into a local val because a delegated property cannot be
                // smart cast; the copy lets each branch read its subtype's fields, such as
                // notificationPermissionList or exception.
                when (val currentState = state) {
                    is EditNotificationState.Loading -> {
                        // Popup draws the loading indicator in its own window, above the rest of
                        // the screen content.
                        Popup {
                            LoadingTrans()
                        }
                    }

                    is EditNotificationState.MissingDevicePermission -> {
                        MissingPermissionScreen(onOpenSettingsClick)
                    }

                    is EditNotificationState.Ready -> {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            NotificationSectionHeader()
                            // Worked example: the list is [A on, B off] and the user flips B on.
                            // indexOfFirst finds index 1, the new list is [A on, B on], and
                            // savePermissions receives that list with index 1. If no item has the
                            // reported category, index is -1 and nothing is saved. If two items
                            // share a category, only the first one is changed.
                            NotificationListContent(
                                items = currentState.notificationPermissionList,
                                onToggle = { itemId, isEnabled ->
                                    // Logic to find the index and update list
                                    val currentList = currentState.notificationPermissionList
                                    val index = currentList.indexOfFirst { it.category == itemId }
                                    if (index != -1) {
                                        // mapIndexed returns a new list and leaves currentState's
                                        // list untouched, so the current state object is never
                                        // changed here.
                                        val updatedList = currentList.mapIndexed { i, item ->
                                            if (i == index) {
                                                // Builds a fresh item with only its third argument
                                                // replaced; category and displayName are copied over
                                                // unchanged.
                                                NotificationPermissionItem(item.category, item.displayName, isEnabled)
                                            } else {
                                                item
                                            }
                                        }
                                        // Trigger the save for this specific change
                                        viewModel.savePermissions(updatedList, index)
                                    }
                                }
                            )
                        }
                        // The update overlay is drawn on top of the Ready list, which stays
                        // visible underneath while isUpdating is true.
                        if (currentState.isUpdating) {
                            Popup {
                                LoadingTrans()
                            }
                        }
                    }

                    is EditNotificationState.Error -> {
                        // The fallback text is shown only when the exception has no type name.
                        Text(
                            text = currentState.exception.typeName ?: "An unexpected error occurred",
                            modifier = Modifier.padding(dimensionResource(R.dimen.size_16)),
                            color = Color.Red,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Section title above the list; the string resource is upper-cased in code, so the resource itself
 * can stay in normal case.
 */
@Composable
fun NotificationSectionHeader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.mc_grey_gallery))
            .padding(
                start = dimensionResource(R.dimen.size_16),
                top = dimensionResource(R.dimen.size_16),
                bottom = dimensionResource(R.dimen.size_8)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The font size takes the numeric value of a dimension resource and uses it as sp, so the
        // text follows the user's font scale instead of staying fixed.
        Text(
            text = stringResource(R.string.settings_notifications).uppercase(),
            style = TextStyle(
                fontSize = dimensionResource(R.dimen.size_14).value.sp,
                fontWeight = FontWeight.Normal,
                color = Color.Black,
                fontFamily = primaryFontFamily()
            )
        )
    }
}

/**
 * LazyColumn composes only the rows on screen. Every row gets the same onToggle, so the top
 * composable tells items apart by category alone.
 */
@Composable
fun NotificationListContent(
    items: List<NotificationPermissionItem>,
    onToggle: (category: String, isEnable: Boolean) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .padding(top = dimensionResource(R.dimen.size_8))
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(items = items) { item ->
            NotificationItemRow(item = item,
                onToggle = onToggle)
        }
    }
}

/**
 * One category row: its name on the left and a switch on the right.
 */
@Composable
fun NotificationItemRow(
    item: NotificationPermissionItem,
    onToggle: (category: String, isEnable: Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                horizontal = dimensionResource(R.dimen.size_16),
                vertical = dimensionResource(R.dimen.size_10)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the name all the width the switch does not use, so a long name wraps
        // instead of pushing the switch off the row.
        Text(
            text = item.displayName,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = dimensionResource(R.dimen.size_14).value.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.black),
                fontFamily = primaryFontFamily()
            )
        )

        // The switch is controlled: checked comes only from item.state. A tap calls onToggle but
        // does not flip the switch by itself; it shows the new value only after a state arrives
        // whose list has the changed item.
        Switch(
            checked = item.state,
            onCheckedChange = { onToggle(item.category, it) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF4CAF50),
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFE0E0E0),
                uncheckedBorderColor = Color(0xFFBDBDBD)
            )
        )
    }
}

/**
 * Shown instead of the list when the state is MissingDevicePermission; its only action is the
 * caller's onOpenSettingsClick.
 */
@Composable
fun MissingPermissionScreen(onOpenSettingsClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.mc_grey_gallery)),
        contentAlignment = Alignment.Center
    ) {
        // The explanatory texts are centred vertically in the outer Box, while the button below is
        // pinned to the bottom, independent of this Column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.notification_disabled),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.size_8),
                    end = dimensionResource(R.dimen.size_8),
                    bottom = dimensionResource(R.dimen.size_8)
                ),
                style = TextStyle(
                    fontSize = dimensionResource(R.dimen.size_18).value.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.black),
                    fontFamily = primaryFontFamily()
                ),
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.notification_enable_setting),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.size_14)),
                style = TextStyle(
                    fontSize = dimensionResource(R.dimen.size_14).value.sp,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(R.color.black),
                    fontFamily = primaryFontFamily()
                ),
                textAlign = TextAlign.Center
            )
        }
        // Aligned to the bottom of the outer Box. The navigation-bar inset padding is applied
        // before the fixed padding, so the button sits above the system navigation bar with extra
        // space below it.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(
                    start = dimensionResource(R.dimen.size_36),
                    end = dimensionResource(R.dimen.size_36),
                    bottom = dimensionResource(R.dimen.size_24)
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // enabled is fixed to true, so the button can always be pressed whatever the current
            // permission state.
            GetRoundedFilledButton(
                text = stringResource(R.string.device_setting),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.size_40)),
                containerColor = Color.White,
                contentColor = Color.Black,
                enabled = true,
                hasBorder = true,
                fontWeight = FontWeight.Medium,
                onClick = onOpenSettingsClick
            )
        }
    }
}
