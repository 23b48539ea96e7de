/*
 * Gives access to the application's Material 3 palette through one property.
 */
package com.belbetec.design.mb.theme

interface MBAppThemeProvider {
    val palette: ApplicationMaterial3Palette
}
