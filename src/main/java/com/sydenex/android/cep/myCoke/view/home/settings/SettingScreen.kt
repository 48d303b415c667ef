/*
 * Builds the settings screen with Jetpack Compose. SettingScreen reads the view model's LiveData
 * and StateFlow values, works out which rows can be tapped, and passes plain values and the
 * caller's click lambdas down to small row composables. The rows sit in one Column in a fixed
 * order: profile header, name, phone, email, change password, an optional biometric toggle and
 * push notifications. A weighted spacer then pushes delete-account and the app version to the
 * bottom. The rows keep no state of their own, so each tap they handle goes to a caller lambda,
 * and any change in what they show must come back through the view model.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.BaseDivider
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme

/**
 * A composable function that represents the settings screen.
 *
 * @param onBackPress A lambda function that is called when the user presses the back button.
 * @param viewModel An instance of the [SettingsViewModel] class that provides the data for the settings screen.
 * @param clickOnName A lambda function that is called when the user clicks on the full name field.
 * @param phoneClick A lambda function that is called when the user clicks on the phone number field.
 * @param clickOnChangePwd A lambda function that is called when the user clicks on the change password button.
 * @param clickOnPushNotification A lambda function that is called when the user clicks on the push notification item.
 * @param onBiometricClick A lambda function that is called when the user interacts with the biometric toggle.
 */
@Composable
fun SettingScreen(
    onBackPress: () -> Unit,
    viewModel: SettingsViewModel,
    clickOnName: () -> Unit,
    phoneClick: () -> Unit,
    clickOnChangePwd: () -> Unit,
    clickOnPushNotification: () -> Unit,
    onBiometricClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    val context = LocalContext.current

    // collectAsState starts from the StateFlow's current value, so the first frame already knows
    // whether the biometric row belongs on the screen. When this is false, the row and its divider
    // are left out entirely.
    val checkStatus by viewModel.checkStatusFlow.collectAsState()

    // The initial value of "" means these texts show as empty rather than null until the LiveData
    // delivers its first value.
    val fullName = viewModel.fullName.observeAsState(initial = "").value
    val contactNo = viewModel.formattedPhone.observeAsState(initial = "").value
    // The phone row can be tapped only while featureEnabled is false. Unlike the name row, this
    // does not depend on hasUser.
    val isPhoneClickable: Boolean = !viewModel.featureEnabled
    val loginModel = viewModel.mcUser.observeAsState()
    // The email is null until mcUser delivers a user that has one, and the email row then shows an
    // empty string.
    val emailAddress = loginModel.value?.emailAddress

    // biometric state that drives the Switch
    val biometricEnabled = viewModel.biometricEnabledLive.observeAsState().value

    val hasUser = viewModel.hasUser.observeAsState(initial = false).value
    // Example: with hasUser true and featureEnabled true, this is false. The name row can still be
    // tapped, because its enabled flag is hasUser, but the name text gets the smaller end padding.
    val isNameClickable: Boolean = hasUser && !viewModel.featureEnabled
    // Read from AppPreferences rather than from the view model. Further down, this flag decides
    // only whether the phone row shows its arrow.
    val isUserLogin = AppPreferences.instance.loggedUser != null

    MCAppTheme {
        // Zero contentWindowInsets stops Scaffold from adding system-bar insets to paddingValues,
        // so paddingValues reserves space only for the top bar.
        Scaffold(
            topBar = {
                SettingScreenSurface(onBack = onBackPress)
            },
            containerColor = colorResource(id = R.color.white),
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {

                HeaderText(stringResource(R.string.dashboard_profile))


                // Both enabled and hasUser get hasUser, so tapping and the arrow switch on
                // together. isNameClickable only changes the end padding of the name text.
                SettingsNameSection(
                    fullName = fullName,
                    enabled = hasUser,
                    onClick = clickOnName,
                    hasUser = hasUser,
                    isNameClickable = isNameClickable
                )

                DividerSetting()

                // The arguments are positional. hasUser sets only the end padding, isUserLogin
                // fills the parameter named isNameClickable, which controls the arrow, and
                // isPhoneClickable controls tapping. These three can differ from one another.
                PhoneNumberSection(
                    contactNo, phoneClick,
                    hasUser,
                    isUserLogin, isPhoneClickable
                )

                DividerSetting()

                // Unlike the other profile rows, the email gets enabled set to false and no click
                // handler.
                CommonUtils.RenderTextField(
                    label = stringResource(R.string.settings_email),
                    value = emailAddress ?: "",
                    enabled = false,
                    isEmailSetting = true
                )

                DividerSetting()

                BaseUiSection(
                    text = stringResource(R.string.settings_change_password),
                    onClick = clickOnChangePwd
                )
                DividerSetting()

                // The biometric row and its divider are added or left out together, so the
                // dividers never stack two in a row.
                if (checkStatus) {
                    // A null biometric value counts as off. The Boolean passed to onToggle is
                    // ignored, and onBiometricClick gets no argument, so the caller must work out
                    // the new state itself.
                    EnableBiometricSection(
                        isEnabled = biometricEnabled ?: false,
                        onToggle = { onBiometricClick() }
                    )
                    DividerSetting()
                }

                BaseUiSection(
                    text = stringResource(R.string.settings_push_notification),
                    onClick = clickOnPushNotification
                )

                // Inside a fillMaxSize Column, weight(1f) takes all the spare height, which pins
                // the delete-account and version rows to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))


                DividerSetting()
                
                DeleteAccountAction{
                    onDeleteClick()
                }

                DividerSetting()

                // Leaves a fixed gap between the last divider and the app version row.
                Spacer(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.padding_20))
                )

                // Show app version
                AppVersionSection(context)

            }
        }

    }

}

