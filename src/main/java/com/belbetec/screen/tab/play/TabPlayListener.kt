/*
 * Callback contract with one method, onTabActivated, taking no arguments.
 */
package com.belbetec.screen.tab.play

interface TabPlayListener {
    fun onTabActivated()
}
