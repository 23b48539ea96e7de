/*
 * Stand-in game server (test scope): lottery draws, configuration, checkouts and results.
 */
package com.belbetec.standin

fun lotteryRoutes(r: Routes) {
}
