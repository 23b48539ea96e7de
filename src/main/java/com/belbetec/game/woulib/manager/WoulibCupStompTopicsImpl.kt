/*
 * Supplies default STOMP paths for the crash-cup game: a user events subscription plus bet and
 * cash-out message destinations.
 */
package com.belbetec.game.woulib.manager

data class WoulibCupStompTopicsImpl(
    override val events: String = "/user/v1/betting/crash-cup/events",
    override val placeABet: String = "/v1/betting/crash-cup/messages/bet",
    override val cashOut: String = "/v1/betting/crash-cup/messages/cashout"
) : WoulibStompTopics
