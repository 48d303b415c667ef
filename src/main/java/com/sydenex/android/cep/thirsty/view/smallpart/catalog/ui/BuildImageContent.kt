/*
 * Draws a white card with rounded corners and 24-unit side padding around a full-width,
 * fixed-height Android ImageView. The activity loads the bitmap from imageUrl into that view, with
 * the bottle drawable also passed in. Tapping the card reports false through onSelectionChanged,
 * so the card acts as a way to deselect rather than to select.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView

internal class BuildImageContent(
    private val onSelectionChanged: (Boolean) -> Unit,
    private val imageUrl: String,
    private val activity: SmallPartActivity
) {
    /**
     * Always passes false; no path in this class reports true.
     */
    private fun reportUnselected(function: (Boolean) -> Unit) {
        function.invoke(false)
    }

    /**
     * The view is handed to delegateLoadBitmap before it is returned, so loading is started as
     * soon as the view exists. AppCompatResources.getDrawable returns a nullable Drawable, so the
     * third argument may be null.
     */
    fun createBottleImageView(imageUrl: String, activity: SmallPartActivity, ctx: Context): ImageView {
        return ImageView(ctx).also { imageView ->
            activity.delegateLoadBitmap(
                imageView,
                imageUrl,
                AppCompatResources.getDrawable(ctx, R.drawable.ic_bottle),
            )
        }
    }

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(R.dimen.size_24),
                    end = dimensionResource(R.dimen.size_24),
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.size_16)),
            color = Color.White,
        ) {
            // The click target is the inner Box, not the Surface, so taps on the padded content
            // area trigger deselection.
            Box(
                modifier = Modifier.clickable(onClick = { reportUnselected(onSelectionChanged) }),
                contentAlignment = Alignment.Center,
            ) {
                // The lambda receives a Context and returns the ImageView. The image height is
                // fixed at the size_296 dimension whatever the bitmap's own size.
                LoadAndroidView(
                    Modifier
                        .height(dimensionResource(R.dimen.size_296))
                        .fillMaxWidth(),
                ) { context ->
                    createBottleImageView(imageUrl, activity, context)
                }
            }
        }
    }
}
