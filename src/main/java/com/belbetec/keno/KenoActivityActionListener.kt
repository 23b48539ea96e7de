/*
 * Callback that the keno activity implements to leave for top-up.
 */
package com.belbetec.keno

interface KenoActivityActionListener {
    fun navigateToTopUp()
}
