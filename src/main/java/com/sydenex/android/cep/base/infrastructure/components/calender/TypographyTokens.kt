/*
 * Builds a fixed set of fifteen named text styles: display, headline, title, body and label, each
 * in large, medium and small. Every style is made the same way. It starts from defaultTextStyle
 * and replaces only the font family, weight, size, line height and letter spacing with the
 * matching values read from TypeScaleTokens. Any other attribute set on defaultTextStyle therefore
 * carries into all fifteen styles. The values are read once, when the object is first touched, so
 * defaultTextStyle and TypeScaleTokens must be usable by then.
 */
package com.sydenex.android.cep.base.infrastructure.components.calender

object TypographyTokens {
    /**
     * Each copy call leaves defaultTextStyle unchanged and yields a new style in which only the
     * five named attributes differ. A change to any other attribute of defaultTextStyle, say its
     * color or alignment, shows up in this style and in every style below.
     */
    val displayLarge  = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.unityTextFontFamily,
        fontWeight = TypeScaleTokens.displayLargeFontWeight,
        fontSize = TypeScaleTokens.displayLargeFontSize,
        lineHeight = TypeScaleTokens.displayLargeLineHeight,
        letterSpacing = TypeScaleTokens.displayLargeLetterSpacing
    )

    val displayMedium = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.displayMediumFontFamily,
        fontWeight = TypeScaleTokens.displayMediumFontWeight,
        fontSize = TypeScaleTokens.displayMediumFontSize,
        lineHeight = TypeScaleTokens.displayMediumLineHeight,
        letterSpacing = TypeScaleTokens.displayMediumLetterSpacing
    )

    val displaySmall  = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.displaySmallFontFamily,
        fontWeight = TypeScaleTokens.displaySmallFontWeight,
        fontSize = TypeScaleTokens.displaySmallFontSize,
        lineHeight = TypeScaleTokens.displaySmallLineHeight,
        letterSpacing = TypeScaleTokens.displaySmallLetterSpacing
    )

    /**
     * Headline styles follow the same pattern. To give only one style an extra attribute, pass it
     * in that style's own copy call rather than changing defaultTextStyle, which all fifteen
     * share.
     */
    val headlineLarge  = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.headlineLargeFontFamily,
        fontWeight = TypeScaleTokens.headlineLargeFontWeight,
        fontSize = TypeScaleTokens.headlineLargeFontSize,
        lineHeight = TypeScaleTokens.headlineLargeLineHeight,
        letterSpacing = TypeScaleTokens.headlineLargeLetterSpacing
    )
    val headlineMedium = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.headlineMediumFontFamily,
        fontWeight = TypeScaleTokens.headlineMediumFontWeight,
        fontSize = TypeScaleTokens.headlineMediumFontSize,
        lineHeight = TypeScaleTokens.headlineMediumLineHeight,
        letterSpacing = TypeScaleTokens.headlineMediumLetterSpacing
    )
    val headlineSmall  = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.headlineSmallFontFamily,
        fontWeight = TypeScaleTokens.headlineSmallFontWeight,
        fontSize = TypeScaleTokens.headlineSmallFontSize,
        lineHeight = TypeScaleTokens.headlineSmallLineHeight,
        letterSpacing = TypeScaleTokens.headlineSmallLetterSpacing
    )

    /**
     * Title styles read the title-prefixed tokens. The large, medium and small entries differ only
     * in which TypeScaleTokens values they pick, so renaming a token means editing just the
     * matching line here.
     */
    val titleLarge     = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.titleLargeFontFamily,
        fontWeight = TypeScaleTokens.titleLargeFontWeight,
        fontSize = TypeScaleTokens.titleLargeFontSize,
        lineHeight = TypeScaleTokens.titleLargeLineHeight,
        letterSpacing = TypeScaleTokens.titleLargeLetterSpacing
    )
    val titleMedium    = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.titleMediumFontFamily,
        fontWeight = TypeScaleTokens.titleMediumFontWeight,
        fontSize = TypeScaleTokens.titleMediumFontSize,
        lineHeight = TypeScaleTokens.titleMediumLineHeight,
        letterSpacing = TypeScaleTokens.titleMediumLetterSpacing
    )
    val titleSmall     = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.titleSmallFontFamily,
        fontWeight = TypeScaleTokens.titleSmallFontWeight,
        fontSize = TypeScaleTokens.titleSmallFontSize,
        lineHeight = TypeScaleTokens.titleSmallLineHeight,
        letterSpacing = TypeScaleTokens.titleSmallLetterSpacing
    )

    /**
     * Body styles pass all five attributes explicitly. Because of that, the font, size, height and
     * spacing values on defaultTextStyle never reach any style here; only its remaining attributes
     * do.
     */
    val bodyLarge      = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.bodyLargeFontFamily,
        fontWeight = TypeScaleTokens.bodyLargeFontWeight,
        fontSize = TypeScaleTokens.bodyLargeFontSize,
        lineHeight = TypeScaleTokens.bodyLargeLineHeight,
        letterSpacing = TypeScaleTokens.bodyLargeLetterSpacing
    )
    val bodyMedium     = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.bodyMediumFontFamily,
        fontWeight = TypeScaleTokens.bodyMediumFontWeight,
        fontSize = TypeScaleTokens.bodyMediumFontSize,
        lineHeight = TypeScaleTokens.bodyMediumLineHeight,
        letterSpacing = TypeScaleTokens.bodyMediumLetterSpacing
    )
    val bodySmall      = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.bodySmallFontFamily,
        fontWeight = TypeScaleTokens.bodySmallFontWeight,
        fontSize = TypeScaleTokens.bodySmallFontSize,
        lineHeight = TypeScaleTokens.bodySmallLineHeight,
        letterSpacing = TypeScaleTokens.bodySmallLetterSpacing
    )

    /**
     * Label styles end the list. These vals are initialized in declaration order when
     * TypographyTokens is first accessed, so every caller shares the same fifteen instances rather
     * than getting fresh copies.
     */
    val labelLarge     = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.labelLargeFontFamily,
        fontWeight = TypeScaleTokens.labelLargeFontWeight,
        fontSize = TypeScaleTokens.labelLargeFontSize,
        lineHeight = TypeScaleTokens.labelLargeLineHeight,
        letterSpacing = TypeScaleTokens.labelLargeLetterSpacing
    )
    val labelMedium    = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.labelMediumFontFamily,
        fontWeight = TypeScaleTokens.labelMediumFontWeight,
        fontSize = TypeScaleTokens.labelMediumFontSize,
        lineHeight = TypeScaleTokens.labelMediumLineHeight,
        letterSpacing = TypeScaleTokens.labelMediumLetterSpacing
    )
    val labelSmall     = defaultTextStyle.copy(
        fontFamily = TypeScaleTokens.labelSmallFontFamily,
        fontWeight = TypeScaleTokens.labelSmallFontWeight,
        fontSize = TypeScaleTokens.labelSmallFontSize,
        lineHeight = TypeScaleTokens.labelSmallLineHeight,
        letterSpacing = TypeScaleTokens.labelSmallLetterSpacing
    )
}
