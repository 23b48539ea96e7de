/*
 * Asks the implementer to switch the toolbar navigation icon between drawer and back.
 */
package com.belbetec.playerapp.base.screen

interface ToolbarNavigationListener {
    enum class NavigationButton {
        Drawer, Back
    }

    fun onNavigationIconShouldBeChanged(buttonType: NavigationButton)
}
