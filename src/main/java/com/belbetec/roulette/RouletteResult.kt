package com.belbetec.roulette

import java.io.Serializable

/**
 * Serializable so it can travel as an Intent extra between RouletteActivity and its result
 * contract.
 */
sealed class RouletteResult : Serializable {

    object Nothing : RouletteResult() {
        // Keeps the singleton instance after deserialization
        fun readResolve(): Any = RouletteResult.Nothing
    }

    object NavigateToTopUp : RouletteResult() {
        // Keeps the singleton instance after deserialization
        fun readResolve(): Any = RouletteResult.NavigateToTopUp
    }
}
