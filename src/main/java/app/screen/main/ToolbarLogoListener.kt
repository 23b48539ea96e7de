/*
 * Callback for components that turn the toolbar logo on or off.
 */
package app.screen.main

interface ToolbarLogoListener {
    fun enableToolbarLogo(enable: Boolean)
}
