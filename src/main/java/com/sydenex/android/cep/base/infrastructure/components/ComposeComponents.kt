/*
 * Shared Compose building blocks: a theme, loading overlays, text and button wrappers, dividers, a
 * small table layout, an HTML-to-AnnotatedString parser, clickable span text, dialogs and bottom
 * sheets. Most text goes through GetTextView, and the fixed text helpers are GetTextView with a
 * preset weight, size and colour. Parameters that mean the same thing are resolved with ?: chains
 * or the firstText, firstColor and firstUnit helpers, so each chain's order decides the result
 * when a caller sets several. Table rows hand their RowScope to cells through a composition local,
 * so TableCell gets weighted widths only inside Row.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryTrackingStatusState

/*
 * The app's shared Compose kit. Screens were written against it with many spellings of the same
 * parameter (text/textValue/textToDisplay, color/textColor/fontColor, ...); each function takes all
 * of them, and the first one a caller sets wins.
 */

private fun firstText(vararg values: String?): String = values.firstOrNull { it != null } ?: ""

// Colours and text units are value classes, which cannot be varargs of their own type.
private fun firstColor(vararg values: Any): Color =
    values.map { it as Color }.firstOrNull { it != Color.Unspecified } ?: Color.Unspecified

/**
 * Unspecified units are skipped, and with none set the result is Unspecified, so Text falls back
 * to its style. For example, firstUnit(Unspecified, 16.sp, 14.sp) gives 16.sp.
 */
private fun firstUnit(vararg values: Any): TextUnit =
    values.map { it as TextUnit }.firstOrNull { it.isSpecified } ?: TextUnit.Unspecified

/** Kinds of text the case-history screen asks for; a label is small and regular. */
enum class TextType {
    /**
     * GetTextView and TextView turn LABEL into a 12 sp font size, but only when no explicit size
     * is given.
     */
    LABEL
}

/**
 * Material theme with black as primary, the red colour as secondary, white background and surface,
 * and defaultFontFamily as the default family of every typography style.
 */
@Composable
fun MCAppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(id = R.color.black),
            primaryVariant = colorResource(id = R.color.black),
            secondary = colorResource(id = R.color.coke_red),
            background = colorResource(id = R.color.white),
            surface = colorResource(id = R.color.white),
        ),
        typography = Typography(defaultFontFamily = defaultFontFamily),
        content = content
    )
}

/** A centred spinner over the whole screen, on white. */
@Composable
fun Loading() {
    // The white background is opaque, so nothing under the spinner shows through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable(enabled = false) {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.coke_red))
    }
}

/** A centred spinner over a dimmed screen; the content below stays visible but takes no taps. */
@Composable
fun LoadingTrans() {
    // Same as Loading except for the translucent black background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x66000000))
            .clickable(enabled = false) {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.coke_red))
    }
}

/** A centred spinner with a see-through background. */
@Composable
fun LoadingTransparent() {
    // There is no clickable modifier here, so taps pass through to the content below.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.coke_red))
    }
}

/** A small spinner at the bottom of a list while its next page loads. */
@Composable
fun LoadingTransparentPagination() {
    // The 16 dp box padding plus the spinner's own 8 dp put the spinner 24 dp above the bottom
    // edge of the space the parent gives this box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(8.dp),
            color = colorResource(id = R.color.coke_red)
        )
    }
}

/**
 * Composes whatever arrowBackImageLambda draws and adds nothing of its own.
 */
@Composable
fun GetArrowBackImage() {
    arrowBackImageLambda()
}

/**
 * The white top bar with a back arrow and a title. [showLogo] centres the title; a hidden
 * navigation button leaves only the title.
 */
