/*
 * Supplies the fixed dark-mode colors of the Numba theme as a singleton implementing
 * Material3Palette, so any code that reads a palette through that interface gets these values with
 * no setup and no required call order. Each property is a constant Compose Color built from a
 * 0xAARRGGBB literal, where the first byte after 0x is the alpha. Opaque fills start with FF. The
 * Hover, Focus and Press entries reuse a base color's RGB at a lower alpha so they can be drawn as
 * overlays. Nothing changes after the object is initialized.
 */
package com.belbetec.design.mb.theme.numba

import androidx.compose.ui.graphics.Color
import com.belbetec.design.mb.theme.Material3Palette

/**
 * Material 3 sistemas de color tonales paletas para Modo oscuro del tema *Numba*.
 */
public object NumbaMaterial3PaletteDark : Material3Palette {
    override val primary: Color = Color(0xFF_AB_D6_1E)
    override val secondary: Color = Color(0xFF_AB_D6_1E)
    override val onSecondary: Color = Color(0xFF_28_35_00)
    override val secondaryContainer: Color = Color(0xFF_C6_F3_3F)
    override val onSecondaryContainer: Color = Color(0xFF_C6_F3_3F)
    override val tertiary: Color = Color(0xFF_AB_D6_1E)
    override val onTertiary: Color = Color(0xFF_28_35_00)
    override val tertiaryContainer: Color = Color(0xFF_C6_F3_3F)
    override val onTertiaryContainer: Color = Color(0xFF_C6_F3_3F)
    /**
     * Hover, focus and press keep primary's RGB and differ only in alpha: 0x14 is 20 of 255 (about
     * 8%), 0x1E is 30 (about 12%) and 0x28 is 40 (about 16%), so the overlay gets stronger from
     * hover to press.
     */
    override val primaryHover: Color = Color(0x14_AB_D6_1E)
    override val primaryFocus: Color = Color(0x1E_AB_D6_1E)
    override val primaryPress: Color = Color(0x28_AB_D6_1E)
    /**
     * surface, surfaceDim and background hold the same literal, so a change to one does not carry
     * over to the others and each must be edited on its own.
     */
    override val surface: Color = Color(0xFF_0F_14_19)
    override val onSurface: Color = Color(0xFF_DE_E3_EA)
    override val onSurfaceHover: Color = Color(0x14_DE_E3_EA)
    override val onSurfaceFocus: Color = Color(0x1E_DE_E3_EA)
    override val onSurfacePress: Color = Color(0x28_DE_E3_EA)
    override val surfaceVariant: Color = Color(0xFF_30_35_3B)
    override val onSurfaceVariant: Color = Color(0xFF_C2_C7_CE)
    override val onSurfaceVariantHover: Color = Color(0x14_C2_C7_CE)
    override val onSurfaceVariantFocus: Color = Color(0x1E_C2_C7_CE)
    override val onSurfaceVariantPress: Color = Color(0x28_C2_C7_CE)
    override val onPrimary: Color = Color(0xFF_28_35_00)
    override val onPrimaryHover: Color = Color(0x14_2C_31_37)
    override val onPrimaryFocus: Color = Color(0x1E_2C_31_37)
    override val onPrimaryPress: Color = Color(0x19_2C_31_37)
    override val primaryContainer: Color = Color(0xFF_28_35_00)
    override val onPrimaryContainer: Color = Color(0xFF_C6_F3_3F)
    override val onPrimaryContainerHover: Color = Color(0x14_C6_F3_3F)
    override val onPrimaryContainerFocus: Color = Color(0x1E_C6_F3_3F)
    override val onPrimaryContainerPress: Color = Color(0x19_C6_F3_3F)
    override val inversePrimary: Color = Color(0xFF_AB_D6_1E)
    override val surfaceDim: Color = Color(0xFF_0F_14_19)
    override val surfaceBright: Color = Color(0xFF_35_3A_40)
    override val inverseSurface: Color = Color(0xFF_2C_31_37)
    override val scrim: Color = Color(0xFF_00_00_00)
    override val background: Color = Color(0xFF_0F_14_19)
    override val onBackground: Color = Color(0xFF_DE_E3_EA)
    override val onBackgroundHover: Color = Color(0x14_DE_E3_EA)
    override val onBackgroundFocus: Color = Color(0x1E_DE_E3_EA)
    override val onBackgroundPress: Color = Color(0x28_DE_E3_EA)
    /**
     * The container steps rise on every channel from Lowest to Highest, for example red goes 0x0A,
     * 0x17, 0x1B, 0x25, 0x30, and Highest repeats the surfaceVariant value.
     */
    override val surfaceContainerLowest: Color = Color(0xFF_0A_0F_14)
    override val surfaceContainerLow: Color = Color(0xFF_17_1C_22)
    override val surfaceContainer: Color = Color(0xFF_1B_20_26)
    override val surfaceContainerHigh: Color = Color(0xFF_25_2A_30)
    override val surfaceContainerHighest: Color = Color(0xFF_30_35_3B)
    override val outline: Color = Color(0xFF_8C_91_98)
    override val outlineVariant: Color = Color(0xFF_35_3A_40)
    override val inverseOnSurface: Color = Color(0xFF_2C_31_37)
    override val error: Color = Color(0xFF_FF_89_7D)
    override val onError: Color = Color(0xFF_FF_FF_FF)
    override val errorContainer: Color = Color(0xFF_93_00_0A)
    override val onErrorContainer: Color = Color(0xFF_FF_DA_D6)
}
