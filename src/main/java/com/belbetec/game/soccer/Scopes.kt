/*
 * Declares two scope constants, SOCCER_SCOPE and SOCCER_MY_BETS_SCOPE, with no data or behaviour.
 */
package com.belbetec.game.soccer

enum class Scopes {
    SOCCER_SCOPE,
    SOCCER_MY_BETS_SCOPE
}
