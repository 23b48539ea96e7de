/*
 * Lists the four states a bingo bet can be reported in.
 */
package com.belbetec.playerapp.base.api.model.bingo

enum class BingoBetStatus {
    NEW,
    ACCEPTED,
    PROCESSED,
    ROLLED_BACK,
}
