/*
 * Binds the "not found" row and builds a message whose troubleshooting-tips part is an underlined,
 * bold, clickable span. Tapping that span runs the redirect callback given to the constructor.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder

import android.text.method.LinkMovementMethod
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleIngredientNotFoundBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel

/**
 * onClickRedirect is a var, and the span's lambda reads it only when tapped, so a callback
 * assigned after bind still takes effect.
 */
class DispenserIngredientsNotFoundViewHolder(val binding: FreestyleIngredientNotFoundBinding, var onClickRedirect: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserIngredientsModel.DispenserIngredientsNotFoundModel) {
        with(binding) {
            notFoundModel = item
            // The tips string is formatted into the trouble message and also passed as the
            // substring to make clickable, so the span lands exactly on the inserted text.
            firstMessageText.text = AppUtility.getClickableCustomFontSpan(
                String.format(root.context.resources.getString(R.string.ingredientStillHavingTrouble),
                    root.context.resources.getString(R.string.ingredientTroubleshootingTips)),
                root.context,
                root.context.resources.getString(R.string.ingredientTroubleshootingTips),
                color = 0,
                isUnderline = true,
                typeface = ResourcesCompat.getFont(root.context, R.font.tccc_unitytext_bold)
            ) { onClickRedirect.invoke() }
            // Without LinkMovementMethod the span is drawn but taps on it never reach the click
            // handler.
            firstMessageText.movementMethod = LinkMovementMethod.getInstance()
            executePendingBindings()
        }
    }
}
