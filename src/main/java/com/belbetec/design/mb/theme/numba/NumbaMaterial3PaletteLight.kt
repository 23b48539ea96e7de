/*
 * Supplies the fixed light-mode colors of the Numba theme as a singleton implementing
 * Material3Palette, with the same overridden properties as the dark object so callers can switch
 * between the two through the interface. Colors are 0xAARRGGBB literals: an FF alpha marks an
 * opaque fill, while the entries ending in Hover, Focus or Press keep an RGB and lower the alpha
 * for use as overlays. All values are constants set once when the object is initialized.
 */
package com.belbetec.design.mb.theme.numba

import androidx.compose.ui.graphics.Color
import com.belbetec.design.mb.theme.Material3Palette

/**
 * Material 3 sistemas de color tonales paletas para Modo ligero del tema *Numba*.
 */
public object NumbaMaterial3PaletteLight : Material3Palette {
    override val primary: Color = Color(0xFF_92_B9_00)
    override val secondary: Color = Color(0xFF_92_B9_00)
    override val onSecondary: Color = Color(0xFF_28_35_00)
    override val secondaryContainer: Color = Color(0xFF_16_1F_00)
    override val onSecondaryContainer: Color = Color(0xFF_16_1F_00)
    override val tertiary: Color = Color(0xFF_92_B9_00)
    override val onTertiary: Color = Color(0xFF_28_35_00)
    override val tertiaryContainer: Color = Color(0xFF_16_1F_00)
    override val onTertiaryContainer: Color = Color(0xFF_16_1F_00)
    /**
     * As in dark mode, the alphas 0x14, 0x1E and 0x28 (20, 30 and 40 of 255) give hover, focus and
     * press overlays of rising strength over primary's RGB.
     */
    override val primaryHover: Color = Color(0x14_92_B9_00)
    override val primaryFocus: Color = Color(0x1E_92_B9_00)
    override val primaryPress: Color = Color(0x28_92_B9_00)
    override val surface: Color = Color(0xFF_F7_F9_FF)
    override val onSurface: Color = Color(0xFF_2C_31_37)
    override val onSurfaceHover: Color = Color(0x14_2C_31_37)
    override val onSurfaceFocus: Color = Color(0x1E_2C_31_37)
    override val onSurfacePress: Color = Color(0x28_2C_31_37)
    override val surfaceVariant: Color = Color(0xFF_DE_E3_EA)
    override val onSurfaceVariant: Color = Color(0xFF_42_47_4D)
    override val onSurfaceVariantHover: Color = Color(0x14_47_46_47)
    override val onSurfaceVariantFocus: Color = Color(0x1E_47_46_47)
    override val onSurfaceVariantPress: Color = Color(0x28_47_46_47)
    override val onPrimary: Color = Color(0xFF_28_35_00)
    override val onPrimaryHover: Color = Color(0x14_2C_31_37)
    override val onPrimaryFocus: Color = Color(0x1E_2C_31_37)
    override val onPrimaryPress: Color = Color(0x28_2C_31_37)
    override val primaryContainer: Color = Color(0xFF_C6_F3_3F)
    override val onPrimaryContainer: Color = Color(0xFF_16_1F_00)
    override val onPrimaryContainerHover: Color = Color(0x14_17_1C_22)
    override val onPrimaryContainerFocus: Color = Color(0x19_17_1C_22)
    override val onPrimaryContainerPress: Color = Color(0x19_17_1C_22)
    override val inversePrimary: Color = Color(0x19_C6_F3_3F)
    /**
     * surfaceDim is darker than surface on every channel (red 0xD6 against 0xF7), while
     * surfaceBright and background repeat the surface value.
     */
    override val surfaceDim: Color = Color(0xFF_D6_DA_E2)
    override val surfaceBright: Color = Color(0xFF_F7_F9_FF)
    override val inverseSurface: Color = Color(0xFF_ED_F1_F9)
    override val scrim: Color = Color(0xFF_00_00_00)
    override val background: Color = Color(0xFF_F7_F9_FF)
    override val onBackground: Color = Color(0xFF_2C_31_37)
    override val onBackgroundHover: Color = Color(0x14_2C_31_37)
    override val onBackgroundFocus: Color = Color(0x1E_2C_31_37)
    override val onBackgroundPress: Color = Color(0x28_2C_31_37)
    /**
     * The container steps fall from pure white at Lowest to the surfaceVariant value at Highest.
     * Low and the default container share one value, so the five properties hold four distinct
     * tones.
     */
    override val surfaceContainerLowest: Color = Color(0xFF_FF_FF_FF)
    override val surfaceContainerLow: Color = Color(0xFF_F0_F4_FC)
    override val surfaceContainer: Color = Color(0xFF_F0_F4_FC)
    override val surfaceContainerHigh: Color = Color(0xFF_E4_E8_F0)
    override val surfaceContainerHighest: Color = Color(0xFF_DE_E3_EA)
    override val outline: Color = Color(0xFF_73_77_7E)
    override val outlineVariant: Color = Color(0xFF_DE_E3_EA)
    override val inverseOnSurface: Color = Color(0xFF_ED_F1_F9)
    /**
     * error is opaque and pairs with onError, while errorContainer reuses the literal that the
     * dark palette gives to onErrorContainer.
     */
    override val error: Color = Color(0xFF_BA_1A_1A)
    override val onError: Color = Color(0xFF_FF_FF_FF)
    override val errorContainer: Color = Color(0xFF_FF_DA_D6)
    override val onErrorContainer: Color = Color(0xFF_41_00_02)
}
