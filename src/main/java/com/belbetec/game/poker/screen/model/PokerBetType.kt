/*
 * Two bet-list tabs with fixed indexes: MyBets is 0, Top25 is 1.
 */
package com.belbetec.game.poker.screen.model

enum class PokerBetType(val index: Int) {
    MyBets(0),
    Top25(1)
}
