/*
 * Supplies the dark-theme colours for the Material3Palette contract as a singleton whose every
 * role is a fixed ARGB constant, written as Color(0xAARRGGBB). Most hover, focus and press roles
 * repeat the RGB of a base colour with a low alpha byte, so they act as translucent overlays over
 * whatever lies beneath. The object holds no mutable state and needs no call order, so any
 * consumer can read it at any time.
 */
package com.belbetec.design.mb.theme.belbetec

import androidx.compose.ui.graphics.Color
import com.belbetec.design.mb.theme.Material3Palette

object BelbetecMaterial3PaletteDark : Material3Palette {
    /**
     * Primary, secondary, tertiary, inversePrimary and the error roles hold the same values as the light
     * palette, so an accent change belongs in both files.
     */
    override val primary: Color = Color(0xFFFFBA2C)
    override val secondary: Color = Color(0xFFFFBA2C)
    override val onSecondary: Color = Color(0xFF422C00)
    /**
     * secondaryContainer and tertiaryContainer reuse surfaceContainer (0x1F201F), so these
     * containers sit at the default container level rather than taking the accent hue.
     */
    override val secondaryContainer: Color = Color(0xFF1F201F)
    override val onSecondaryContainer: Color = Color(0xFFFFDEAA)
    override val tertiary: Color = Color(0xFFFFBA2C)
    override val onTertiary: Color = Color(0xFF422C00)
    override val tertiaryContainer: Color = Color(0xFF1F201F)
    override val onTertiaryContainer: Color = Color(0xFFFFDEAA)
    /**
     * The alpha bytes 0x14, 0x1E and 0x28 are 20, 30 and 40 out of 255, roughly 8%, 12% and 16%
     * opacity, for hover, focus and press.
     */
    override val primaryHover: Color = Color(0x14FFBA2C)
    override val primaryFocus: Color = Color(0x1EFFBA2C)
    override val primaryPress: Color = Color(0x28FFBA2C)
    override val surface: Color = Color(0xFF131313)
    override val onSurface: Color = Color(0xFFE4E2E1)
    override val onSurfaceHover: Color = Color(0x14E4E2E1)
    override val onSurfaceFocus: Color = Color(0x1EE4E2E1)
    override val onSurfacePress: Color = Color(0x28E4E2E1)
    /**
     * surfaceVariant has the same value as surfaceContainerHighest (0x343534).
     */
    override val surfaceVariant: Color = Color(0xFF343534)
    override val onSurfaceVariant: Color = Color(0xFFC8C6C5)
    override val onSurfaceVariantHover: Color = Color(0x14C8C6C5)
    override val onSurfaceVariantFocus: Color = Color(0x1EC8C6C5)
    override val onSurfaceVariantPress: Color = Color(0x28C8C6C5)
    override val onPrimary: Color = Color(0xFF422C00)
    /**
     * The onPrimary overlays use RGB 0x303030 rather than onPrimary's 0x422C00, with the same
     * alpha steps as the other interaction roles.
     */
    override val onPrimaryHover: Color = Color(0x14303030)
    override val onPrimaryFocus: Color = Color(0x1E303030)
    override val onPrimaryPress: Color = Color(0x28303030)
    /**
     * primaryContainer reuses the onPrimary value, and onPrimaryContainer and its overlays use
     * 0xFFDEAA for content drawn on it.
     */
    override val primaryContainer: Color = Color(0xFF422C00)
    override val onPrimaryContainer: Color = Color(0xFFFFDEAA)
    override val onPrimaryContainerHover: Color = Color(0x14FFDEAA)
    override val onPrimaryContainerFocus: Color = Color(0x1EFFDEAA)
    override val onPrimaryContainerPress: Color = Color(0x28FFDEAA)
    override val inversePrimary: Color = Color(0xFFFFBA2C)
    /**
     * surface, surfaceDim and background all share 0x131313, so dimmed surfaces show no difference
     * from the base surface here.
     */
    override val surfaceDim: Color = Color(0xFF131313)
    override val surfaceBright: Color = Color(0xFF393939)
    /**
     * The inverse pair is light-toned, with 0xF2F0EF for the surface and 0x303030 for its content,
     * the same values the light palette uses for inverseOnSurface and inverseSurface.
     */
    override val inverseSurface: Color = Color(0xFFF2F0EF)
    override val scrim: Color = Color(0xFF000000)
    override val background: Color = Color(0xFF131313)
    override val onBackground: Color = Color(0xFFE4E2E1)
    override val onBackgroundHover: Color = Color(0x14E4E2E1)
    override val onBackgroundFocus: Color = Color(0x1EE4E2E1)
    override val onBackgroundPress: Color = Color(0x28E4E2E1)
    /**
     * The container ladder brightens step by step from 0x0E0E0E up to 0x343534, and Lowest is
     * darker than surface itself.
     */
    override val surfaceContainerLowest: Color = Color(0xFF0E0E0E)
    override val surfaceContainerLow: Color = Color(0xFF1B1C1B)
    override val surfaceContainer: Color = Color(0xFF1F201F)
    override val surfaceContainerHigh: Color = Color(0xFF292A2A)
    override val surfaceContainerHighest: Color = Color(0xFF343534)
    override val outline: Color = Color(0xFF919090)
    /**
     * outlineVariant has the same value as surfaceBright (0x393939).
     */
    override val outlineVariant: Color = Color(0xFF393939)
    override val inverseOnSurface: Color = Color(0xFF303030)
    override val error: Color = Color(0xFFBA1A1A)
    override val onError: Color = Color(0xFFFFFFFF)
    override val errorContainer: Color = Color(0xFFFFDAD6)
    override val onErrorContainer: Color = Color(0xFF410002)

}