@Composable
fun AppTopBar(
    title: String = "",
    onBack: (() -> Unit)? = null,
    showLogo: Boolean = false,
    onBackAction: (() -> Unit)? = null,
    onBackNavigationClick: (() -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    navigation: (() -> Unit)? = null,
    navigationButtonVisible: Boolean = true,
) {
    // The first non-null of the five back callbacks is used. With none set, no navigation icon is
    // shown, whatever navigationButtonVisible says.
    val back = onBack ?: onBackAction ?: onBackNavigationClick ?: backAction ?: navigation
    // Zero elevation draws no shadow under the bar.
    TopAppBar(
        title = { AppTopBarTitle(isTopBarTitleCentered = showLogo, topBarTitle = title) },
        navigationIcon = if (navigationButtonVisible && back != null) {
            { AppTopBarNavIcon(onNavigationIconClick = back) }
        } else null,
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp
    )
}

/** Title text of a toolbar; [isCentered] false puts it at the start. */
@Composable
fun GetToolBarHeaderText(text: String, isCentered: Boolean = true) {
    // Single line, ended with an ellipsis when too wide. fillMaxWidth gives the text the full
    // width, which the centring needs to take effect.
    GetTextView(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        fontWeight = FontWeight.SemiBold,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        textColor = colorResource(id = R.color.black),
        textAlign = if (isCentered) TextAlign.Center else TextAlign.Start,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The app's text. Text comes from the first of the text parameters that is set ([textResId] may
 * be a string resource id or the string itself); colour, size, line height, alignment and
 * overflow likewise. [textStyle] may be a [TextStyle] (the base style), a [FontWeight] or a line
 * height in sp.
 */
@Composable
fun GetTextView(
    modifier: Modifier = Modifier,
    text: String? = null,
    textValue: String? = null,
    textToDisplay: String? = null,
    textData: String? = null,
    value: String? = null,
    name: String? = null,
    stringText: String? = null,
    lable: String? = null,
    message: String? = null,
    textFormat: String? = null,
    textResId: Any? = null,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    textColors: Color = Color.Unspecified,
    fontColor: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textWeight: FontWeight? = null,
    textStyle: Any? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    textFontSize: TextUnit = TextUnit.Unspecified,
    size: TextUnit = TextUnit.Unspecified,
    sp: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    lineheight: TextUnit = TextUnit.Unspecified,
    textHeight: TextUnit = TextUnit.Unspecified,
    textLine: TextUnit = TextUnit.Unspecified,
    textLineSpacing: TextUnit = TextUnit.Unspecified,
    textLineHeight: TextUnit = TextUnit.Unspecified,
    hintSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    textalign: TextAlign? = null,
    textAlignment: TextAlign? = null,
    alignment: TextAlign? = null,
    fontAlignment: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    maxLine: Int? = null,
    lines: Int? = null,
    overflow: TextOverflow? = null,
    overFlow: TextOverflow? = null,
    textOverFlow: TextOverflow? = null,
    textOverflow: TextOverflow? = null,
    textType: TextType? = null,
    textDecoration: TextDecoration? = null,
    decoration: TextDecoration? = null,
    fontFamily: FontFamily? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // An Int is looked up as a string resource, so it must be a real string id or the lookup
    // throws. A String is used as is, and anything else, including null, contributes no text.
    val resText = when (textResId) {
        is Int -> stringResource(id = textResId)
        is String -> textResId
        else -> null
    }
    // Only a TextStyle here becomes the base style. A FontWeight or TextUnit in textStyle is
    // picked up below as weight or line height, and the ambient style is then the base.
    val baseStyle = (textStyle as? TextStyle) ?: LocalTextStyle.current
    // Because typeSize is last in the size chain, LABEL's 12 sp applies only when every size
    // parameter is unspecified.
    val typeSize = if (textType == TextType.LABEL) 12.sp else TextUnit.Unspecified
    // Explicit arguments override the matching fields of the base style, and unspecified ones fall
    // back to it. Text is taken in the listed order, and resText comes last, so textResId shows
    // only when every other text parameter is null. lines sets both the minimum and the maximum,
    // so lines = 2 always lays out exactly two lines. Otherwise maxLine beats maxLines, and
    // overflow defaults to Clip.
    Text(
        text = firstText(text, textValue, textToDisplay, textData, value, name, stringText, lable, message, textFormat, resText),
        modifier = modifier,
        color = firstColor(color, textColor, textColors, fontColor),
        fontSize = firstUnit(fontSize, textSize, textFontSize, size, sp, typeSize),
        fontWeight = fontWeight ?: textWeight ?: (textStyle as? FontWeight),
        fontFamily = fontFamily ?: defaultFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration ?: decoration,
        textAlign = textAlign ?: textalign ?: textAlignment ?: alignment ?: fontAlignment,
        lineHeight = firstUnit(
            lineHeight, lineheight, textHeight, textLine, textLineSpacing, textLineHeight, hintSize,
            (textStyle as? TextUnit) ?: TextUnit.Unspecified
        ),
        overflow = overflow ?: overFlow ?: textOverFlow ?: textOverflow ?: TextOverflow.Clip,
        maxLines = lines ?: maxLine ?: maxLines,
        minLines = lines ?: 1,
        onTextLayout = onTextLayout,
        style = baseStyle
    )
}

/** Text of the case-history tables; sizes come as dimensions and the colour as a resource id. */
@Composable
fun TextView(
    modifier: Modifier = Modifier,
    text: String = "",
    textType: TextType? = null,
    fontWeight: FontWeight? = null,
    colorId: Int? = null,
    overFlow: TextOverflow = TextOverflow.Clip,
    textAlignment: TextAlign? = null,
    alignment: TextAlign? = null,
    lineHeight: Dp = Dp.Unspecified,
    fontSize: Dp = Dp.Unspecified,
    maxLine: Int = Int.MAX_VALUE,
    minLine: Int = 1,
) {
    // Dp sizes become sp by their number alone, so 14.dp gives 14.sp. An explicit fontSize beats
    // LABEL's 12 sp, and with neither the ambient size applies. Only the first non-null of
    // textAlignment and alignment is used.
    Text(
        text = text,
        modifier = modifier,
        color = if (colorId != null) colorResource(id = colorId) else Color.Unspecified,
        fontSize = if (fontSize != Dp.Unspecified) fontSize.value.sp else if (textType == TextType.LABEL) 12.sp else TextUnit.Unspecified,
        fontWeight = fontWeight,
        fontFamily = defaultFontFamily,
        textAlign = textAlignment ?: alignment,
        lineHeight = if (lineHeight != Dp.Unspecified) lineHeight.value.sp else TextUnit.Unspecified,
        overflow = overFlow,
        maxLines = maxLine,
        minLines = minLine
    )
}

/**
 * Text that shrinks its font step by step until it fits on its lines.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
) {
    // Both states reset when the text or starting size changes, so new text is measured again from
    // the full size.
    var scaledSize by remember(text, fontSize) { mutableStateOf(fontSize) }
    // Nothing is drawn until a layout fits, so the oversized intermediate layouts are never shown.
    var readyToDraw by remember(text, fontSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = scaledSize,
        fontWeight = fontWeight,
        fontFamily = defaultFontFamily,
        lineHeight = lineHeight,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && scaledSize.value > 6f) {
                // Each overflowing layout shrinks the size by 10 percent and triggers a new
                // layout: 14, 12.6, 11.34 sp and so on. This continues until the text fits or the
                // size is 6 sp or less, and at that floor the text is drawn even if it still
                // overflows.
                scaledSize = (scaledSize.value * 0.9f).sp
            } else {
                // The flag is cleared only by a change of text or fontSize. Any later overflow
                // therefore shrinks the text again while it is already visible.
                readyToDraw = true
            }
        }
    )
}

/**
 * Black body text, 14 sp and normal weight unless fontSize or fontWeight is given. text beats
 * body, and textStyle beats style.
 */
@Composable
fun GetMultiLineBodyText(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: TextStyle? = null,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    body: String? = null,
    style: TextStyle? = null,
) {
    // With no style given, the current LocalTextStyle is passed explicitly, which is the same base
    // GetTextView would pick itself.
    GetTextView(
        modifier = modifier,
        text = firstText(text, body),
        textStyle = textStyle ?: style ?: LocalTextStyle.current,
        fontWeight = fontWeight ?: FontWeight.Normal,
        fontSize = firstUnit(fontSize, 14.sp),
        textColor = colorResource(id = R.color.black)
    )
}

/**
 * Black 12 sp normal text unless color or fontSize is given. text beats title, and an empty text
 * still beats title because only null is skipped.
 */
@Composable
fun GetMultiLineSmallBodyText(
    modifier: Modifier = Modifier,
    text: String? = null,
    title: String? = null,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 12.sp,
    textDecoration: TextDecoration? = null,
) {
    GetTextView(
        modifier = modifier,
        text = firstText(text, title),
        fontWeight = fontWeight ?: FontWeight.Normal,
        color = firstColor(color, colorResource(id = R.color.black)),
        fontSize = fontSize,
        textDecoration = textDecoration
    )
}

/**
 * Bold 16 sp black on a 24 sp line. fontWeight replaces only the weight.
 */
@Composable
fun GetBodyHeaderText(
    modifier: Modifier = Modifier,
    text: String? = null,
    body: String? = null,
    fontWeight: FontWeight? = null,
) {
    GetTextView(
        modifier = modifier,
        text = firstText(text, body),
        fontWeight = fontWeight ?: FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        textColor = colorResource(id = R.color.black)
    )
}

/**
 * A null fontWeight is passed through, so the weight comes from the ambient style rather than
 * bold.
 */
@Composable
fun GetHeaderTextView(
    modifier: Modifier = Modifier,
    text: String = "",
    fontWeight: FontWeight? = FontWeight.Bold,
    fontSize: TextUnit = 20.sp,
) {
    GetTextView(
        modifier = modifier,
        text = text,
        fontWeight = fontWeight,
        fontSize = fontSize,
        textColor = colorResource(id = R.color.black)
    )
}

/**
 * Bold 20 sp black on a 24 sp line, with no line limit.
 */
@Composable
fun GetHeaderLineBoldText(modifier: Modifier = Modifier, title: String = "") {
    GetTextView(
        modifier = modifier,
        text = title,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        textColor = colorResource(id = R.color.black)
    )
}

/**
 * Bold 16 sp black with the ambient line height.
 */
@Composable
fun GetListHeaderBoldText(modifier: Modifier = Modifier, text: String = "") {
    GetTextView(
        modifier = modifier,
        text = text,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        textColor = colorResource(id = R.color.black)
    )
}

/**
 * Bold 14 sp black. maxLine and textOverflow pass straight through, so an ellipsis needs both a
 * line limit and Ellipsis.
 */
@Composable
fun GetBodyTextInBold(
    text: String = "",
    modifier: Modifier = Modifier,
    maxLine: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip,
) {
    GetTextView(
        modifier = modifier,
        text = text,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        maxLines = maxLine,
        overflow = textOverflow,
        textColor = colorResource(id = R.color.black)
    )
}

/**
 * One line of 14 sp normal black text, ended with an ellipsis by default.
 */
@Composable
fun GetSingleLineBodyText(
    text: String = "",
    modifier: Modifier = Modifier,
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign? = null,
) {
    GetTextView(
        modifier = modifier,
        text = text,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        maxLines = 1,
        overflow = textOverflow,
        textAlign = textAlign,
        textColor = colorResource(id = R.color.black)
    )
}

/**
 * One line a point, each after a bullet. [isSpannable] reads the points as HTML (bold, links
 * shown as plain text); [addMargin] adds space between the points.
 */
@Composable
fun GetBulletedText(
    modifier: Modifier = Modifier,
    list: List<String>? = null,
    bulletPoints: List<String>? = null,
    addMargin: Boolean = false,
    isSpannable: Boolean = false,
) {
    // A null list falls back to bulletPoints, then to no points, which leaves an empty column.
    Column(modifier = modifier) {
        (list ?: bulletPoints ?: emptyList()).forEach { point ->
            val body: AnnotatedString = if (isSpannable) {
                // When the parsed text is null, the raw point is shown unparsed, with its tags.
                annotatedStringResource(point).annotatedString ?: AnnotatedString(point)
            } else AnnotatedString(point)
            androidx.compose.foundation.layout.Row {
                // The bullet is a separate Text, so wrapped lines of a point align after the
                // bullet rather than under it.
                Text(text = "\u2022  ", fontFamily = defaultFontFamily, fontSize = 14.sp)
                Text(
                    text = body,
                    fontFamily = defaultFontFamily,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    color = colorResource(id = R.color.black)
                )
            }
            // The spacer follows every point, including the last.
            if (addMargin) Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Parses the small HTML the content uses (b, i, u, a, br) into an [AnnotatedString]. The offsets
 * give the first styled or linked run, or the whole text if there is none.
 */
@Composable
fun annotatedStringResource(text: String): AnnotatedStringData {
    // Parsing is remembered per string, so it runs again only when the text changes.
    return remember(text) {
        // Compact mode separates block elements with single newlines. Trailing whitespace is
        // trimmed from the plain text on the next line.
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Span offsets are clipped to the trimmed length below, and a span left empty by the
        // clipping is skipped.
        val plain = spanned.toString().trimEnd()
        var first: Pair<Int, Int>? = null
        val annotated = buildAnnotatedString {
            append(plain)
            // Every span type is fetched. Only bold, italic, underline and link spans add a style,
            // and the rest are skipped.
            spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                val start = spanned.getSpanStart(span).coerceAtMost(plain.length)
                val end = spanned.getSpanEnd(span).coerceAtMost(plain.length)
                if (start >= end) return@forEach
                val style = when (span) {
                    is android.text.style.StyleSpan -> when (span.style) {
                        android.graphics.Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                        android.graphics.Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                        android.graphics.Typeface.BOLD_ITALIC ->
                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                        else -> null
                    }
                    is android.text.style.UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                    is android.text.style.URLSpan -> {
                        // A link keeps its URL as a string annotation tagged URL over the same
                        // range, so callers can look it up by offset. Nothing here makes it
                        // clickable.
                        addStringAnnotation("URL", span.url, start, end)
                        SpanStyle(textDecoration = TextDecoration.Underline)
                    }
                    else -> null
                }
                if (style != null) {
                    addStyle(style, start, end)
                    // first keeps the styled run that starts earliest, not the one found first. In
                    // "a <i>b</i> <b>c</b>" it keeps the run of b (2 to 3) whatever order getSpans
                    // returns, and on equal starts the earlier found run stays.
                    if (first == null || start < first!!.first) first = start to end
                }
            }
        }
        // With no styled run, the range covers the whole plain text, such as 0 to 5 for "hello".
        val (start, end) = first ?: (0 to plain.length)
        AnnotatedStringData(annotated, start, end)
    }
}

/**
 * [text] with one part ([spannableText] and its other names) drawn in its own style and
 * clickable: a tap on that part hands it to the first click callback that is set.
 */
@Composable
fun GetSpannableText(
    modifier: Modifier = Modifier,
    text: String? = null,
    spannableText: String? = null,
    styledText: String? = null,
    mainText: String? = null,
    title: String? = null,
    fullTextValue: String? = null,
    spanningText: String? = null,
    tagText: String? = null,
    spannableTextValue: String? = null,
    nonClickableText: String? = null,
    itemIndex: String? = null,
    modifierValue: Modifier? = null,
    fontWeight: FontWeight? = null,
    spanningFontWeight: FontWeight? = null,
    tagFontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    spanningFontSize: TextUnit = TextUnit.Unspecified,
    tagFontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textUnit: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    colorValue: Color = Color.Unspecified,
    spanColor: Color = Color.Unspecified,
    tagColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    surroundingTagText: TextDecoration? = null,
    fontStyle: Any? = null,
    type: FontFamily? = null,
    onClick: ((String) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onClickEvent: ((String) -> Unit)? = null,
    onBodyCallback: ((String) -> Unit)? = null,
) {
    // Null values are skipped in this order, and an empty string set first still wins.
    val full = firstText(text, styledText, mainText, title, fullTextValue)
    // nonClickableText and itemIndex fill the same clickable span as spannableText.
    val span = firstText(spannableText, spanningText, tagText, spannableTextValue, nonClickableText, itemIndex)
    // The span's weight is spanningFontWeight, then tagFontWeight, then fontWeight, then bold.
    val spanWeight = spanningFontWeight ?: tagFontWeight ?: fontWeight ?: FontWeight.Bold
    // fontWeight styles the rest of the text only when a span-specific weight is also given.
    // Otherwise fontWeight goes to the span and the rest is normal. For example, fontWeight =
    // Medium alone gives a Medium span and Normal text, while adding tagFontWeight = Bold gives a
    // Bold span and Medium text.
    val baseWeight = if (spanningFontWeight != null || tagFontWeight != null) fontWeight else FontWeight.Normal
    val baseColor = firstColor(color, textColor, colorValue, colorResource(id = R.color.black))
    // The first non-null callback receives the span text on a tap.
    val click = onClick ?: onLinkClick ?: onClickEvent ?: onBodyCallback
    val annotated = buildAnnotatedString {
        // Only the first occurrence of the span is styled and tagged. An empty span gives -1, so
        // the text is drawn plain.
        val at = if (span.isEmpty()) -1 else full.indexOf(span)
        if (at < 0) {
            append(full)
            // A span missing from the text is appended after it, with a space unless the text is
            // empty, so "Read" and "terms" give "Read terms".
            if (span.isNotEmpty()) {
                if (full.isNotEmpty()) append(" ")
                pushStringAnnotation("SPAN", span)
                withStyle(spanStyle(span, spanWeight, spanColor, tagColor, baseColor, spanningFontSize, tagFontSize, textDecoration, surroundingTagText)) { append(span) }
                pop()
            }
        } else {
            // For "See terms now" with span "terms", at is 4, so the result is "See ", then
            // "terms" styled and tagged, then " now".
            append(full.substring(0, at))
            pushStringAnnotation("SPAN", span)
            withStyle(spanStyle(span, spanWeight, spanColor, tagColor, baseColor, spanningFontSize, tagFontSize, textDecoration, surroundingTagText)) { append(span) }
            pop()
            append(full.substring(at + span.length))
        }
    }
    // A tap is matched only against SPAN annotations, so taps outside the span, or with no
    // callback set, do nothing. fontStyle is read two ways: a TextUnit there is a font size ranked
    // after textSize, and a FontStyle sets italic or normal.
    @Suppress("DEPRECATION")
    androidx.compose.foundation.text.ClickableText(
        text = annotated,
        modifier = modifierValue ?: modifier,
        style = TextStyle(
            color = baseColor,
            fontSize = firstUnit(fontSize, textSize, (fontStyle as? TextUnit) ?: TextUnit.Unspecified, 14.sp),
            fontWeight = baseWeight,
            fontStyle = fontStyle as? FontStyle,
            fontFamily = type ?: defaultFontFamily,
            lineHeight = firstUnit(lineHeight, textUnit),
            textAlign = textAlign ?: TextAlign.Unspecified
        ),
        onClick = { offset ->
            annotated.getStringAnnotations("SPAN", offset, offset).firstOrNull()?.let { click?.invoke(it.item) }
        }
    )
}

/**
 * The span's colour is spanColor, then tagColor, then the base colour. Its size is
 * spanningFontSize, then tagFontSize, and otherwise the surrounding size. Its decoration is
 * surroundingTagText, then textDecoration, then underline, and none for an empty span.
 */
private fun spanStyle(
    span: String,
    weight: FontWeight,
    spanColor: Color,
    tagColor: Color,
    baseColor: Color,
    spanningFontSize: TextUnit,
    tagFontSize: TextUnit,
    textDecoration: TextDecoration?,
    surroundingTagText: TextDecoration?,
): SpanStyle = SpanStyle(
    color = firstColor(spanColor, tagColor, baseColor),
    fontWeight = weight,
    fontSize = firstUnit(spanningFontSize, tagFontSize),
    textDecoration = if (span.isEmpty()) null else (surroundingTagText ?: textDecoration ?: TextDecoration.Underline)
)

/**
 * The app's rounded button. Label, colours, sizes, modifiers and the click come under many names;
 * the first one set wins. A border is drawn when [hasBorder] is set or a border colour is given.
 */
@Composable
fun GetRoundedFilledButton(
    text: String? = null,
    modifier: Modifier = Modifier,
    textColor: Color? = null,
    buttonColor: Color? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = false,
    label: String? = null,
    title: String? = null,
    buttonText: String? = null,
    textContent: String? = null,
    res: String? = null,
    backgroundColor: Color? = null,
    containerColor: Color? = null,
    bgColor: Color? = null,
    backColor: Color? = null,
    fillColor: Color? = null,
    contentColor: Color? = null,
    labelTextColor: Color? = null,
    color: Color? = null,
    strokeColor: Color? = null,
    borderColor: Color? = null,
    borderStroke: Color? = null,
    isEnable: Boolean? = null,
    isEnabled: Boolean? = null,
    isActive: Boolean? = null,
    isLoading: Boolean = false,
    isBold: Boolean = false,
    boldTextStyle: Boolean = false,
    normalTextStyle: Boolean = false,
    fontWeight: FontWeight? = null,
    buttonTypeChoice: FontWeight? = null,
    labelFontWeight: FontWeight? = null,
    textFontWeight: FontWeight? = null,
    typeFace: FontWeight? = null,
    fontType: FontWeight? = null,
    font: FontWeight? = null,
    textWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    labelFontSize: TextUnit = TextUnit.Unspecified,
    fontPx: TextUnit = TextUnit.Unspecified,
    textFontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    labelAlignment: TextAlign? = null,
    elevation: ButtonElevation? = null,
    buttonElevation: ButtonElevation? = null,
    elevationDp: ButtonElevation? = null,
    textModifier: Modifier? = null,
    contentModifier: Modifier? = null,
    buttonModifier: Modifier? = null,
    titleModifier: Modifier? = null,
    modifier2: Modifier? = null,
    sizeModifier: Modifier? = null,
    modifierL: Modifier? = null,
    modifierTxtBtn: Modifier? = null,
    contentPadding: Modifier? = null,
    paddings: Modifier? = null,
    padding: Modifier? = null,
    onClickListener: (() -> Unit)? = null,
    onButtonClickListener: (() -> Unit)? = null,
    buttonCTAClickListener: (() -> Unit)? = null,
    onClickCallback: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Only null labels are skipped, so an empty string set early still beats a later label.
    val caption = firstText(text, label, title, buttonText, textContent, res)
    val border = strokeColor ?: borderColor ?: borderStroke
    // The text colour falls back to the border colour before white. A button given only a border
    // colour therefore gets text in that colour.
    val foreground = textColor ?: contentColor ?: labelTextColor ?: color ?: border ?: Color.White
    val background = buttonColor ?: backgroundColor ?: containerColor ?: bgColor ?: backColor ?: fillColor ?: Color.Black
    // Loading disables the button whatever the flags say. When set, isEnable, isEnabled and
    // isActive override enabled in that order.
    val isOn = (isEnable ?: isEnabled ?: isActive ?: enabled) && !isLoading
    // With no weight parameter set, isBold gives bold, and boldTextStyle gives bold unless
    // normalTextStyle is also set. Otherwise the weight is Medium.
    val weight = fontWeight ?: buttonTypeChoice ?: labelFontWeight ?: textFontWeight ?: typeFace ?: fontType ?: font ?: textWeight
        ?: if (isBold || (boldTextStyle && !normalTextStyle)) FontWeight.Bold else FontWeight.Medium
    // onClick comes last, so its default no-op runs only when no other callback is given.
    val click = onClickListener ?: onButtonClickListener ?: buttonCTAClickListener ?: onClickCallback ?: onClick
    val shape = RoundedCornerShape(5.dp)
    // Disabled colours equal the enabled ones, so a disabled or loading button looks the same and
    // only stops taking clicks. With hasBorder set and no border colour, the 1 dp border takes the
    // text colour.
    Button(
        onClick = click,
        modifier = modifier,
        enabled = isOn,
        shape = shape,
        border = if (hasBorder || border != null) BorderStroke(1.dp, border ?: foreground) else null,
        elevation = elevation ?: buttonElevation ?: elevationDp ?: ButtonDefaults.elevation(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = foreground,
            disabledBackgroundColor = background,
            disabledContentColor = foreground
        )
    ) {
        if (isLoading) {
            // While loading, a 20 dp spinner in the text colour replaces the caption.
            CircularProgressIndicator(modifier = Modifier.height(20.dp).width(20.dp), color = foreground, strokeWidth = 2.dp)
        } else {
            // Only the first non-null of the modifier aliases is applied to the text, and with
            // none the text wraps its content.
            Text(
                text = caption,
                modifier = textModifier ?: contentModifier ?: buttonModifier ?: titleModifier ?: modifier2
                    ?: sizeModifier ?: modifierL ?: modifierTxtBtn ?: contentPadding ?: paddings ?: padding
                    ?: Modifier.wrapContentSize(),
                color = foreground,
                fontSize = firstUnit(fontSize, textSize, labelFontSize, fontPx, textFontSize, 14.sp),
                fontWeight = weight,
                fontFamily = defaultFontFamily,
                textAlign = textAlign ?: labelAlignment ?: TextAlign.Center
            )
        }
    }
}

/** A plain text button (bordered, transparent) with the app's font. */
@Composable
fun GetRoundedButton(text: String = "", modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // Black 1 dp border and a black 14 sp medium label, with the same 5 dp corners as
    // GetRoundedFilledButton.
    androidx.compose.material.OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.black))
    ) {
        Text(
            text = text,
            color = colorResource(id = R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = defaultFontFamily
        )
    }
}

@Composable
fun GetIconButton(modifier: Modifier = Modifier, icon: Painter, onIconButtonClick: () -> Unit = {}) {
    IconButton(onClick = onIconButtonClick, modifier = modifier) {
        // An Unspecified tint draws the painter in its own colours instead of tinting it with the
        // content colour.
        Icon(painter = icon, contentDescription = null, tint = Color.Unspecified)
    }
}

@Composable
fun BaseDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = Dp.Unspecified,
    height: Dp = 1.dp,
    color: Color = Color.Unspecified,
) {
    // thickness wins when specified, and otherwise height is used, 1 dp by default. An unspecified
    // colour falls back to the secondary_gray_50 resource.
    Divider(
        modifier = modifier,
        color = firstColor(color, colorResource(id = R.color.secondary_gray_50)),
        thickness = if (thickness != Dp.Unspecified) thickness else height
    )
}

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) {
    // thickness is passed on as thickness, so BaseDivider never reaches its height parameter from
    // here.
    BaseDivider(modifier = modifier, thickness = thickness, color = color)
}

/**
 * Holds the scope of the enclosing Row and is null anywhere else.
 */
private val LocalTableRowScope = staticCompositionLocalOf<RowScope?> { null }

/** A table row: each cell is composed in the row, and a [TableCell] takes its share by weight. */
@Composable
fun Row(modifier: Modifier = Modifier, cells: List<@Composable () -> Unit>) {
    androidx.compose.foundation.layout.Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Cells read this scope to call weight, which is only reachable with a RowScope receiver.
        CompositionLocalProvider(LocalTableRowScope provides this) {
            cells.forEach { it() }
        }
    }
}

