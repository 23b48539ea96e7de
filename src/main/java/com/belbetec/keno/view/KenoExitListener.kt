/*
 * Callback interface for a request to exit, taking no arguments.
 */
package com.belbetec.keno.view

interface KenoExitListener {
    fun onExitRequested()
}
