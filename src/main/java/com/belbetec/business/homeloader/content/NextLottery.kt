/*
 * Holds an upcoming lottery draw's id, name and deadline value.
 */
package com.belbetec.business.homeloader.content

data class NextLottery(
    val drawId: Long,
    val name: String,
    val deadline: Long
)
