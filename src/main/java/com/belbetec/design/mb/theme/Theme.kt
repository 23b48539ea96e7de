/*
 * Wraps content in MaterialTheme, taking the palette from a provider. The dark flag picks the
 * palette's dark or light color scheme, and the palette supplies the typography. The theme can
 * also recolor the Activity status bar, and it provides an MBCustomPalette through
 * LocalMBCustomPalette around the MaterialTheme.
 */
package com.belbetec.design.mb.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

import com.belbetec.design.R
import com.belbetec.design.mb.theme.belbetec.BelbetecOldMaterial3Palette

import kotlin.text.Typography

import org.koin.compose.koinInject

@Composable
fun MBAppTheme(
    dark: Boolean = true,
    enabled: Boolean = true,
    updateStatusBar: Boolean = false,
    provider: MBAppThemeProvider = if (LocalView.current.isInEditMode) {
        // In edit mode Koin is not called; a fixed provider returns BelbetecOldMaterial3Palette
        // instead.
        object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecOldMaterial3Palette
        }
    } else {
        koinInject<MBAppThemeProvider>()
    },
    content: @Composable () -> Unit,
) {
    val palette = provider.palette
    val colorPalette = if (dark) palette.darkPalette else palette.lightPalette

    // Edit mode skips this block, so the Activity cast below runs only outside edit mode. There
    // the context must be an Activity or the cast throws.
    if (updateStatusBar && !LocalView.current.isInEditMode) {
        val localView = LocalView.current

        SideEffect {
            val window = (localView.context as Activity).window
            window.statusBarColor = colorPalette.background.toArgb()
            // A dark theme sets this to false, so the status bar keeps light icons over the
            // background color set above.
            WindowCompat.getInsetsController(window, localView).isAppearanceLightStatusBars = !dark
        }
    }

    val customPalette = MBCustomPalette()

    CompositionLocalProvider(
        LocalMBCustomPalette provides customPalette
    ) {
        MaterialTheme(
            colorScheme = colorPalette,
            typography = palette.typography(),
            content = content
        )
    }
}

val Typography.extraSmall: TextStyle
    get() {

        // Rebuilt on every read of extraSmall: an 8 sp satoshi_medium style whose size uses plain
        // sp, unlike the MBTypography sizes.
        val satoshiMedium = FontFamily(
            Font(R.font.satoshi_medium),
        )

        return TextStyle(
            fontFamily = satoshiMedium,
            fontSize = 8.sp,
            lineHeight = 10.sp,
            letterSpacing = 0.2.sp
        )
    }
