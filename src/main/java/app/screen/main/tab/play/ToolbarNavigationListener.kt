/*
 * Lets a screen ask its host to swap the toolbar navigation icon.
 */
package app.screen.main.tab.play

interface ToolbarNavigationListener {

    enum class NavigationButton {
        Drawer,
        Back
    }

    fun onNavigationIconShouldBeChanged(buttonType: NavigationButton)
}
