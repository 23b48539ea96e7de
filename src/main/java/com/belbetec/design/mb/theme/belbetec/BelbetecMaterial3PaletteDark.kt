package com.belbetec.design.mb.theme.belbetec

import androidx.compose.ui.graphics.Color
import com.belbetec.design.mb.theme.Material3Palette

object BelbetecMaterial3PaletteDark : Material3Palette {
    /**
     * Each role is stored as Color.value read as a Long, not as the 0xAARRGGBB literal. For an
     * sRGB color the ARGB bits sit in the upper 32 bits, so 0xFFFFBA2C is kept as 0xFFFFBA2C shl
     * 32. Readers must rebuild a Color from these bits and not treat them as an ARGB int. Primary,
     * secondary, tertiary, inversePrimary and the error roles hold the same values as the light
     * palette, so an accent change belongs in both files.
     */
    private val primary = Color(0xFFFFBA2C).value.toLong()
    private val secondary = Color(0xFFFFBA2C).value.toLong()
    private val onSecondary = Color(0xFF422C00).value.toLong()
    /**
     * secondaryContainer, tertiaryContainer and surfaceContainer all hold 0xFF1F201F. Editing one
     * of them leaves the other two unchanged.
     */
    private val secondaryContainer = Color(0xFF1F201F).value.toLong()
    private val onSecondaryContainer = Color(0xFFFFDEAA).value.toLong()
    private val tertiary = Color(0xFFFFBA2C).value.toLong()
    private val onTertiary = Color(0xFF422C00).value.toLong()
    private val tertiaryContainer = Color(0xFF1F201F).value.toLong()
    private val onTertiaryContainer = Color(0xFFFFDEAA).value.toLong()
    /**
     * Hover, focus and press layers keep the base RGB and vary only alpha: 0x14 = 20/255 ≈ 8%,
     * 0x1E = 30/255 ≈ 12%, 0x28 = 40/255 ≈ 16%. If a base color changes, update the RGB in all
     * three of its layers.
     */
    private val primaryHover = Color(0x14FFBA2C).value.toLong()
    private val primaryFocus = Color(0x1EFFBA2C).value.toLong()
    private val primaryPress = Color(0x28FFBA2C).value.toLong()
    /**
     * surface, surfaceDim and background share 0xFF131313. surfaceVariant equals
     * surfaceContainerHighest, and outlineVariant equals surfaceBright. Each of these pairs is a
     * separate literal, so they only stay equal if both are edited together.
     */
    private val surface = Color(0xFF131313).value.toLong()
    private val onSurface = Color(0xFFE4E2E1).value.toLong()
    private val onSurfaceHover = Color(0x14E4E2E1).value.toLong()
    private val onSurfaceFocus = Color(0x1EE4E2E1).value.toLong()
    private val onSurfacePress = Color(0x28E4E2E1).value.toLong()
    private val surfaceVariant = Color(0xFF343534).value.toLong()
    private val onSurfaceVariant = Color(0xFFC8C6C5).value.toLong()
    private val onSurfaceVariantHover = Color(0x14C8C6C5).value.toLong()
    private val onSurfaceVariantFocus = Color(0x1EC8C6C5).value.toLong()
    private val onSurfaceVariantPress = Color(0x28C8C6C5).value.toLong()
    private val onPrimary = Color(0xFF422C00).value.toLong()
    private val onPrimaryHover = Color(0x14303030).value.toLong()
    private val onPrimaryFocus = Color(0x1E303030).value.toLong()
    private val onPrimaryPress = Color(0x28303030).value.toLong()
    /**
     * primaryContainer reuses the onPrimary color 0xFF422C00. onPrimaryContainer is the light
     * palette's primaryContainer 0xFFFFDEAA.
     */
    private val primaryContainer = Color(0xFF422C00).value.toLong()
    private val onPrimaryContainer = Color(0xFFFFDEAA).value.toLong()
    private val onPrimaryContainerHover = Color(0x14FFDEAA).value.toLong()
    private val onPrimaryContainerFocus = Color(0x1EFFDEAA).value.toLong()
    private val onPrimaryContainerPress = Color(0x28FFDEAA).value.toLong()
    private val inversePrimary = Color(0xFFFFBA2C).value.toLong()
    private val surfaceDim = Color(0xFF131313).value.toLong()
    private val surfaceBright = Color(0xFF393939).value.toLong()
    private val inverseSurface = Color(0xFFF2F0EF).value.toLong()
    private val scrim = Color(0xFF000000).value.toLong()
    private val background = Color(0xFF131313).value.toLong()
    private val onBackground = Color(0xFFE4E2E1).value.toLong()
    private val onBackgroundHover = Color(0x14E4E2E1).value.toLong()
    private val onBackgroundFocus = Color(0x1EE4E2E1).value.toLong()
    private val onBackgroundPress = Color(0x19E4E2E1).value.toLong()
    /**
     * Containers get lighter from Lowest to Highest, with per-channel gray going 0x0E, 0x1B, 0x1F,
     * 0x29, 0x34. Keep that ascending order when tuning so each level stays a step above the one
     * before.
     */
    private val surfaceContainerLowest = Color(0xFF0E0E0E).value.toLong()
    private val surfaceContainerLow = Color(0xFF1B1C1B).value.toLong()
    private val surfaceContainer = Color(0xFF1F201F).value.toLong()
    private val surfaceContainerHigh = Color(0xFF292A2A).value.toLong()
    private val surfaceContainerHighest = Color(0xFF343534).value.toLong()
    private val outline = Color(0xFF919090).value.toLong()
    private val outlineVariant = Color(0xFF393939).value.toLong()
    private val inverseOnSurface = Color(0xFF303030).value.toLong()
    private val error = Color(0xFFBA1A1A).value.toLong()
    private val onError = Color(0xFFFFFFFF).value.toLong()
    private val errorContainer = Color(0xFFFFDAD6).value.toLong()
    private val onErrorContainer = Color(0xFF410002).value.toLong()

