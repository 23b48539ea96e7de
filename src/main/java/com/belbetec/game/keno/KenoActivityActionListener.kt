/*
 * Callback through which the keno activity finishes and requests the top-up screen.
 */
package com.belbetec.game.keno

interface KenoActivityActionListener {

    fun navigateToTopUp()
}
