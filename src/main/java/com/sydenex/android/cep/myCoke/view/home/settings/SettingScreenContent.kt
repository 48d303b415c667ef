/*
 * Builds the settings screen body from values and callbacks that the caller passes in. While the
 * popup state is true it shows only a progress popup; otherwise it shows a scrolling column that
 * opens with the app version section. Only when hasUser is true does the column add the profile
 * name, email, phone and change-password rows, and later the biometric toggle and delete-account
 * action. The preferences header and the push-notification row appear in both cases. Dividers
 * separate the rows, and each callback is wrapped in a lambda that forwards the call unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

@Composable
internal fun SettingScreenContent(
    paddingValues: PaddingValues,
    showPopup: State<Boolean>,
    context: Context,
    hasUser: Boolean,
    fullName: String,
    model: SettingsViewModel,
    onProfileAction: () -> Unit,
    isProfileEnabled: Boolean,
    phoneNumber: String,
    onPhoneNumberAction: () -> Unit,
    isPhoneEditable: Boolean,
    isPhoneActive: Boolean,
    isPhoneVerifyEnabled: Boolean,
    onChangePasswordAction: () -> Unit,
    onPushNotificationsAction: () -> Unit,
    isBiometricEnabled: Boolean?,
    onBiometricToggle: () -> Unit,
    onDeleteAccount: () -> Unit,
    email: String?
) {
    // When the popup flag is true the settings list is not composed at all, so the progress popup
    // replaces the list rather than drawing over it.
    if (showPopup.readState()) {
        Popup {
            DisplayProgressPopup()
        }
    } else {
        // verticalScroll is applied before padding, so the padding sits inside the scrolled
        // content and scrolls with it instead of staying fixed at the edges.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The version section comes first and is shown whether or not there is a user.
            context.showAppVersionSection()

            if (hasUser) {
                showHeaderText(stringResource(id = R.string.settings_profile))
                // Both disableProfile and model.featureEnabled are passed, so the name section
                // gets the same flag in both senses next to isProfileEnabled; for example,
                // featureEnabled false gives disableProfile true.
                val disableProfile = !model.featureEnabled
                SettingsNameSection(fullName, disableProfile, { onProfileAction() }, isProfileEnabled, model.featureEnabled)

                showDividerSetting()

                // The email row has a fixed height from a dimension resource, and its content is
                // centred vertically at the start edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.size_44))
                        .padding(horizontal = dimensionResource(id = R.dimen.padding_20)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // SpaceBetween pushes the label to the start and the email value to the end of
                    // the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        GetTextView(fontWeight = FontWeight.Bold, text = stringResource(R.string.settings_email), textSize = dimensionResource(R.dimen.font_size_14).value.sp, maxLines = 2)
                        // A null email still shows the row, with an empty value text; long
                        // addresses wrap to two lines and then end in an ellipsis.
                        GetTextView(fontWeight = FontWeight.Normal, text = email ?: "", textSize = dimensionResource(R.dimen.font_size_14).value.sp, textColor = colorResource(R.color.tundora), maxLines = 2, textOverflow = TextOverflow.Ellipsis)
                    }
                }

                showDividerSetting()

                PhoneNumberSection(
                    phoneNumber = phoneNumber,
                    onPhoneNumberAction = { onPhoneNumberAction() },
                    isPhoneEditable = isPhoneEditable,
                    isPhoneActive = isPhoneActive,
                    isPhoneVerifyEnabled = isPhoneVerifyEnabled
                )

                showDividerSetting()

                BaseUiSection(
                    title = stringResource(R.string.change_password),
                    action = { onChangePasswordAction() }
                )

                showDividerSetting()
            }

            // The preferences header and the push-notification row are shown to guests as well as
            // signed-in users.
            showHeaderText(stringResource(id = R.string.settings_preferences))
            BaseUiSection(
                title = stringResource(R.string.settings_push_notifications),
                action = { onPushNotificationsAction() }
            )

            showDividerSetting()

            // A null isBiometricEnabled is shown as off, because only an exact true passes the
            // comparison below.
            if (hasUser) {
                // The toggled value is ignored; the handler decides what to do
                EnableBiometricSection(isBiometricEnabled == true, { onBiometricToggle() })

                showDividerSetting()

                // Delete account is the last row, so no divider follows it.
                DeleteAccountAction({ onDeleteAccount() })
            }
        }
    }
}
