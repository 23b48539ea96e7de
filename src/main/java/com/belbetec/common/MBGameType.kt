/*
 * Game categories known to the app, with a lookup from a name string.
 */
package com.belbetec.common

import com.belbetec.base.util.orElse

enum class MBGameType {
    UNKNOWN,
    LOTTERY,
    LOTTERY_5_90,
    LOTTERY_MIX,
    TIRAJ_PLUS,
    KENO,
    ROULETTE,
    MINI_ROULETTE,
    GRANDOU,
    CRASH,
    CRASH_CUP,
    MINES_SOCIAL,
    SLOT_3,
    SLOT_4,
    SLOT_5,
    SPORTS,
    HILO,
    BINGO,
    CROWNANDANCHOR,
    DOMINOES;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "keno" or any unlisted name falls
         * back to UNKNOWN.
         */
        fun fromValue(name: String): MBGameType = entries
            .find { it.name == name }
            .orElse(UNKNOWN)
    }
}
