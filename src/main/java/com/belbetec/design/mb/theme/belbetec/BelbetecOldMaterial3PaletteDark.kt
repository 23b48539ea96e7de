/*
 * Holds fixed color constants that implement Material3Palette for the old theme, and
 * BelbetecOldMaterial3Palette reads them to fill both its light and dark ColorSchemes. Each value
 * is a Compose Color built from a 0xAARRGGBB long, so the leading byte is the alpha. 0xFF means
 * opaque, and the interaction tints use 0x14, 0x1E and 0x28, which are 20, 30 and 40 out of 255,
 * or about 8%, 12% and 16%. Several roles hold identical values as separate constants, so editing
 * one leaves its twins unchanged.
 */
package com.belbetec.design.mb.theme.belbetec

import androidx.compose.ui.graphics.Color

import com.belbetec.design.mb.theme.Material3Palette

/**
 * Defines the dark Material 3 colors of the old theme.
 * The Hover, Focus and Press variants are translucent tints.
 */
object BelbetecOldMaterial3PaletteDark : Material3Palette {
    override val primary: Color = Color(0xFFFFBA2C)

    /**
     * Only the light scheme uses this value. The dark scheme substitutes primary for secondary,
     * and it does the same for the other secondary and tertiary colors below.
     */
    override val secondary: Color = Color(0xFFEFBF6D)

    override val onSecondary: Color = Color(0xFF422C00)

    override val secondaryContainer: Color = Color(0xFF5F4100)

    override val onSecondaryContainer: Color = Color(0xFFFFDEAA)

    override val tertiary: Color = Color(0xFFEFBF6D)

    override val onTertiary: Color = Color(0xFF422C00)

    override val tertiaryContainer: Color = Color(0xFF5F4100)

    override val onTertiaryContainer: Color = Color(0xFFFFDEAA)

    /**
     * Uses the same RGB as primary with alpha 0x14. The Focus and Press steps below raise only the
     * alpha, so a change to primary's RGB has to be copied into all three.
     */
    override val primaryHover: Color = Color(0x14FFBA2C)

    override val primaryFocus: Color = Color(0x1EFFBA2C)

    override val primaryPress: Color = Color(0x28FFBA2C)

    /**
     * surface, surfaceDim and background all hold this same opaque value.
     */
    override val surface: Color = Color(0xFF101419)

    override val onSurface: Color = Color(0xFFDFE2EA)

    override val onSurfaceHover: Color = Color(0x14E4E2E1)

    override val onSurfaceFocus: Color = Color(0x1EE4E2E1)

    override val onSurfacePress: Color = Color(0x28E4E2E1)

    override val surfaceVariant: Color = Color(0xFF343534)

    override val onSurfaceVariant: Color = Color(0xFFC3C6CE)

    override val onSurfaceVariantHover: Color = Color(0x14C8C6C5)

    override val onSurfaceVariantFocus: Color = Color(0x1EC8C6C5)

    override val onSurfaceVariantPress: Color = Color(0x28C8C6C5)

    override val onPrimary: Color = Color(0xFF2D3137)

    override val onPrimaryHover: Color = Color(0x14303030)

    override val onPrimaryFocus: Color = Color(0x1E303030)

    override val onPrimaryPress: Color = Color(0x28303030)

    override val primaryContainer: Color = Color(0xFF43474D)

    override val onPrimaryContainer: Color = Color(0xFFDFE2EA)

    override val onPrimaryContainerHover: Color = Color(0x14FFDEAA)

    override val onPrimaryContainerFocus: Color = Color(0x1EFFDEAA)

    override val onPrimaryContainerPress: Color = Color(0x28FFDEAA)

    /**
     * Holds the same value as primary, so update both together.
     */
    override val inversePrimary: Color = Color(0xFFFFBA2C)

    override val surfaceDim: Color = Color(0xFF101419)

    override val surfaceBright: Color = Color(0xFF35393F)

    override val inverseSurface: Color = Color(0xFFDFE2EA)

    override val scrim: Color = Color(0xFF000000)

    override val background: Color = Color(0xFF101419)

    override val onBackground: Color = Color(0xFFDFE2EA)

    override val onBackgroundHover: Color = Color(0x14E4E2E1)

    override val onBackgroundFocus: Color = Color(0x1EE4E2E1)

    override val onBackgroundPress: Color = Color(0x28E4E2E1)

    /**
     * The RGB bytes rise step by step from Lowest through Low, default and High to Highest, so
     * that each step is lighter than the one before.
     */
    override val surfaceContainerLowest: Color = Color(0xFF0A0E14)

    override val surfaceContainerLow: Color = Color(0xFF181C21)

    override val surfaceContainer: Color = Color(0xFF1C2025)

    override val surfaceContainerHigh: Color = Color(0xFF262A30)

    override val surfaceContainerHighest: Color = Color(0xFF31353B)

    /**
     * Holds the same value as onSurfaceVariant.
     */
    override val outline: Color = Color(0xFFC3C6CE)

    override val outlineVariant: Color = Color(0xFF35393F)

    override val inverseOnSurface: Color = Color(0xFF2D3137)

    override val error: Color = Color(0xFFFFB4AB)

    override val onError: Color = Color(0xFFBA1A1A)

    override val errorContainer: Color = Color(0xFF93000A)

    override val onErrorContainer: Color = Color(0xFFFFDAD6)
}
