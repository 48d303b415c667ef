/*
 * Factory given a Context that builds a new ImageView and passes it, with the state's image URL
 * and the ic_bottle drawable as fallback, to the activity's loadImageWithPlaceholder.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

import i.a_2

internal class ProductImageViewFactory(
    private val state: SmallPartUiState,
    private val activity: SmallPartActivity
) : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        // also hands back the same view once the load call returns, so the caller holds the view
        // the activity was given.
        return ImageView(context).also { imageView ->
            loadImageWithPlaceholder(
                imageView = imageView,
                imageUrl = state.imageURL,
                fallbackDrawable = a_2.b(
                    context,
                    R.drawable.ic_bottle
                )
            )
        }
    }

    private fun loadImageWithPlaceholder(
        imageView: ImageView,
        imageUrl: String,
        fallbackDrawable: Drawable?
    ) {
        // Loading is delegated entirely to the activity; this class adds only the view creation
        // and fallback lookup.
        activity.loadImageWithPlaceholder(imageView, imageUrl, fallbackDrawable)
    }
}