/** One cell of a [Row]: [text] with [weight] of the row's width, and an optional icon before it. */
@Composable
fun TableCell(text: String?, weight: Float, showIcon: Boolean = false, icon: Int? = null) {
    val rowScope = LocalTableRowScope.current
    // Inside a Row the cell is weighted: weights 1, 2 and 1 give a quarter, a half and a quarter
    // of the width left after unweighted children, and weight must be above zero there. Outside a
    // Row the weight is used as a fraction of the full width instead.
    val cellModifier = rowScope?.run { Modifier.weight(weight) } ?: Modifier.fillMaxWidth(weight)
    androidx.compose.foundation.layout.Row(modifier = cellModifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon and its 4 dp gap appear only when showIcon is true and an icon id is given.
        if (showIcon && icon != null) {
            Image(painter = painterResource(id = icon), contentDescription = null)
            Spacer(modifier = Modifier.width(4.dp))
        }
        // A null text shows as an empty cell.
        Text(
            text = text ?: "",
            fontFamily = defaultFontFamily,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            color = colorResource(id = R.color.black)
        )
    }
}

/** Hosts an Android view; a view-making lambda may come as [factory] or [update]. */
@Composable
fun <T : View> LoadAndroidView(
    modifier: Modifier = Modifier,
    factory: ((Context) -> T)? = null,
    update: ((Context) -> T)? = null,
) {
    // With neither lambda set, nothing is composed.
    val make = factory ?: update ?: return
    // The lambda runs once to create the view. It is not called again on recomposition, so later
    // lambdas do not reach an existing view.
    AndroidView(factory = make, modifier = modifier)
}

