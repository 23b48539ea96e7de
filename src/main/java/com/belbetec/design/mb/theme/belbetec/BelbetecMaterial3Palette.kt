package com.belbetec.design.mb.theme.belbetec

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBTypography

/**
 * Belbetec Material3 palette.
 *
 * Secondary and tertiary roles reuse the primary colors.
 */
object BelbetecMaterial3Palette : ApplicationMaterial3Palette {
    /**
     * Light and dark schemes are built once, when the object is first touched, and never change
     * afterwards. Secondary and tertiary take the primary values from
     * BelbetecMaterial3PaletteLight, so editing primary there also recolors every secondary and
     * tertiary role. Giving those roles their own colors means changing these arguments.
     * surfaceTint is not passed, so lightColorScheme fills it with its own default, which follows
     * primary.
     */
    override val lightPalette: ColorScheme =
        lightColorScheme(
            background = BelbetecMaterial3PaletteLight.background,
            onBackground = BelbetecMaterial3PaletteLight.onBackground,
            primary = BelbetecMaterial3PaletteLight.primary,
            onPrimary = BelbetecMaterial3PaletteLight.onPrimary,
            primaryContainer = BelbetecMaterial3PaletteLight.primaryContainer,
            onPrimaryContainer = BelbetecMaterial3PaletteLight.onPrimaryContainer,
            surface = BelbetecMaterial3PaletteLight.surface,
            onSurface = BelbetecMaterial3PaletteLight.onSurface,
            surfaceVariant = BelbetecMaterial3PaletteLight.surfaceVariant,
            onSurfaceVariant = BelbetecMaterial3PaletteLight.onSurfaceVariant,
            inverseOnSurface = BelbetecMaterial3PaletteLight.inverseOnSurface,
            inverseSurface = BelbetecMaterial3PaletteLight.inverseSurface,
            error = BelbetecMaterial3PaletteLight.error,
            onError = BelbetecMaterial3PaletteLight.onError,
            errorContainer = BelbetecMaterial3PaletteLight.errorContainer,
            onErrorContainer = BelbetecMaterial3PaletteLight.onErrorContainer,
            outline = BelbetecMaterial3PaletteLight.outline,
            outlineVariant = BelbetecMaterial3PaletteLight.outlineVariant,
            scrim = BelbetecMaterial3PaletteLight.scrim,
            surfaceBright = BelbetecMaterial3PaletteLight.surfaceBright,
            surfaceContainer = BelbetecMaterial3PaletteLight.surfaceContainer,
            surfaceContainerHigh = BelbetecMaterial3PaletteLight.surfaceContainerHigh,
            surfaceContainerHighest = BelbetecMaterial3PaletteLight.surfaceContainerHighest,
            surfaceContainerLow = BelbetecMaterial3PaletteLight.surfaceContainerLow,
            surfaceContainerLowest = BelbetecMaterial3PaletteLight.surfaceContainerLowest,
            surfaceDim = BelbetecMaterial3PaletteLight.surfaceDim,
            inversePrimary = BelbetecMaterial3PaletteLight.inversePrimary,
            secondary = BelbetecMaterial3PaletteLight.primary,
            onSecondary = BelbetecMaterial3PaletteLight.onPrimary,
            secondaryContainer = BelbetecMaterial3PaletteLight.primaryContainer,
            onSecondaryContainer = BelbetecMaterial3PaletteLight.onPrimaryContainer,
            tertiary = BelbetecMaterial3PaletteLight.primary,
            onTertiary = BelbetecMaterial3PaletteLight.onPrimary,
            tertiaryContainer = BelbetecMaterial3PaletteLight.primaryContainer,
            onTertiaryContainer = BelbetecMaterial3PaletteLight.onPrimaryContainer
        )

    /**
     * Role mapping must stay in step with the light scheme, including secondary and tertiary
     * reusing primary, so both modes assign the same roles. Values come only from
     * BelbetecMaterial3PaletteDark. surfaceTint is left to the darkColorScheme default, which
     * follows primary.
     */
    override val darkPalette: ColorScheme =
        darkColorScheme(
            background = BelbetecMaterial3PaletteDark.background,
            onBackground = BelbetecMaterial3PaletteDark.onBackground,
            primary = BelbetecMaterial3PaletteDark.primary,
            onPrimary = BelbetecMaterial3PaletteDark.onPrimary,
            primaryContainer = BelbetecMaterial3PaletteDark.primaryContainer,
            onPrimaryContainer = BelbetecMaterial3PaletteDark.onPrimaryContainer,
            surface = BelbetecMaterial3PaletteDark.surface,
            onSurface = BelbetecMaterial3PaletteDark.onSurface,
            surfaceVariant = BelbetecMaterial3PaletteDark.surfaceVariant,
            onSurfaceVariant = BelbetecMaterial3PaletteDark.onSurfaceVariant,
            inverseOnSurface = BelbetecMaterial3PaletteDark.inverseOnSurface,
            inverseSurface = BelbetecMaterial3PaletteDark.inverseSurface,
            error = BelbetecMaterial3PaletteDark.error,
            onError = BelbetecMaterial3PaletteDark.onError,
            errorContainer = BelbetecMaterial3PaletteDark.errorContainer,
            onErrorContainer = BelbetecMaterial3PaletteDark.onErrorContainer,
            outline = BelbetecMaterial3PaletteDark.outline,
            outlineVariant = BelbetecMaterial3PaletteDark.outlineVariant,
            scrim = BelbetecMaterial3PaletteDark.scrim,
            surfaceBright = BelbetecMaterial3PaletteDark.surfaceBright,
            surfaceContainer = BelbetecMaterial3PaletteDark.surfaceContainer,
            surfaceContainerHigh = BelbetecMaterial3PaletteDark.surfaceContainerHigh,
            surfaceContainerHighest = BelbetecMaterial3PaletteDark.surfaceContainerHighest,
            surfaceContainerLow = BelbetecMaterial3PaletteDark.surfaceContainerLow,
            surfaceContainerLowest = BelbetecMaterial3PaletteDark.surfaceContainerLowest,
            surfaceDim = BelbetecMaterial3PaletteDark.surfaceDim,
            inversePrimary = BelbetecMaterial3PaletteDark.inversePrimary,
            secondary = BelbetecMaterial3PaletteDark.primary,
            onSecondary = BelbetecMaterial3PaletteDark.onPrimary,
            secondaryContainer = BelbetecMaterial3PaletteDark.primaryContainer,
            onSecondaryContainer = BelbetecMaterial3PaletteDark.onPrimaryContainer,
            tertiary = BelbetecMaterial3PaletteDark.primary,
            onTertiary = BelbetecMaterial3PaletteDark.onPrimary,
            tertiaryContainer = BelbetecMaterial3PaletteDark.primaryContainer,
            onTertiaryContainer = BelbetecMaterial3PaletteDark.onPrimaryContainer
        )

    /**
     * Unlike the palettes, this is a composable function and can only be called during
     * composition. It calls MBTypography.createTypography with BelbetecAppFont on every
     * invocation, so any change to the app font shows up in all text styles built from it.
     */
    @Composable
    override fun typography(): Typography = MBTypography.createTypography(BelbetecAppFont)
}
