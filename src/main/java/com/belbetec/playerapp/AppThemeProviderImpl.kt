/*
 * Supplies a fixed palette: every read of palette returns BelbetecOldMaterial3Palette, so the
 * theme never changes at runtime.
 */
package com.belbetec.playerapp

import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecOldMaterial3Palette

class AppThemeProviderImpl : MBAppThemeProvider {
    override val palette: ApplicationMaterial3Palette
        get() = BelbetecOldMaterial3Palette
}
