/*
 * Lets callers show or hide a background image without knowing its host.
 */
package app.screen.boarding

interface BoardingBackgroundController {

    fun showBackgroundImage(enable: Boolean)
}
