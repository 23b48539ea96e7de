/*
 * Supplies the old theme's light and dark Material 3 color schemes and its typography through the
 * ApplicationMaterial3Palette contract. Every role in both schemes is read from the
 * BelbetecOldMaterial3PaletteDark object. As a result, the two schemes share their surface,
 * background, container, error, outline and scrim colors, and differ only where the dark one
 * points a role at another role's value. Both schemes are plain vals, built once when this object
 * is first initialized rather than on each composition. Roles not passed here, such as
 * surfaceTint, take whatever default lightColorScheme or darkColorScheme assigns. The palette's
 * Hover, Focus and Press tints never enter either ColorScheme, because ColorScheme has no such
 * roles; code that needs them reads them from the palette object directly.
 */
package com.belbetec.design.mb.theme.belbetec

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBTypography

/**
 * Provides a product-specific Material 3 palette.
 */
object BelbetecOldMaterial3Palette : ApplicationMaterial3Palette {

    // The light scheme is built from the dark colors as well.
    override val lightPalette: ColorScheme =
        lightColorScheme(
            primary = BelbetecOldMaterial3PaletteDark.primary,
            onPrimary = BelbetecOldMaterial3PaletteDark.onPrimary,
            primaryContainer = BelbetecOldMaterial3PaletteDark.primaryContainer,
            onPrimaryContainer = BelbetecOldMaterial3PaletteDark.onPrimaryContainer,
            inversePrimary = BelbetecOldMaterial3PaletteDark.inversePrimary,
            secondary = BelbetecOldMaterial3PaletteDark.secondary,
            onSecondary = BelbetecOldMaterial3PaletteDark.onSecondary,
            secondaryContainer = BelbetecOldMaterial3PaletteDark.secondaryContainer,
            onSecondaryContainer = BelbetecOldMaterial3PaletteDark.onSecondaryContainer,
            tertiary = BelbetecOldMaterial3PaletteDark.tertiary,
            onTertiary = BelbetecOldMaterial3PaletteDark.onTertiary,
            tertiaryContainer = BelbetecOldMaterial3PaletteDark.tertiaryContainer,
            onTertiaryContainer = BelbetecOldMaterial3PaletteDark.onTertiaryContainer,
            background = BelbetecOldMaterial3PaletteDark.background,
            onBackground = BelbetecOldMaterial3PaletteDark.onBackground,
            surface = BelbetecOldMaterial3PaletteDark.surface,
            onSurface = BelbetecOldMaterial3PaletteDark.onSurface,
            surfaceVariant = BelbetecOldMaterial3PaletteDark.surfaceVariant,
            onSurfaceVariant = BelbetecOldMaterial3PaletteDark.onSurfaceVariant,
            inverseSurface = BelbetecOldMaterial3PaletteDark.inverseSurface,
            inverseOnSurface = BelbetecOldMaterial3PaletteDark.inverseOnSurface,
            error = BelbetecOldMaterial3PaletteDark.error,
            onError = BelbetecOldMaterial3PaletteDark.onError,
            errorContainer = BelbetecOldMaterial3PaletteDark.errorContainer,
            onErrorContainer = BelbetecOldMaterial3PaletteDark.onErrorContainer,
            outline = BelbetecOldMaterial3PaletteDark.outline,
            outlineVariant = BelbetecOldMaterial3PaletteDark.outlineVariant,
            scrim = BelbetecOldMaterial3PaletteDark.scrim,
            surfaceBright = BelbetecOldMaterial3PaletteDark.surfaceBright,
            surfaceContainer = BelbetecOldMaterial3PaletteDark.surfaceContainer,
            surfaceContainerHigh = BelbetecOldMaterial3PaletteDark.surfaceContainerHigh,
            surfaceContainerHighest = BelbetecOldMaterial3PaletteDark.surfaceContainerHighest,
            surfaceContainerLow = BelbetecOldMaterial3PaletteDark.surfaceContainerLow,
            surfaceContainerLowest = BelbetecOldMaterial3PaletteDark.surfaceContainerLowest,
            surfaceDim = BelbetecOldMaterial3PaletteDark.surfaceDim,
        )

    // The dark scheme uses the primary colors for the secondary and tertiary roles too.
    override val darkPalette: ColorScheme =
        darkColorScheme(
            primary = BelbetecOldMaterial3PaletteDark.primary,
            onPrimary = BelbetecOldMaterial3PaletteDark.onPrimary,
            primaryContainer = BelbetecOldMaterial3PaletteDark.primaryContainer,
            onPrimaryContainer = BelbetecOldMaterial3PaletteDark.onPrimaryContainer,
            inversePrimary = BelbetecOldMaterial3PaletteDark.inversePrimary,
            secondary = BelbetecOldMaterial3PaletteDark.primary,
            onSecondary = BelbetecOldMaterial3PaletteDark.onPrimary,
            secondaryContainer = BelbetecOldMaterial3PaletteDark.primaryContainer,
            onSecondaryContainer = BelbetecOldMaterial3PaletteDark.onPrimaryContainer,
            tertiary = BelbetecOldMaterial3PaletteDark.primary,
            onTertiary = BelbetecOldMaterial3PaletteDark.onPrimary,
            tertiaryContainer = BelbetecOldMaterial3PaletteDark.primaryContainer,
            onTertiaryContainer = BelbetecOldMaterial3PaletteDark.onPrimaryContainer,
            background = BelbetecOldMaterial3PaletteDark.background,
            onBackground = BelbetecOldMaterial3PaletteDark.onBackground,
            surface = BelbetecOldMaterial3PaletteDark.surface,
            onSurface = BelbetecOldMaterial3PaletteDark.onSurface,
            surfaceVariant = BelbetecOldMaterial3PaletteDark.surfaceVariant,
            onSurfaceVariant = BelbetecOldMaterial3PaletteDark.onSurfaceVariant,
            inverseSurface = BelbetecOldMaterial3PaletteDark.inverseSurface,
            inverseOnSurface = BelbetecOldMaterial3PaletteDark.inverseOnSurface,
            error = BelbetecOldMaterial3PaletteDark.error,
            onError = BelbetecOldMaterial3PaletteDark.onError,
            errorContainer = BelbetecOldMaterial3PaletteDark.errorContainer,
            onErrorContainer = BelbetecOldMaterial3PaletteDark.onErrorContainer,
            outline = BelbetecOldMaterial3PaletteDark.outline,
            outlineVariant = BelbetecOldMaterial3PaletteDark.outlineVariant,
            scrim = BelbetecOldMaterial3PaletteDark.scrim,
            surfaceBright = BelbetecOldMaterial3PaletteDark.surfaceBright,
            surfaceContainer = BelbetecOldMaterial3PaletteDark.surfaceContainer,
            surfaceContainerHigh = BelbetecOldMaterial3PaletteDark.surfaceContainerHigh,
            surfaceContainerHighest = BelbetecOldMaterial3PaletteDark.surfaceContainerHighest,
            surfaceContainerLow = BelbetecOldMaterial3PaletteDark.surfaceContainerLow,
            surfaceContainerLowest = BelbetecOldMaterial3PaletteDark.surfaceContainerLowest,
            surfaceDim = BelbetecOldMaterial3PaletteDark.surfaceDim,
        )

    /**
     * Builds a Typography from BelbetecAppFont through MBTypography.createTypography each time it
     * is called. Unlike the two color schemes, this object does not store the result. Because the
     * function is composable, it can only be called from inside a composition, not while the
     * object is being initialized.
     */
    @Composable
    override fun typography(): Typography =
        MBTypography.createTypography(
            BelbetecAppFont,
        )
}
