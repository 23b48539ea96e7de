/*
 * Stand-in game server (test scope): the live games' REST endpoints (configurations, bets, checkouts).
 */
package com.belbetec.standin

fun gameRoutes(r: Routes) {
}