/**
 * Shows a single red, underlined, centred line of text, ellipsized if it is too long. Because
 * clickable comes after padding, the 20 top padding is outside the touch area and only the text
 * itself responds to taps.
 */
@Composable
fun DeleteAccountAction(onDeleteClick: () -> Unit) {
    GetTextView(
        textValue = stringResource(R.string.delete_account),
        color = colorResource(id = R.color.coke_red),
        lines = 1,
        overflow = TextOverflow.Ellipsis,
        textFontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        textAlign = TextAlign.Center,
        textDecoration = TextDecoration.Underline,
        fontWeight = FontWeight.Normal,
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_20))
            .clickable { onDeleteClick() }
    )
}

/*
 * App version section for the settings screen
 */
@Composable
private fun AppVersionSection(context: Context) {
    // Places the label on the left and the version on the right. Within the 44 height, Top
    // alignment plus the 10 vertical padding on each text sets where the text sits vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.size_44))
            .background(colorResource(R.color.mc_settings_background)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        GetTextView(
            textValue = stringResource(id = R.string.app_version),
            fontWeight = FontWeight.Bold,
            textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
            lines = 1,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.padding_20),
                vertical = dimensionResource(id = R.dimen.margin_10)
            )
        )

        // If getPackageInfo returns null or versionName is null, Kotlin's toString on a nullable
        // value produces the text "null", and that is what is shown.
        val versionString = AppUtility.getPackageInfo(context)?.versionName.toString()

        GetTextView(
            textValue = versionString,
            fontWeight = FontWeight.Normal,
            textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
            lines = 1,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.padding_20),
                vertical = dimensionResource(id = R.dimen.margin_10)
            ),
            color = colorResource(R.color.tundora)
        )
    }
}

/**
 * A name row showing the label and the full name, with an optional right arrow. enabled controls
 * tapping, hasUser controls the arrow, and isNameClickable controls only the name's end padding.
 */
@Composable
fun SettingsNameSection(
    fullName: String,
    enabled: Boolean,
    onClick: () -> Unit,
    hasUser: Boolean, isNameClickable: Boolean
) {
    // padding comes before clickable, so the 20 side insets stay outside both the touch area and
    // the ripple. The same order is used in the phone, plain and biometric rows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_20))
            .height(dimensionResource(id = R.dimen.size_44))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GetTextView(
                textValue = stringResource(R.string.settings_name),
                fontWeight = FontWeight.Bold,
                textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                lines = 2
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                GetTextView(
                    textValue = fullName,
                    fontWeight = FontWeight.Normal,
                    textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    color = colorResource(R.color.tundora),
                    lines = 2,
                    modifier = Modifier.padding(
                        top = 0.dp,
                        end = if (isNameClickable) {
                            dimensionResource(id = R.dimen.margin_20)
                        } else {
                            dimensionResource(id = R.dimen.margin_10)
                        }
                    )
                )
                // The arrow and its 4 spacer both depend on hasUser. SettingScreen passes the same
                // value as enabled, so the arrow appears exactly when the row can be tapped.
                if (hasUser) {
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_4)))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/*
 * To show divider for the settings screen
 */

@Composable
private fun DividerSetting() {
    // Thickness is size_1, inset 20 from each side, with a 4 gap above, so consecutive rows sit
    // slightly apart.
    BaseDivider(
        thickness = dimensionResource(id = R.dimen.size_1),
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.padding_20),
            end = dimensionResource(id = R.dimen.padding_20),
            top = dimensionResource(id = R.dimen.padding_4),
        )
    )
}