/** The "need help" row under the find-outlet searches; a tap opens the help. */
@Composable
fun NeedHelpBox(needHelpOnClick: () -> Unit) {
    // Padding comes after clickable, so the vertical padding is inside the tap area.
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { needHelpOnClick() }
            .padding(vertical = dimensionResource(id = R.dimen.padding_16)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = needHelpButtonLambda
    )
}

/** A two-button alert offering to call [phoneNumber]; OK hands the number on. */
@Composable
fun CustomAlertDialog(
    title: String = "",
    phoneNumber: String? = null,
    contactNumber: String? = null,
    onOkClicked: ((String) -> Unit)? = null,
    onPhoneClick: ((String) -> Unit)? = null,
    onCancelClicked: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    val number = firstText(phoneNumber, contactNumber)
    // Back and outside taps call the same cancel callback as the Cancel button. With none given,
    // both do nothing, and the dialog stays until the caller stops composing it.
    val cancel = onCancelClicked ?: onCancel ?: {}
    AlertDialog(
        onDismissRequest = cancel,
        text = {
            Text(text = title, fontFamily = defaultFontFamily, fontSize = 14.sp, color = colorResource(id = R.color.black))
        },
        confirmButton = {
            if (number.isNotEmpty()) {
                // Shown only for a non-empty number, which is also the button label. onOkClicked
                // beats onPhoneClick.
                TextButton(onClick = { (onOkClicked ?: onPhoneClick)?.invoke(number) }) {
                    Text(text = number, fontFamily = defaultFontFamily, color = colorResource(id = R.color.black))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = cancel) {
                Text(text = stringResource(id = R.string.cancel), fontFamily = defaultFontFamily, color = colorResource(id = R.color.black))
            }
        }
    )
}

/**
 * The find-outlet help sheet: a title, a subtitle, a description with an optional example image,
 * and a cancel button.
 */
@Composable
fun BottomSheetSearchHelpContent(
    title: String,
    subtitle: String,
    description: String,
    painter: Painter?,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_16)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty title removes the title and its padding. The subtitle and description are
        // always composed, even when empty.
        if (title.isNotEmpty()) {
            GetTextView(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                text = title,
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                textColor = colorResource(id = R.color.black)
            )
        }
        GetTextView(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
            text = subtitle,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            textColor = colorResource(id = R.color.black)
        )
        GetTextView(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_16)),
            text = description,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            textColor = colorResource(id = R.color.black)
        )
        // The description doubles as the image's content description.
        if (painter != null) {
            Image(painter = painter, contentDescription = description, modifier = Modifier.fillMaxWidth())
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_16)))
        BottomSheetSearchHelpCancelButton(onClickListener = onClick)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_16)))
    }
}

