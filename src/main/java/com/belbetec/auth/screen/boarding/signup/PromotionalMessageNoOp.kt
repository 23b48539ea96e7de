package com.belbetec.auth.screen.boarding.signup

internal class PromotionalMessageNoOp {
    /**
     * Leaves the promotional message state unchanged, so nothing reaches observers.
     */
    suspend operator fun invoke() = Unit // No action needed
}
