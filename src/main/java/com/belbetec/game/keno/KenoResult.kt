/*
 * Serializable outcomes of the keno screen: nothing, or navigate to top-up.
 */
package com.belbetec.game.keno

import java.io.Serializable

sealed class KenoResult : Serializable {
    data object Nothing : KenoResult()
    data object NavigateToTopUp : KenoResult()
}