/**
 * The order-tracking sheet of the order history: a spinner while loading, the error with a retry,
 * "no results", or the tracking codes, each opening its tracking page through [onCallClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonOrderTrackBottomSheet(
    sheetState: SheetState,
    trackingStatus: OrderHistoryTrackingStatusState,
    onRetry: () -> Unit,
    onSheetDismiss: () -> Unit,
    onCallClick: (String) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onSheetDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GetTextView(
                text = stringResource(id = R.string.tracking_numbers),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                textColor = Color.Black
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Cancel shows the same spinner as Loading. In Available, each tracking code is a
            // full-width underlined row whose tap passes its URL to onCallClick.
            when (trackingStatus) {
                is OrderHistoryTrackingStatusState.Loading, is OrderHistoryTrackingStatusState.Cancel ->
                    CircularProgressIndicator(color = colorResource(id = R.color.coke_red))
                is OrderHistoryTrackingStatusState.Error -> {
                    GetTextView(
                        text = stringResource(id = R.string.order_builder_error_message),
                        textAlign = TextAlign.Center,
                        textColor = Color.Black
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    GetRoundedFilledButton(
                        text = stringResource(id = R.string.retry),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onRetry
                    )
                }
                is OrderHistoryTrackingStatusState.NoResults ->
                    GetTextView(
                        text = stringResource(id = R.string.no_results_found),
                        textAlign = TextAlign.Center,
                        textColor = Color.Black
                    )
                is OrderHistoryTrackingStatusState.Available ->
                    trackingStatus.orders.trackingInfo.forEach { tracking ->
                        GetTextView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onCallClick(tracking.trackingUrl) }
                                .padding(vertical = 8.dp),
                            text = tracking.trackingCode,
                            fontSize = 16.sp,
                            textColor = Color.Black,
                            textDecoration = TextDecoration.Underline
                        )
                    }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The cancel button is shown in every state: white with black text, and a black border
            // taken from the text colour because no border colour is set. It dismisses through the
            // same callback as a swipe or outside tap.
            GetRoundedFilledButton(
                buttonText = stringResource(id = R.string.cancel).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                buttonColor = Color.White,
                textColor = Color.Black,
                hasBorder = true,
                onClick = onSheetDismiss
            )
        }
    }
}

/**
 * The in-app message card: title, message and one action button, with an optional close icon.
 */
@Composable
fun InAppMessageDialogUI(
    title: String,
    message: String,
    btnText: String,
    showCloseIcon: Boolean?,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    // Padding before the background makes the 24 dp a clear margin around the card, while the 16
    // dp is inside the white card.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        // A null showCloseIcon counts as false.
        if (showCloseIcon == true) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                IconButton(onClick = onDismiss, content = closeIconLambda)
            }
        }
        GetTextView(text = title, fontWeight = FontWeight.Bold, fontSize = 18.sp, textColor = Color.Black)
        Spacer(modifier = Modifier.height(8.dp))
        GetTextView(text = message, fontSize = 14.sp, lineHeight = 20.sp, textColor = Color.Black)
        Spacer(modifier = Modifier.height(16.dp))
        GetRoundedFilledButton(text = btnText, modifier = Modifier.fillMaxWidth(), onClick = onAction)
    }
}

/**
 * Reading value during composition subscribes the caller to the state, as direct use would.
 */
fun MutableState<Boolean>.readBooleanState(): Boolean = value

/**
 * Writing value schedules recomposition of every reader of this state.
 */
fun MutableState<Boolean>.setFlagState(flag: Boolean) {
    value = flag
}
