/*
 * Lets a boarding screen show or hide a background image.
 */
package com.belbetec.auth.screen.boarding

internal interface BoardingBackgroundController {

  fun showBackgroundImage(enable: Boolean)
}
