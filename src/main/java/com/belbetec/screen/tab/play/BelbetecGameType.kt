/*
 * Closed set of game kinds. Each fixed game is a singleton object, while sports games carry a
 * Sport value. Because the class is sealed, a when over it can be exhaustive without an else
 * branch.
 */
package com.belbetec.screen.tab.play

import com.belbetec.common.config.Sport

sealed class BelbetecGameType {

    data object Bingo : BelbetecGameType()
    data object Dominos : BelbetecGameType()
    data object HiLo : BelbetecGameType()
    data object Slots3 : BelbetecGameType()
    data object Slots4 : BelbetecGameType()
    data object Slots5 : BelbetecGameType()
    data object MarriagePlus : BelbetecGameType()
    data object Keno : BelbetecGameType()
    data object DiceRoll : BelbetecGameType()
    data object MinesSocial : BelbetecGameType()
    data object MiniRoulette : BelbetecGameType()
    data object RegularRoulette : BelbetecGameType()
    data object WoulibCup : BelbetecGameType()
    data object Woulib : BelbetecGameType()
    data object Grandou : BelbetecGameType()
    data object Loto : BelbetecGameType()
    data object TirajMix : BelbetecGameType()
    /**
     * Two Sports values are equal only when their sport values are equal, since data class
     * equality compares the constructor property.
     */
    data class Sports(val sport: Sport) : BelbetecGameType()
    data object Unknown : BelbetecGameType()
}
