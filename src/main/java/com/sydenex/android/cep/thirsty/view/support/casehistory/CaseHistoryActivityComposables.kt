/*
 * Holds the fixed pieces of the case-history screen as composable lambdas stored in an object, so
 * a screen can pass them straight into slot parameters instead of declaring new functions. Each
 * lambda reads its strings, colours and dimensions when it is composed, so they follow the current
 * configuration. The receiver types decide where a lambda can be used: LazyItemScope ones only
 * inside a lazy-list item, the RowScope one only in a Row-scoped slot such as a Button's content,
 * and the rest anywhere. The error and empty views emit several children with no wrapping layout,
 * so the container that calls them sets how they are arranged.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.Loading

object CaseHistoryActivityComposables {
    /**
     * Because of the LazyItemScope receiver it can be handed directly to a lazy list's item call.
     * It draws an 8dp full-width band in the dropdown background colour that separates the items
     * around it.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.dropdown_background))
        )
    }

    /**
     * offset moves only where the text is drawn, not its measured size, so the centred title
     * appears 30dp left of the slot's centre without pushing neighbouring content. Dimension
     * values are turned into sp by reusing the number, so a 16dp resource would give 16sp, which
     * then scales with the user's font size.
     */
    val titleLambda: @Composable () -> Unit = {
        GetTextView(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-30).dp),
            text = stringResource(id = R.string.case_history_title),
            textStyle = FontWeight.Medium,
            textSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
            textAlign = TextAlign.Center,
            textColor = colorResource(id = R.color.black),
            lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
        )
    }

    /**
     * No tint is passed, so Material's Icon takes its colour from the surrounding
     * LocalContentColor.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Action bar Back Button"
        )
    }
    /**
     * The 8dp-resource padding on all four sides is added around the icon, making its layout size
     * larger than the drawable by twice that padding in each direction. The tint overrides the
     * drawable's own colours.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_small_parts_grey),
            contentDescription = "search icon",
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_8),
                top = dimensionResource(id = R.dimen.padding_8),
                end = dimensionResource(id = R.dimen.padding_8),
                bottom = dimensionResource(
                    id = R.dimen.padding_8
                )
            ),
            tint = colorResource(id = R.color.mc_grey_8)
        )
    }

    /**
     * The RowScope receiver matches the type of a Button's content slot. Kotlin's uppercase() uses
     * locale-independent rules, so the string resource can be stored in normal case.
     */
    val searchButtonLambda: @Composable RowScope.() -> Unit = {
        GetTextView(
            text = stringResource(id = R.string.search).uppercase(),
            textSize = dimensionResource(id = R.dimen.size_14).value.sp,
            textColor = colorResource(id = R.color.white)
        )
        ButtonDefaults.buttonColors()
    }
    /**
     * Wraps Loading as a value so it fits parameters that expect a no-argument composable.
     */
    val loadingLambda: @Composable () -> Unit = {
        Loading()
    }
    /**
     * Emits three children in order: an image, a bold heading and a normal-weight hint, each with
     * top padding from a dimension resource. The caller's container lays them out.
     */
    val errorViewLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.iv_case_history_error),
            contentDescription = "error view",
            modifier = Modifier
                .clickable { }
                .padding(top = dimensionResource(id = R.dimen.padding_32))
        )
        GetTextView(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_32)), text = stringResource(id = R.string.something_went_wrong), textStyle = FontWeight.Bold, textSize = dimensionResource(id = R.dimen.font_size_20).value.sp, textAlign = TextAlign.Center, textColor = colorResource(id = R.color.black), lineHeight = dimensionResource(id = R.dimen.padding_24).value.sp)
        GetTextView(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_32)),
            text = stringResource(id = R.string.refresh_page),
            textStyle = FontWeight.Normal,
            textSize = dimensionResource(id = R.dimen.font_size_17).value.sp,
            textAlign = TextAlign.Center,
            textColor = colorResource(id = R.color.black),
            lineHeight = dimensionResource(id = R.dimen.padding_24).value.sp
        )
    }
    /**
     * Has the same structure and styling as errorViewLambda, changing only the image and the two
     * strings. Changes to the shared layout need to be made in both so the two states stay
     * consistent.
     */
    val emptyViewLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_case_history_empty),
            contentDescription = "empty view",
            modifier = Modifier
                .clickable { }
                .padding(top = dimensionResource(id = R.dimen.padding_32))
        )
        GetTextView(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_32)), text = stringResource(id = R.string.No_results_found), textStyle = FontWeight.Bold, textSize = dimensionResource(id = R.dimen.font_size_20).value.sp, textAlign = TextAlign.Center, textColor = colorResource(id = R.color.black), lineHeight = dimensionResource(id = R.dimen.padding_24).value.sp)
        GetTextView(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_32)),
            text = stringResource(id = R.string.no_case_matched),
            textStyle = FontWeight.Normal,
            textSize = dimensionResource(id = R.dimen.font_size_17).value.sp,
            textAlign = TextAlign.Center,
            textColor = colorResource(id = R.color.black),
            lineHeight = dimensionResource(id = R.dimen.padding_24).value.sp
        )
    }
}
