/*
 * Keeps the support screen's fixed pieces of UI (loader, toolbar title, contact-information list
 * header and back button) as composable lambdas held in properties, so screens can pass them by
 * reference instead of building new lambdas. The back button reads the hosting activity from the
 * composition when it is drawn and closes it when tapped, and it reuses the stored back icon as
 * its content. Each property is a var, so assigning a new lambda changes what later compositions
 * draw.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import android.app.Activity

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.GetToolBarHeaderText
import com.sydenex.android.cep.base.infrastructure.components.Loading

object ComposableSingletonsSupportActivityKt {
    public var loadingContent: @Composable () -> Unit = {
        Loading()
    }

    public var toolbarTitle: @Composable () -> Unit = {
        GetToolBarHeaderText(stringResource(R.string.support))
    }

    /**
     * Runs as a lazy list item; each dimension's dp value is reused as an sp number, so a
     * font_size_18 of 18 dp gives 18.sp text.
     */
    public var contactInformationHeader: @Composable LazyItemScope.() -> Unit = {
        val textColor = colorResource(R.color.black)
        val textSize = dimensionResource(R.dimen.font_size_18).value.sp
        val textLineHeight = dimensionResource(R.dimen.padding_22).value.sp
        GetTextView(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_16)),
            text     = stringResource(R.string.contact_information),
            fontWeight = FontWeight.Medium,
            textColor = textColor,
            textSize  = textSize,
            textLineHeight = textLineHeight,
        )
    }

    /**
     * The string is the icon's content description for accessibility services.
     */
    public var backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Action bar Back Button")
    }

    /**
     * LocalActivity.current is null when the composition is not hosted by an activity, and a tap
     * then does nothing.
     */
    public var backNavigationIcon: @Composable () -> Unit = {
        val activity = LocalActivity.current
        IconButton(
            onClick = { finishActivity(activity) },
            content = ComposableSingletonsSupportActivityKt.backIcon
        )
    }

    /**
     * The safe call skips finish when there is no activity.
     */
    private fun finishActivity(activity: Activity?) {
        activity?.finish()
    }
}
