/*
 * Maps string codes to bet slots; fromCode returns null for any unknown code.
 */
package com.belbetec.game.woulib.screen.home

enum class CrashBetKey(val code: String) {
    BET1("1"),
    BET2("2");

    companion object {
        fun fromCode(code: String): CrashBetKey? = entries.firstOrNull { it.code == code }
    }
}
