/*
 * Maps the game segment of a /link/game/<name> URI to a game, using the path constants declared
 * alongside.
 */
package com.belbetec.common.deeplink

enum class PlayerAppGame(val deepLinkName: String) {
    Lottery(PATH_LOTTERY),
    Keno(PATH_KENO),
    RegularRoulette(PATH_REGULAR_ROULETTE),
    MiniRoulette(PATH_MINI_ROULETTE),
    Sports(PATH_SPORTS),
    TirajMix(PATH_TIRAJ_MIX),
    MarriagePlus(PATH_MARRIAGE_PLUS),
    Crash(PATH_CRASH),
    CrashCup(PATH_CRASH_CUP),

    Slots(PATH_SLOT),
    HiLo(PATH_HILO),
    Dominoes(PATH_DOMINOES),
    Mines(PATH_MINES),
    Bingo(PATH_BINGO),
    Poker(PATH_POKER),
    DiceRoll(PATH_DICE_ROLL),
    Grandou(PATH_GRANDOU);

    companion object {
        /**
         * Exact, case-sensitive match on deepLinkName; an unknown name returns null, which the
         * manager treats as clearing the pending link.
         */
        fun fromDeepLink(name: String): PlayerAppGame? {
            return entries.find { it.deepLinkName == name }
        }
    }
}
