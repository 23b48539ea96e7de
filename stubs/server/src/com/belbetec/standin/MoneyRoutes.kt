/*
 * Stand-in game server (test scope): balance, top-up, withdrawal, transfer and transaction endpoints.
 */
package com.belbetec.standin

fun moneyRoutes(r: Routes) {
}
