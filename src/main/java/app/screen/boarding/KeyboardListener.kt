/*
 * Callback for being told when the on-screen keyboard opens or closes.
 */
package app.screen.boarding

interface KeyboardListener {
    fun onKeyboardStateChanged(isOpen: Boolean)
}
