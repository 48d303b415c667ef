/*
 * Draws one fixed-size tappable tab for a notification option, with an icon above a label of at
 * most two lines. The tab decides whether it is selected by comparing its own index with
 * selectedIndex. Both are fixed constructor values, so the caller must pass them in the same
 * indexing and build new instances when the selection changes. Tapping only reports the item
 * through onSelect, and the caller decides what is selected next.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem

class NotificationOptionTabContent(
    private val onSelect: (NotificationOptionItem) -> Unit,
    private val item: NotificationOptionItem,
    private val index: Int,
    private val selectedIndex: Int
) {

    @Composable
    fun Content() {
        // Selection is positional: index 2 with selectedIndex 2 gives the selected look, and any
        // other pair gives the normal look.
        val isSelected = index == selectedIndex
        // The whole box, not just the icon or the text, is the tap target.
        Box(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.size_60))
                .width(dimensionResource(id = R.dimen.size_112))
                .clickable { onSelect.invoke(item) },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon source swaps between the selected and normal images; no content
                // description is given, so only the label describes the tab.
                AsyncImage(
                    model = if (isSelected) item.selectedImage else item.normalImage,
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = dimensionResource(id = R.dimen.size_24),
                        height = dimensionResource(id = R.dimen.size_18)
                    )
                )
                // Font size and line height take the numeric dp value of dimension resources and
                // reuse it as sp; the label colour switches between two colour resources depending
                // on selection.
                GetTextView(
                    text = item.displayName,
                    fontSize = dimensionResource(id = R.dimen.size_10).value.sp,
                    textAlign = TextAlign.Center,
                    color = if (isSelected) colorResource(id = R.color.coke_logo_red) else colorResource(
                        id = R.color.black
                    ),
                    lineHeight = dimensionResource(id = R.dimen.size_12).value.sp,
                    maxLines = 2
                )
            }
        }
    }

}
