/*
 * Declares the color roles a Material 3 style palette must supply, as read-only Color properties
 * with no behavior. Besides the standard scheme roles, it adds Hover, Focus and Press variants for
 * primary and for the on-colors of primary, primary container, background, surface and surface
 * variant.
 */
package com.belbetec.design.mb.theme

import androidx.compose.ui.graphics.Color

/**
 * No property has a default, so a role added here must be given a value in every implementation.
 */
interface Material3Palette {
    val primary: Color
    val primaryContainer: Color
    val onPrimary: Color
    val onPrimaryContainer: Color
    /**
     * State variants of primary itself; the on-color groups below follow the same Hover, Focus,
     * Press pattern.
     */
    val primaryHover: Color
    val primaryFocus: Color
    val primaryPress: Color

    val onPrimaryHover: Color
    val onPrimaryFocus: Color
    val onPrimaryPress: Color

    val onPrimaryContainerHover: Color
    val onPrimaryContainerFocus: Color
    val onPrimaryContainerPress: Color

    val secondary: Color
    val secondaryContainer: Color
    val onSecondary: Color
    val onSecondaryContainer: Color

    val background: Color
    val onBackground: Color

    val onBackgroundHover: Color
    val onBackgroundFocus: Color
    val onBackgroundPress: Color

    val surface: Color
    val onSurface: Color
    val surfaceVariant: Color
    val onSurfaceVariant: Color

    val onSurfaceHover: Color
    val onSurfaceFocus: Color
    val onSurfacePress: Color

    val onSurfaceVariantHover: Color
    val onSurfaceVariantFocus: Color
    val onSurfaceVariantPress: Color

    val outline: Color
    val outlineVariant: Color
    val scrim: Color

    val inverseSurface: Color
    val inverseOnSurface: Color
    val inversePrimary: Color

    val surfaceDim: Color
    val surfaceBright: Color

    val error: Color
    val onError: Color
    val errorContainer: Color
    val onErrorContainer: Color

    val surfaceContainerLowest: Color
    val surfaceContainerLow: Color
    val surfaceContainer: Color
    val surfaceContainerHigh: Color
    val surfaceContainerHighest: Color

    val tertiary: Color
    val onTertiary: Color
    val tertiaryContainer: Color
    val onTertiaryContainer: Color
}
