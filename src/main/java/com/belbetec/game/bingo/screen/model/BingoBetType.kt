/*
 * Tells apart the two bet lists: the player's own bets and the top bets.
 */
package com.belbetec.game.bingo.screen.model

enum class BingoBetType {
    MyBets,
    TopBets
}
