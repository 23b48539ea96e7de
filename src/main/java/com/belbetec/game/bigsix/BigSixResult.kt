/*
 * The two outcomes the screen can report: nothing, or navigate to top-up.
 */
package com.belbetec.game.bigsix

import java.io.Serializable

sealed class BigSixResult : Serializable {
    data object Nothing : BigSixResult()
    data object NavigateToTopUp : BigSixResult()
}
