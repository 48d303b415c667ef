/*
 * Draws one full-width dropdown row for each string in a column, and shades the row equal to
 * selected. A click passes that row's string to onSelect and then calls onDismiss with false, so
 * the caller records the choice and closes the menu. The component keeps no state of its own.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

@Composable
fun ColumnScope.DropdownMenuItemsContent(
    items: List<String>,
    onSelect: (String) -> Unit,
    onDismiss: (Boolean) -> Unit,
    selected: String
) {
    items.forEach {
        // Selection runs before dismissal, and onDismiss always gets false, which callers can use
        // as the new expanded flag.
        val selectAndDismiss = {
            onSelect(it)
            onDismiss(false)
        }
        // Empty content padding lets the shaded Box reach the row's edges.
        DropdownMenuItem(
            onClick = selectAndDismiss,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues()
        ) {
            Box(
                modifier = Modifier
                    .background(
                        if (it == selected)
                            colorResource(id = R.color.dropdown_background) else colorResource(
                            id = R.color.white
                        )
                    )
                    .padding(vertical = dimensionResource(id = R.dimen.padding_16)),
                contentAlignment = Alignment.TopStart
            ) {
                // The horizontal inset sits on the text and the vertical inset on the Box, so the
                // Box background covers both.
                GetTextView(
                    text = it,
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.font_size_22).value.sp,
                    textColor = colorResource(id = R.color.black),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.margin_32))
                        .fillMaxWidth()
                )
            }
        }
    }
}
