/*
 * Supplies the light-theme colours for the Material3Palette contract as a singleton of fixed ARGB
 * constants, with one val per role. The structure mirrors the dark palette. Interaction roles
 * mostly repeat a base colour's RGB with alpha bytes of about 0x14, 0x1E and 0x28, so they tint
 * what lies under them. Surfaces and containers use near-white greys, and the content roles are
 * dark. No state is held and no order of access is needed.
 */
package com.belbetec.design.mb.theme.belbetec

import androidx.compose.ui.graphics.Color
import com.belbetec.design.mb.theme.Material3Palette

object BelbetecMaterial3PaletteLight : Material3Palette {
    override val primary: Color = Color(0xFFFFBA2C)
    override val secondary: Color = Color(0xFFFFBA2C)
    override val onSecondary: Color = Color(0xFF422C00)
    /**
     * secondaryContainer and tertiaryContainer reuse the 0xF5F3F2 shared by surfaceContainerLow
     * and surfaceContainer, so they carry no accent hue.
     */
    override val secondaryContainer: Color = Color(0xFFF5F3F2)
    override val onSecondaryContainer: Color = Color(0xFF271900)
    override val tertiary: Color = Color(0xFFFFBA2C)
    override val onTertiary: Color = Color(0xFF422C00)
    override val tertiaryContainer: Color = Color(0xFFF5F3F2)
    override val onTertiaryContainer: Color = Color(0xFF271900)
    /**
     * An alpha of 0x14 over the 0xFFBA2C accent is about 8% opacity, so a hovered element gets
     * only a faint amber tint.
     */
    override val primaryHover: Color = Color(0x14FFBA2C)
    override val primaryFocus: Color = Color(0x1EFFBA2C)
    override val primaryPress: Color = Color(0x28FFBA2C)
    /**
     * surface, background and surfaceBright all share 0xFBF9F8.
     */
    override val surface: Color = Color(0xFFFBF9F8)
    override val onSurface: Color = Color(0xFF303030)
    override val onSurfaceHover: Color = Color(0x14303030)
    override val onSurfaceFocus: Color = Color(0x1E303030)
    override val onSurfacePress: Color = Color(0x28303030)
    override val surfaceVariant: Color = Color(0xFFE4E2E1)
    override val onSurfaceVariant: Color = Color(0xFF474746)
    override val onSurfaceVariantHover: Color = Color(0x14474746)
    override val onSurfaceVariantFocus: Color = Color(0x1E474746)
    override val onSurfaceVariantPress: Color = Color(0x28474746)
    override val onPrimary: Color = Color(0xFF422C00)
    /**
     * The onPrimary overlays use RGB 0x303030, which is onSurface here, rather than onPrimary's
     * 0x422C00.
     */
    override val onPrimaryHover: Color = Color(0x14303030)
    override val onPrimaryFocus: Color = Color(0x1E303030)
    override val onPrimaryPress: Color = Color(0x28303030)
    /**
     * primaryContainer is the pale 0xFFDEAA that the dark palette uses for onPrimaryContainer,
     * with the dark 0x271900 for content on it.
     */
    override val primaryContainer: Color = Color(0xFFFFDEAA)
    override val onPrimaryContainer: Color = Color(0xFF271900)
    /**
     * The overlays on the primary container use RGB 0x1B1C1B instead of the onPrimaryContainer
     * colour.
     */
    override val onPrimaryContainerHover: Color = Color(0x141B1C1B)
    override val onPrimaryContainerFocus: Color = Color(0x191B1C1B)
    override val onPrimaryContainerPress: Color = Color(0x281B1C1B)
    override val inversePrimary: Color = Color(0xFFFFBA2C)
    /**
     * surfaceDim (0xDBDAD9) is darker than every container step, including
     * surfaceContainerHighest.
     */
    override val surfaceDim: Color = Color(0xFFDBDAD9)
    override val surfaceBright: Color = Color(0xFFFBF9F8)
    override val inverseSurface: Color = Color(0xFF303030)
    override val scrim: Color = Color(0xFF000000)
    override val background: Color = Color(0xFFFBF9F8)
    override val onBackground: Color = Color(0xFF303030)
    override val onBackgroundHover: Color = Color(0x14303030)
    override val onBackgroundFocus: Color = Color(0x1E303030)
    override val onBackgroundPress: Color = Color(0x28303030)
    /**
     * The container ladder darkens from pure white at Lowest to 0xE4E2E1 at Highest, and Low and
     * the default level share 0xF5F3F2.
     */
    override val surfaceContainerLowest: Color = Color(0xFFFFFFFF)
    override val surfaceContainerLow: Color = Color(0xFFF5F3F2)
    override val surfaceContainer: Color = Color(0xFFF5F3F2)
    override val surfaceContainerHigh: Color = Color(0xFFEAE8E7)
    override val surfaceContainerHighest: Color = Color(0xFFE4E2E1)
    override val outline: Color = Color(0xFF777776)
    /**
     * outlineVariant has the same value as surfaceVariant and surfaceContainerHighest (0xE4E2E1).
     */
    override val outlineVariant: Color = Color(0xFFE4E2E1)
    override val inverseOnSurface: Color = Color(0xFFF2F0EF)
    override val error: Color = Color(0xFFBA1A1A)
    override val onError: Color = Color(0xFFFFFFFF)
    override val errorContainer: Color = Color(0xFFFFDAD6)
    override val onErrorContainer: Color = Color(0xFF410002)

}