@Composable
private fun HeaderText(headerText: String) {
    // Because padding comes before height and background, the top 20 is an unshaded gap above a
    // shaded band 44 tall, giving 64 in total.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 0.dp, top = dimensionResource(id = R.dimen.padding_20))
        .height(dimensionResource(id = R.dimen.size_44))
        .background(colorResource(R.color.mc_settings_background)),
        contentAlignment = Alignment.TopStart) {
        GetTextView(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = dimensionResource(id = R.dimen.padding_20),
                    end = dimensionResource(id = R.dimen.padding_20),
                    top = dimensionResource(id = R.dimen.margin_10),
                    bottom = dimensionResource(id = R.dimen.margin_10)
                ),
            textValue = headerText,
            fontWeight = FontWeight.Bold,
            lines = 1
        )
    }
}

/**
 * A phone row whose three flags act independently. isSettingsPhoneNumberClickable controls
 * tapping, isNameClickable controls the arrow, and hasUser sets the end padding, which is
 * margin_20 when true and margin_10 when false.
 */
@Composable
fun PhoneNumberSection(
    phoneNumber: String,
    onClick: () -> Unit,
    hasUser: Boolean,
    isNameClickable: Boolean, isSettingsPhoneNumberClickable: Boolean

) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_20))
            .height(dimensionResource(id = R.dimen.size_44))
            .clickable(enabled = isSettingsPhoneNumberClickable, onClick = onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GetTextView(
                textValue = stringResource(R.string.settings_phone),
                fontWeight = FontWeight.Bold,
                textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                lines = 2
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                GetTextView(
                    textValue = phoneNumber,
                    fontWeight = FontWeight.Normal,
                    textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    color = colorResource(R.color.tundora),
                    lines = 2,
                    modifier = Modifier.padding(
                        top = 0.dp,
                        end = if (hasUser) {
                            dimensionResource(id = R.dimen.margin_20)
                        } else {
                            dimensionResource(id = R.dimen.margin_10)
                        }
                    )
                )
                // Unlike the name row, this 4 spacer is always added, even when no arrow follows
                // it.
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_4)))
                if (isNameClickable) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = null
                    )
                }
            }


        }
    }
}

/**
 * A plain row with a bold label and a right arrow. It can always be tapped, and the tap goes
 * straight to onClick.
 */
@Composable
fun BaseUiSection(
    text: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_20))
            .height(dimensionResource(id = R.dimen.size_44))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GetTextView(
                textValue = text,
                fontWeight = FontWeight.Bold,
                textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                lines = 2
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = null
            )
        }
    }
}

@Composable
fun EnableBiometricSection(
    isEnabled: Boolean,
    onToggle: (Boolean) -> Unit
) {
    // The whole row handles the tap and passes the opposite of the current state; for example,
    // when isEnabled is true, the tap calls onToggle(false).
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_20))
            .height(dimensionResource(id = R.dimen.size_44))
            .clickable(onClick = { onToggle(!isEnabled) }),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GetTextView(
                textValue = stringResource(R.string.settings_enable_biometric),
                fontWeight = FontWeight.Bold,
                textFontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                lines = 2
            )
            BiometricSwitch(isEnabled)
        }
    }
}

/**
 * Only displays the state; the Switch takes no input, because onCheckedChange is null, and taps go
 * to the enclosing row.
 */
@Composable
fun BiometricSwitch(checked: Boolean) {
    // Because enabled equals checked, only two colour sets are ever used. When on, the switch uses
    // the enabled checked colours (white thumb on a bold_green track). When off, it uses the
    // disabled unchecked colours (white thumb on a grey track). The enabled unchecked and disabled
    // checked sets never apply.
    Switch(
        checked = checked,
        onCheckedChange = null,
        enabled = checked,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(id = R.color.white),
            checkedTrackColor = colorResource(id = R.color.bold_green),
            checkedIconColor = Color.Transparent,

            uncheckedThumbColor = colorResource(id = R.color.white),
            uncheckedTrackColor = colorResource(id = R.color.mc_grey_gallery),
            uncheckedIconColor = Color.Transparent,

            disabledCheckedThumbColor = colorResource(id = R.color.white),
            disabledCheckedTrackColor = colorResource(id = R.color.mc_grey_gallery),
            disabledCheckedIconColor = Color.Transparent,
            disabledUncheckedThumbColor = colorResource(id = R.color.white),
            disabledUncheckedTrackColor = colorResource(id = R.color.mc_grey_gallery),
            disabledUncheckedIconColor = Color.Transparent
        )
    )
}
