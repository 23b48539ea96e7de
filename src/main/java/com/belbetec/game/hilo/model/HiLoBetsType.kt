/*
 * Two kinds of bet list, each tied to a fixed index.
 */
package com.belbetec.game.hilo.model

enum class HiLoBetsType(val index: Int) {
    MyBets(0), Top25(1)
}
