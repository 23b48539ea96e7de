/*
 * Read-only data of one ranked player: place, name, score, optional avatar.
 */
package com.belbetec.design.mb.component.winners

import java.math.BigDecimal

interface WoulibCupPlayerInfo {
    val id: String
    val avatarUrl: String?
    val place: Int
    val name: String
    val score: BigDecimal
}
