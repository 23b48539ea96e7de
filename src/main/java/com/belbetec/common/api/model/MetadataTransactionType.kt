package com.belbetec.common.api.model

import com.belbetec.base.util.orElse

enum class MetadataTransactionType {
    UNKNOWN,

    LOTTERY,
    KENO,

    ROULETTE,
    MINI_ROULETTE,
    GRANDOU,
    LOTTERY_MIX,

    TIRAJ_PLUS,
    CRASH,
    CRASH_CUP,
    HILO,
    BINGO,
    CROWNANDANCHOR,
    DOMINOES,
    MINES_SOCIAL,

    SLOT_3,
    SLOT_4,
    SLOT_5,

    SOCCER,
    SOCCER_COMBO,
    SOCCER_BOOST,

    BASKETBALL,
    BASKETBALL_COMBO,
    BASKETBALL_BOOST,

    TENNIS,
    TENNIS_COMBO,
    TENNIS_BOOST,

    BOXING,
    BOXING_COMBO,
    BOXING_BOOST,

    MMA,
    MMA_COMBO,
    MMA_BOOST,

    ICE_HOCKEY,
    ICE_HOCKEY_COMBO,
    ICE_HOCKEY_BOOST,

    SPORTS,
    SPORTS_COMBO,
    SPORTS_BOOST
    ;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "soccer" or any unlisted name gives
         * UNKNOWN; renaming a constant changes which strings parse.
         */
        fun fromValue(name: String): MetadataTransactionType {
            return values().find { value -> value.name == name }.orElse(UNKNOWN)
        }
    }
}
