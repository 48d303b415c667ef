/*
 * Renders a centred, underlined link line as a lazy-list item; tapping it asks a navigation
 * mediator to open the outlets site and shows a browser-not-found alert when navigation reports
 * failure. The text is built from two string resources, the full sentence and the linked part. The
 * click goes to a companion helper that uses the activity reference given at construction.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.view.base.BaseMediator

internal class OpenMcSiteItem(private val activity: MyWalletActivity) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The box fills the row's width so that centre alignment places the link in the horizontal
        // middle of the row.
        Box(
            modifier = Modifier.Companion.fillMaxWidth(),
            contentAlignment = Alignment.Companion.Center
        ) {
            // Padding is vertical only, with top and bottom taken from dimension resources and
            // zero start and end.
            GetSpannableText(
                modifierValue = Modifier.Companion.padding(
                    start = 0.dp,
                    top = dimensionResource(id = R.dimen.padding_24),
                    end = 0.dp,
                    bottom = dimensionResource(id = R.dimen.padding_10)
                ),
                fullTextValue = stringResource(id = R.string.order_detail_visit_mycoke),
                spannableTextValue = stringResource(id = R.string.my_coke_website),
                fontWeight = FontWeight.Companion.Normal,
                fontStyle = 10.sp,
                textDecoration = TextDecoration.Companion.Underline,
                colorValue = colorResource(id = R.color.mc_dim_gray),
                onClickEvent = { openMcSiteOutlets(activity, "TO_MC_SITE_OUTLETS") }
            )
        }
    }

    companion object {

        private fun openMcSiteOutlets(activity: MyWalletActivity, location: String) {
            // A new mediator is created on every tap, and only its Boolean result decides whether
            // the fallback dialog appears.
            val success: Boolean = BaseMediator().navigate(activity, location)
            if (!success) {
                // The title, message and button texts are read from the activity's resources at
                // tap time, not during composition.
                activity.showAlertDialog(
                    activity.getString(R.string.browser_not_found_title),
                    activity.getString(R.string.browser_not_found_message),
                    activity.getString(R.string.ok)
                )
            }
        }
    }
}
