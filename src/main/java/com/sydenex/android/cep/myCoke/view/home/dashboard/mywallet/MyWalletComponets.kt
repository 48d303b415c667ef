/*
 * Composables for rendering mixed plain and tappable text and a pill-shaped button. Banner slides
 * a full-width yellow strip in and out and renders its text through GetMultipleSpannableText. That
 * function turns a list of SpannableStringData into one annotated string with
 * createAnnotatedString. Its tap handler then maps the tapped character offset back to the
 * matching entry's onClick. Each caller-supplied style value becomes the default style for the
 * whole text, and tagged entries override color, weight and decoration for their own span.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily

/**
 * Shows and hides the banner with a vertical expand and shrink. The caller's modifier goes to the
 * inner text, not the yellow Box, which always fills the width.
 */
@ExperimentalAnimationApi
@Composable
fun Banner(
    visible: Boolean,
    modifier: Modifier,
    spannableStringData: List<SpannableStringData>,
    color: Color = Color.Black,
    fontWeight: FontWeight? = FontWeight.Normal,
    textDecoration: TextDecoration? = TextDecoration.None,
    fontStyle: FontStyle = FontStyle.Normal,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Start
) {
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.warning_yellow))
        ) {
            GetMultipleSpannableText(
                spannableStringData, modifier,
                color,
                fontWeight,
                textDecoration,
                fontStyle,
                fontSize,
                lineHeight,
                textAlign
            )
        }
    }
}

/**
 * Entries without both tag and annotation render in the default style and are never clickable.
 */
@Composable
fun GetMultipleSpannableText(
    spannableStringData: List<SpannableStringData>,
    modifier: Modifier = Modifier,
    color: Color = Color.Red,
    fontWeight: FontWeight? = FontWeight.Normal,
    textDecoration: TextDecoration? = TextDecoration.None,
    fontStyle: FontStyle = FontStyle.Normal,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Start
) {
    val annotatedString = createAnnotatedString(spannableStringData)
    val defaultTextStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = defaultFontFamily(),
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight
    )

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = defaultTextStyle,
        onClick = { offset ->
            // Forward the click to every tagged span whose annotation covers the clicked offset
            spannableStringData.forEach { data ->
                if (data.tag != null && data.annotation != null) {
                    // Queries the zero-width range at the tapped offset for annotations carrying
                    // this entry's tag. For entries "Tap ", tagged "here" and " now", offset 5
                    // falls inside the annotation range 4 until 8, so only the tagged entry's
                    // onClick runs. Entries that share a tag each receive the first match.
                    annotatedString.getStringAnnotations(
                        tag = data.tag,
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        // onClick gets the whole annotation range, including its tag, its
                        // annotation string and its start and end offsets.
                        data.onClick?.invoke(it)
                    }
                }
            }
        }
    )
}

/**
 * Entries are appended in list order, so each text offset maps to exactly one entry. An empty list
 * yields an empty string.
 */
@Composable
private fun createAnnotatedString(spannableStringData: List<SpannableStringData>): AnnotatedString {
    return buildAnnotatedString {
        spannableStringData.forEach { data ->
            if (data.tag != null && data.annotation != null) {
                // The annotation opens at the current length, so its range starts where this
                // entry's text starts.
                pushStringAnnotation(tag = data.tag, annotation = data.annotation)
                withStyle(
                    style = SpanStyle(
                        color = data.textColor,
                        fontWeight = data.fontWeight,
                        fontFamily = defaultFontFamily(),
                        textDecoration = data.textDecoration
                    )
                ) {
                    append(data.text)
                }
                // Closes the annotation so its range ends with this entry's text. Without pop,
                // later entries would fall inside the range and taps on them would be routed here.
                pop()
            } else {
                // Plain text carries no annotation and no span style, so it uses the TextStyle set
                // by the caller.
                append(data.text)
            }
        }
    }
}

@Composable
fun GetRoundedFilledButton(buttonLabel: String, color: Color, onclick: () -> Unit) {
    // RoundedCornerShape(50) rounds each corner by 50 percent of the size, so the short ends
    // become semicircles.
    Button(
        onClick = { onclick.invoke() },
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {
        // The label is white and limited to one line, and a long label is cut off with an ellipsis
        // instead of making the button taller.
        Text(
            text = buttonLabel,
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_12),
                end = dimensionResource(id = R.dimen.padding_12),
                top = dimensionResource(id = R.dimen.padding_6),
                bottom = dimensionResource(id = R.dimen.padding_6)
            ),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = defaultFontFamily(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
