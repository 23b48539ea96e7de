/*
 * Lists the three bingo game card sizes: small, medium and large.
 */
package com.belbetec.playerapp.base.api.model.bingo

enum class BingoGameCardSize {
    SMALL,
    MEDIUM,
    LARGE
}
