/*
 * Lists the four game kinds: loto, keno and two roulette variants.
 */
package com.belbetec.base

enum class BelbetecGameType {
    Loto, Keno, RegularRoulette, MiniRoulette
}
