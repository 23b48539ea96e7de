/*
 * The five bingo column letters that BingoUtils assigns from number ranges.
 */
package com.belbetec.common.api.model.bingo

enum class BingoType {
    B, I, N, G, O
}
