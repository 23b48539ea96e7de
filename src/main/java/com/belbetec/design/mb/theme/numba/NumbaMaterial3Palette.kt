/*
 * Builds the light and dark Material 3 color schemes and the typography for this theme. Each
 * scheme is built once, when the object is first used, by copying color roles from
 * NumbaMaterial3PaletteLight or NumbaMaterial3PaletteDark into the library's scheme builders. The
 * secondary and tertiary roles are not read from those sources. They repeat the primary group, so
 * the theme has a single accent family. Typography is not stored here; it is produced on request
 * by passing NumbaAppFont to the shared MBTypography builder.
 */
package com.belbetec.design.mb.theme.numba

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBTypography

/**
 * Holds no mutable state. lightPalette and darkPalette are plain vals, so whoever reads this
 * interface decides which of the two is shown.
 */
internal object NumbaMaterial3Palette : ApplicationMaterial3Palette {
    /**
     * Secondary and tertiary reuse primary, onPrimary, primaryContainer and onPrimaryContainer.
     * Editing those four values in NumbaMaterial3PaletteLight therefore recolors all three accent
     * groups at once. A separate secondary color needs a new mapping here, not just a new source
     * value. Any role that is not passed, such as surfaceTint, keeps the library's light default.
     */
    override val lightPalette: ColorScheme = lightColorScheme(
        primary = NumbaMaterial3PaletteLight.primary,
        onPrimary = NumbaMaterial3PaletteLight.onPrimary,
        primaryContainer = NumbaMaterial3PaletteLight.primaryContainer,
        onPrimaryContainer = NumbaMaterial3PaletteLight.onPrimaryContainer,
        inversePrimary = NumbaMaterial3PaletteLight.inversePrimary,

        secondary = NumbaMaterial3PaletteLight.primary,
        onSecondary = NumbaMaterial3PaletteLight.onPrimary,
        secondaryContainer = NumbaMaterial3PaletteLight.primaryContainer,
        onSecondaryContainer = NumbaMaterial3PaletteLight.onPrimaryContainer,

        tertiary = NumbaMaterial3PaletteLight.primary,
        onTertiary = NumbaMaterial3PaletteLight.onPrimary,
        tertiaryContainer = NumbaMaterial3PaletteLight.primaryContainer,
        onTertiaryContainer = NumbaMaterial3PaletteLight.onPrimaryContainer,

        background = NumbaMaterial3PaletteLight.background,
        onBackground = NumbaMaterial3PaletteLight.onBackground,

        surface = NumbaMaterial3PaletteLight.surface,
        onSurface = NumbaMaterial3PaletteLight.onSurface,

        surfaceVariant = NumbaMaterial3PaletteLight.surfaceVariant,
        onSurfaceVariant = NumbaMaterial3PaletteLight.onSurfaceVariant,

        inverseSurface = NumbaMaterial3PaletteLight.inverseSurface,
        inverseOnSurface = NumbaMaterial3PaletteLight.inverseOnSurface,

        error = NumbaMaterial3PaletteLight.error,
        onError = NumbaMaterial3PaletteLight.onError,
        errorContainer = NumbaMaterial3PaletteLight.errorContainer,
        onErrorContainer = NumbaMaterial3PaletteLight.onErrorContainer,

        outline = NumbaMaterial3PaletteLight.outline,
        outlineVariant = NumbaMaterial3PaletteLight.outlineVariant,

        scrim = NumbaMaterial3PaletteLight.scrim,

        surfaceBright = NumbaMaterial3PaletteLight.surfaceBright,
        surfaceContainer = NumbaMaterial3PaletteLight.surfaceContainer,
        surfaceContainerHigh = NumbaMaterial3PaletteLight.surfaceContainerHigh,
        surfaceContainerHighest = NumbaMaterial3PaletteLight.surfaceContainerHighest,
        surfaceContainerLow = NumbaMaterial3PaletteLight.surfaceContainerLow,
        surfaceContainerLowest = NumbaMaterial3PaletteLight.surfaceContainerLowest,
        surfaceDim = NumbaMaterial3PaletteLight.surfaceDim
    )

    /**
     * Matches the light mapping role for role against NumbaMaterial3PaletteDark, including the
     * reuse of the primary group for secondary and tertiary. Keep the two lists in step when
     * adding a role. Otherwise one mode will fall back to a library default while the other does
     * not.
     */
    override val darkPalette: ColorScheme = darkColorScheme(
        primary = NumbaMaterial3PaletteDark.primary,
        onPrimary = NumbaMaterial3PaletteDark.onPrimary,
        primaryContainer = NumbaMaterial3PaletteDark.primaryContainer,
        onPrimaryContainer = NumbaMaterial3PaletteDark.onPrimaryContainer,
        inversePrimary = NumbaMaterial3PaletteDark.inversePrimary,

        secondary = NumbaMaterial3PaletteDark.primary,
        onSecondary = NumbaMaterial3PaletteDark.onPrimary,
        secondaryContainer = NumbaMaterial3PaletteDark.primaryContainer,
        onSecondaryContainer = NumbaMaterial3PaletteDark.onPrimaryContainer,

        tertiary = NumbaMaterial3PaletteDark.primary,
        onTertiary = NumbaMaterial3PaletteDark.onPrimary,
        tertiaryContainer = NumbaMaterial3PaletteDark.primaryContainer,
        onTertiaryContainer = NumbaMaterial3PaletteDark.onPrimaryContainer,

        background = NumbaMaterial3PaletteDark.background,
        onBackground = NumbaMaterial3PaletteDark.onBackground,

        surface = NumbaMaterial3PaletteDark.surface,
        onSurface = NumbaMaterial3PaletteDark.onSurface,

        surfaceVariant = NumbaMaterial3PaletteDark.surfaceVariant,
        onSurfaceVariant = NumbaMaterial3PaletteDark.onSurfaceVariant,

        inverseSurface = NumbaMaterial3PaletteDark.inverseSurface,
        inverseOnSurface = NumbaMaterial3PaletteDark.inverseOnSurface,

        error = NumbaMaterial3PaletteDark.error,
        onError = NumbaMaterial3PaletteDark.onError,
        errorContainer = NumbaMaterial3PaletteDark.errorContainer,
        onErrorContainer = NumbaMaterial3PaletteDark.onErrorContainer,

        outline = NumbaMaterial3PaletteDark.outline,
        outlineVariant = NumbaMaterial3PaletteDark.outlineVariant,

        scrim = NumbaMaterial3PaletteDark.scrim,

        surfaceBright = NumbaMaterial3PaletteDark.surfaceBright,
        surfaceContainer = NumbaMaterial3PaletteDark.surfaceContainer,
        surfaceContainerHigh = NumbaMaterial3PaletteDark.surfaceContainerHigh,
        surfaceContainerHighest = NumbaMaterial3PaletteDark.surfaceContainerHighest,
        surfaceContainerLow = NumbaMaterial3PaletteDark.surfaceContainerLow,
        surfaceContainerLowest = NumbaMaterial3PaletteDark.surfaceContainerLowest,
        surfaceDim = NumbaMaterial3PaletteDark.surfaceDim
    )

    /**
     * Marked composable, so it can only be called from composition. Each call goes to MBTypography
     * instead of returning a Typography held by this object.
     */
    @Composable
    override fun typography(): Typography {
        // Passing NumbaAppFont ties the text styles to the regular, medium and bold families
        // defined in that object. Using a different font set means changing this argument.
        return MBTypography.createTypography(NumbaAppFont)
    }
}
