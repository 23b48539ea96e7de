/*
 * Pairs each bet key with a string code; fromCode returns null for any unknown code.
 */
package com.belbetec.game.woulib.screen.home

enum class WoulibBetKey(val code:String) {
    BET1(code = "1"),
    BET2(code="2");
    companion object {
        fun fromCode(code:String):WoulibBetKey? {
            return values().find { it.code == code }
        }
    }
}
