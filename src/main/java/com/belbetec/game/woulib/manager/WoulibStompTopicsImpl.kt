/*
 * Default STOMP destinations; each can be overridden through the data class constructor.
 */
package com.belbetec.game.woulib.manager

data class WoulibStompTopicsImpl(
    override val events: String = "/user/v1/betting/crash/events",
    override val placeABet: String = "/v1/betting/crash/messages/bet",
    override val cashOut: String = "/v1/betting/crash/messages/cashout"
) : WoulibStompTopics
