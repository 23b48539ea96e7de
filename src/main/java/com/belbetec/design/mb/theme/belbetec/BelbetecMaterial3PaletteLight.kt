package com.belbetec.design.mb.theme.belbetec

import androidx.compose.ui.graphics.Color
import com.belbetec.design.mb.theme.Material3Palette

object BelbetecMaterial3PaletteLight : Material3Palette {
    /**
     * This palette uses the same encoding as the dark one: Color.value bits as a Long, with sRGB
     * ARGB in the upper 32 bits. It is not the raw 0xAARRGGBB literal, so decode it back to a
     * Color before use.
     */
    private val primary = Color(0xFFFFBA2C).value.toLong()
    private val secondary = Color(0xFFFFBA2C).value.toLong()
    private val onSecondary = Color(0xFF422C00).value.toLong()
    /**
     * secondaryContainer, tertiaryContainer, surfaceContainerLow and surfaceContainer all hold
     * 0xFFF5F3F2. They are four separate literals that stay equal only if edited together.
     */
    private val secondaryContainer = Color(0xFFF5F3F2).value.toLong()
    private val onSecondaryContainer = Color(0xFF271900).value.toLong()
    private val tertiary = Color(0xFFFFBA2C).value.toLong()
    private val onTertiary = Color(0xFF422C00).value.toLong()
    private val tertiaryContainer = Color(0xFFF5F3F2).value.toLong()
    private val onTertiaryContainer = Color(0xFF271900).value.toLong()
    /**
     * State layers keep the base RGB and change only alpha: 0x14 ≈ 8%, 0x1E ≈ 12%, 0x28 ≈ 16% of
     * 255. A base color change needs the same RGB in its hover, focus and press entries.
     */
    private val primaryHover = Color(0x14FFBA2C).value.toLong()
    private val primaryFocus = Color(0x1EFFBA2C).value.toLong()
    private val primaryPress = Color(0x28FFBA2C).value.toLong()
    /**
     * surface, surfaceBright and background share 0xFFFBF9F8. surfaceVariant,
     * surfaceContainerHighest and outlineVariant share 0xFFE4E2E1.
     */
    private val surface = Color(0xFFFBF9F8).value.toLong()
    private val onSurface = Color(0xFF303030).value.toLong()
    private val onSurfaceHover = Color(0x14303030).value.toLong()
    private val onSurfaceFocus = Color(0x1E303030).value.toLong()
    private val onSurfacePress = Color(0x28303030).value.toLong()
    private val surfaceVariant = Color(0xFFE4E2E1).value.toLong()
    private val onSurfaceVariant = Color(0xFF474746).value.toLong()
    private val onSurfaceVariantHover = Color(0x1443474D).value.toLong()
    private val onSurfaceVariantFocus = Color(0x1E43474D).value.toLong()
    private val onSurfaceVariantPress = Color(0x2843474D).value.toLong()
    private val onPrimary = Color(0xFF422C00).value.toLong()
    private val onPrimaryHover = Color(0x14303030).value.toLong()
    private val onPrimaryFocus = Color(0x1E303030).value.toLong()
    private val onPrimaryPress = Color(0x28303030).value.toLong()
    /**
     * primaryContainer 0xFFFFDEAA is the dark palette's onPrimaryContainer, so the two themes swap
     * these roles.
     */
    private val primaryContainer = Color(0xFFFFDEAA).value.toLong()
    private val onPrimaryContainer = Color(0xFF271900).value.toLong()
    private val onPrimaryContainerHover = Color(0x141B1C1B).value.toLong()
    private val onPrimaryContainerFocus = Color(0x191B1C1B).value.toLong()
    private val onPrimaryContainerPress = Color(0x191B1C1B).value.toLong()
    private val inversePrimary = Color(0xFFFFBA2C).value.toLong()
    private val surfaceDim = Color(0xFFDBDAD9).value.toLong()
    private val surfaceBright = Color(0xFFFBF9F8).value.toLong()
    private val inverseSurface = Color(0xFFF2F0EF).value.toLong()
    private val scrim = Color(0xFF000000).value.toLong()
    private val background = Color(0xFFFBF9F8).value.toLong()
    private val onBackground = Color(0xFF303030).value.toLong()
    private val onBackgroundHover = Color(0x14303030).value.toLong()
    private val onBackgroundFocus = Color(0x1E303030).value.toLong()
    private val onBackgroundPress = Color(0x28303030).value.toLong()
    /**
     * Light containers darken from Lowest to Highest, the opposite of the dark palette. Per
     * channel they go 0xFF, then 0xF5 (Low and the default share it), then 0xEA and 0xE4.
     */
    private val surfaceContainerLowest = Color(0xFFFFFFFF).value.toLong()
    private val surfaceContainerLow = Color(0xFFF5F3F2).value.toLong()
    private val surfaceContainer = Color(0xFFF5F3F2).value.toLong()
    private val surfaceContainerHigh = Color(0xFFEAE8E7).value.toLong()
    private val surfaceContainerHighest = Color(0xFFE4E2E1).value.toLong()
    private val outline = Color(0xFF777776).value.toLong()
    private val outlineVariant = Color(0xFFE4E2E1).value.toLong()
    private val inverseOnSurface = Color(0xFFF2F0EF).value.toLong()
    private val error = Color(0xFFBA1A1A).value.toLong()
    private val onError = Color(0xFFFFFFFF).value.toLong()
    private val errorContainer = Color(0xFFFFDAD6).value.toLong()
    private val onErrorContainer = Color(0xFF410002).value.toLong()

  /**
   * The getters hand back values computed once when the object is first accessed. The names must
   * match Material3Palette exactly, suffix included.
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
