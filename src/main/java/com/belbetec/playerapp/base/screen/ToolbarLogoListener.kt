/*
 * Asks the implementer to show or hide the toolbar logo.
 */
package com.belbetec.playerapp.base.screen

interface ToolbarLogoListener {
    fun enableToolbarLogo(enable: Boolean)
}
