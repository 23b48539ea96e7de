/*
 * Holds colors beyond the Material 3 scheme and exposes them through a static composition local
 * that defaults to an all-defaults palette; being static, providing a new value recomposes the
 * whole provided subtree.
 */
package com.belbetec.design.mb.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Every color has a default, so MBCustomPalette() is complete and copy() overrides single colors;
 * Color(Long) reads 0xAARRGGBB, so alpha 0x14, 0x1F and 0x29 give roughly 8%, 12% and 16% opacity
 * overlays.
 */
data class MBCustomPalette(
    val success: Color = Color(0xFF55DF90),
    val onSuccess: Color = Color(0xFF006D3D),
    val warning: Color = Color(0xFFFFB690),
    val successContainer: Color = Color(0xFF00522D),
    val onSuccessContainer: Color = Color(0xFFA8F3BE),
    val warningContainer: Color = Color(0xFF783200),
    val onWarningContainer: Color = Color(0xFFFFDBCA),
    val errorContainer: Color = Color(0xFF93000A),
    val onErrorContainer: Color = Color(0xFFFFDAD6),
    val primaryHover: Color = Color(0x14FFB600),
    val onPrimaryContainerFocus: Color = Color(0x1FFFDEAA),
    val onPrimaryContainerPress: Color = Color(0x29FFDEAA),
    val onPrimaryContainer: Color = Color(0xFFFFDEAA),
    val onSurfacePress: Color = Color(0x29E4E2E1),
    val onPrimaryFocus: Color = Color(0x1F303030),
    val cashOut: Color = Color(0xFF1A84F2),
)

/**
 * The custom palette of the enclosing MBAppTheme; outside one, the default palette.
 */
val LocalMBCustomPalette = staticCompositionLocalOf { MBCustomPalette() }