  /**
   * The getters return the stored Long and do no color work per call. Each name, suffix included,
   * must match the Material3Palette member exactly for the override to compile.
   */
  override fun getPrimary_0d7_KjU(): Long = primary

  override fun getSecondary_0d7_KjU(): Long = secondary

  override fun getOnSecondary_0d7_KjU(): Long = onSecondary

  override fun getSecondaryContainer_0d7_KjU(): Long = secondaryContainer

  override fun getOnSecondaryContainer_0d7_KjU(): Long = onSecondaryContainer

  override fun getTertiary_0d7_KjU(): Long = tertiary

  override fun getOnTertiary_0d7_KjU(): Long = onTertiary

  override fun getTertiaryContainer_0d7_KjU(): Long = tertiaryContainer

  override fun getOnTertiaryContainer_0d7_KjU(): Long = onTertiaryContainer

  override fun getPrimaryHover_0d7_KjU(): Long = primaryHover

  override fun getPrimaryFocus_0d7_KjU(): Long = primaryFocus

  override fun getPrimaryPress_0d7_KjU(): Long = primaryPress

  override fun getSurface_0d7_KjU(): Long = surface

  override fun getOnSurface_0d7_KjU(): Long = onSurface

  override fun getOnSurfaceHover_0d7_KjU(): Long = onSurfaceHover

  override fun getOnSurfaceFocus_0d7_KjU(): Long = onSurfaceFocus

  override fun getOnSurfacePress_0d7_KjU(): Long = onSurfacePress

  override fun getSurfaceVariant_0d7_KjU(): Long = surfaceVariant

  override fun getOnSurfaceVariant_0d7_KjU(): Long = onSurfaceVariant

  override fun getOnSurfaceVariantHover_0d7_KjU(): Long = onSurfaceVariantHover

  override fun getOnSurfaceVariantFocus_0d7_KjU(): Long = onSurfaceVariantFocus

  override fun getOnSurfaceVariantPress_0d7_KjU(): Long = onSurfaceVariantPress

  override fun getOnPrimary_0d7_KjU(): Long = onPrimary

  override fun getOnPrimaryHover_0d7_KjU(): Long = onPrimaryHover

  override fun getOnPrimaryFocus_0d7_KjU(): Long = onPrimaryFocus

  override fun getOnPrimaryPress_0d7_KjU(): Long = onPrimaryPress

  override fun getPrimaryContainer_0d7_KjU(): Long = primaryContainer

  override fun getOnPrimaryContainer_0d7_KjU(): Long = onPrimaryContainer

  override fun getOnPrimaryContainerHover_0d7_KjU(): Long = onPrimaryContainerHover

  override fun getOnPrimaryContainerFocus_0d7_KjU(): Long = onPrimaryContainerFocus

  override fun getOnPrimaryContainerPress_0d7_KjU(): Long = onPrimaryContainerPress

  override fun getInversePrimary_0d7_KjU(): Long = inversePrimary

  override fun getSurfaceDim_0d7_KjU(): Long = surfaceDim

  override fun getSurfaceBright_0d7_KjU(): Long = surfaceBright

  override fun getInverseSurface_0d7_KjU(): Long = inverseSurface

  override fun getScrim_0d7_KjU(): Long = scrim

  override fun getBackground_0d7_KjU(): Long = background

  override fun getOnBackground_0d7_KjU(): Long = onBackground

  override fun getOnBackgroundHover_0d7_KjU(): Long = onBackgroundHover

  override fun getOnBackgroundFocus_0d7_KjU(): Long = onBackgroundFocus

  override fun getOnBackgroundPress_0d7_KjU(): Long = onBackgroundPress

  override fun getSurfaceContainerLowest_0d7_KjU(): Long = surfaceContainerLowest

  override fun getSurfaceContainerLow_0d7_KjU(): Long = surfaceContainerLow

  override fun getSurfaceContainer_0d7_KjU(): Long = surfaceContainer

  override fun getSurfaceContainerHigh_0d7_KjU(): Long = surfaceContainerHigh

  override fun getSurfaceContainerHighest_0d7_KjU(): Long = surfaceContainerHighest

  override fun getOutline_0d7_KjU(): Long = outline

  override fun getOutlineVariant_0d7_KjU(): Long = outlineVariant

  override fun getInverseOnSurface_0d7_KjU(): Long = inverseOnSurface

  override fun getError_0d7_KjU(): Long = error

  override fun getOnError_0d7_KjU(): Long = onError

  override fun getErrorContainer_0d7_KjU(): Long = errorContainer

  override fun getOnErrorContainer_0d7_KjU(): Long = onErrorContainer
}
