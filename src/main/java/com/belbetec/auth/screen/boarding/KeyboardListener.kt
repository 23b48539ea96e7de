/*
 * Lets a screen react when the soft keyboard opens or closes.
 */
package com.belbetec.auth.screen.boarding

interface KeyboardListener {
    fun onKeyboardStateChanged(isOpen: Boolean)
}
