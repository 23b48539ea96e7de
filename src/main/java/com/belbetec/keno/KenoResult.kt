package com.belbetec.keno

import java.io.Serializable

/**
 * Sealed, so a when over results must cover both objects.
 */
sealed class KenoResult: Serializable {
    object Nothing: KenoResult() {
        // Keeps the singleton after deserialization
        fun readResolve(): Any = Nothing
    }

    object NavigateToTopUp: KenoResult() {
        // Keeps the singleton after deserialization
        fun readResolve(): Any = NavigateToTopUp
    }
}
