/*
 * Two lifecycle states, Resumed and Paused; no other phases are modelled.
 */
package com.belbetec.game.woulib.screen.home

enum class CrashGameLifecycle {
    Resumed,
    Paused,
}
