/*
 * Provides a run step with an empty body, so calling it has no effect.
 */
package com.belbetec.game.lottery

internal class RecommendationRequestFinishedNoOp {

    fun run() {
        // No-Op
    }
}
