/*
 * Holds ready-made composable lambdas for a knowledge-article screen: a one-line title, a back
 * button that closes the hosting activity, an empty-list message for lazy lists, a search icon and
 * a loading slot. Each one is a single shared value that callers pass into slots, with no state
 * kept between them.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.view

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.Loading

object KnowledgeArticlesComposables {
    /**
     * The safe call makes a click do nothing when no activity is available, so the button never
     * throws.
     */
    private fun finishActivity(activity: Activity?) {
        activity?.finish()
    }

    /**
     * The negative x offset shifts the title 16 dp to the left. A single line with ellipsis cuts
     * long titles, and each dimension's numeric value is reused as sp, so a 16 dp resource gives
     * 16 sp text.
     */
    val titleLambda: @Composable () -> Unit = {
        GetTextView(
            modifier = Modifier.offset(x = (-16).dp, y = 0.dp),
            text = stringResource(R.string.knowledge_article),
            fontWeight = FontWeight.SemiBold,
            textSize = dimensionResource(R.dimen.font_size_16).value.sp,
            textAlign = TextAlign.Start,
            lineHeight = dimensionResource(R.dimen.size_24).value.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Action bar Back Button",
        )
    }

    /**
     * This reads LocalActivity, so it must run inside a composition. The remember key rebuilds the
     * click handler only when the activity changes, not on every recomposition.
     */
    val navigationIconLambda: @Composable () -> Unit = {
        val activity = LocalActivity.current
        IconButton(onClick = remember(activity) { { finishActivity(activity) } }, content = backIconLambda)
    }

    /**
     * Its LazyItemScope receiver means it can be passed directly as the content of a lazy list
     * item.
     */
    val noArticlesLambda: @Composable (LazyItemScope.() -> Unit) = {

        GetTextView(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.padding_16))
                .fillMaxWidth(),
            color = colorResource(id = R.color.gray_70),
            text = stringResource(id = R.string.no_articles),
            textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(R.dimen.size_18).value.sp
        )
    }

    /**
     * The same 8 dp padding is applied to all four sides around the tinted icon.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search_grey),
            contentDescription = "search icon",
            tint = colorResource(R.color.mc_grey_silver),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_8),
                top = dimensionResource(R.dimen.padding_8),
                end = dimensionResource(R.dimen.padding_8),
                bottom = dimensionResource(R.dimen.padding_8)
            ),
        )
    }
    /**
     * This wraps Loading as a value so it fits any parameterless composable slot.
     */
    val loadingLambda: @Composable () -> Unit = {
        Loading()
    }

}
