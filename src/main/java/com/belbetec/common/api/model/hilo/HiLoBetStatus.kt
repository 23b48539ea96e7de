/*
 * Bet status values, whose ordinals follow declaration order, starting with NEW at 0.
 */
package com.belbetec.common.api.model.hilo

enum class HiLoBetStatus {
    NEW, ACCEPTED, PROCESSED, ROLLED_BACK
}
