/*
 * Defines two parallel sets of top-level Compose Color constants, one light and one dark, with the
 * same role names in each, plus a separate seed value. Each Color(Long) takes a packed ARGB value
 * whose top byte 0xFF makes every color here fully opaque.
 */
package com.belbetec.design.theme

import androidx.compose.ui.graphics.Color

/**
 * Roles come in pairs with an on-prefixed partner, as primary with onPrimary, and the container,
 * error, background and surface roles pair the same way.
 */
val md_theme_light_primary = Color(0xFF005EB1)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFD5E3FF)
val md_theme_light_onPrimaryContainer = Color(0xFF001C3B)
val md_theme_light_secondary = Color(0xFF7D5800)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFFFDEA9)
val md_theme_light_onSecondaryContainer = Color(0xFF271900)
val md_theme_light_tertiary = Color(0xFF0062A1)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFD0E4FF)
val md_theme_light_onTertiaryContainer = Color(0xFF001D35)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFCFCFF)
val md_theme_light_onBackground = Color(0xFF001D31)
val md_theme_light_surface = Color(0xFFFCFCFF)
val md_theme_light_onSurface = Color(0xFF001D31)
val md_theme_light_surfaceVariant = Color(0xFFE0E2EC)
val md_theme_light_onSurfaceVariant = Color(0xFF43474E)
val md_theme_light_outline = Color(0xFF74777F)
val md_theme_light_inverseOnSurface = Color(0xFFE7F2FF)
val md_theme_light_inverseSurface = Color(0xFF003351)
val md_theme_light_inversePrimary = Color(0xFFA7C8FF)
val md_theme_light_shadow = Color(0xFF000000)
/**
 * surfaceTint repeats the primary value 0xFF005EB1, so changing primary alone leaves the tint at
 * the old value.
 */
val md_theme_light_surfaceTint = Color(0xFF005EB1)
val md_theme_light_outlineVariant = Color(0xFFC4C6CF)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * The dark set mirrors the light one: dark primary 0xFFA7C8FF is the light inversePrimary, and
 * dark inversePrimary 0xFF005EB1 is the light primary, so an edit on one side needs the matching
 * edit on the other.
 */
val md_theme_dark_primary = Color(0xFFA7C8FF)
val md_theme_dark_onPrimary = Color(0xFF003060)
val md_theme_dark_primaryContainer = Color(0xFF004787)
val md_theme_dark_onPrimaryContainer = Color(0xFFD5E3FF)
val md_theme_dark_secondary = Color(0xFFFFBA26)
val md_theme_dark_onSecondary = Color(0xFF422D00)
val md_theme_dark_secondaryContainer = Color(0xFF5E4100)
val md_theme_dark_onSecondaryContainer = Color(0xFFFFDEA9)
val md_theme_dark_tertiary = Color(0xFF9CCAFF)
val md_theme_dark_onTertiary = Color(0xFF003257)
val md_theme_dark_tertiaryContainer = Color(0xFF00497B)
val md_theme_dark_onTertiaryContainer = Color(0xFFD0E4FF)
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
/**
 * background and surface share one value in both sets, and this dark value 0xFF001D31 is also the
 * light onBackground and the dark inverseOnSurface.
 */
val md_theme_dark_background = Color(0xFF001D31)
val md_theme_dark_onBackground = Color(0xFFCDE5FF)
val md_theme_dark_surface = Color(0xFF001D31)
val md_theme_dark_onSurface = Color(0xFFCDE5FF)
val md_theme_dark_surfaceVariant = Color(0xFF43474E)
val md_theme_dark_onSurfaceVariant = Color(0xFFC4C6CF)
val md_theme_dark_outline = Color(0xFF8D9199)
val md_theme_dark_inverseOnSurface = Color(0xFF001D31)
val md_theme_dark_inverseSurface = Color(0xFFCDE5FF)
val md_theme_dark_inversePrimary = Color(0xFF005EB1)
val md_theme_dark_shadow = Color(0xFF000000)
/**
 * As in the light set, the tint repeats dark primary 0xFFA7C8FF.
 */
val md_theme_dark_surfaceTint = Color(0xFFA7C8FF)
val md_theme_dark_outlineVariant = Color(0xFF43474E)
val md_theme_dark_scrim = Color(0xFF000000)

/**
 * seed equals none of the values above, so editing it changes none of them.
 */
val seed = Color(0xFF1985F1)
