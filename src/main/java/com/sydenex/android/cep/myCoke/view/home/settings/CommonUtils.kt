package com.sydenex.android.cep.myCoke.view.home.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

/**
 * Rows shared by the settings screen.
 */
object CommonUtils {

    /**
     * A label and its value on one row, like the other settings rows but without an action. A
     * disabled value is greyed; the e-mail row wraps a long address to two lines and ends it with
     * an ellipsis.
     */
    @Composable
    fun RenderTextField(label: String, value: String, enabled: Boolean, isEmailSetting: Boolean) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.padding_20))
                .height(dimensionResource(id = R.dimen.size_44)),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                GetTextView(
                    text = label,
                    fontWeight = FontWeight.Bold,
                    textSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    maxLines = 2
                )
                GetTextView(
                    text = value,
                    fontWeight = FontWeight.Normal,
                    textSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    textColor = colorResource(if (enabled) R.color.black else R.color.tundora),
                    maxLines = if (isEmailSetting) 2 else 1,
                    textOverflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
