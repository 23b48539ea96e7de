/*
 * Destination names for the three STOMP messaging channels the game uses.
 */
package com.belbetec.game.woulib.manager

interface WoulibStompTopics {
    val events: String
    val placeABet: String
    val cashOut: String
}
