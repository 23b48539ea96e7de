/*
 * One game tile with its type, name and two images, plus a sign-in flag that defaults to true.
 */
package com.belbetec.business.homeloader.content

import com.belbetec.common.MBGameType

data class HomePageGame(
    val type: MBGameType,
    val name: String,
    val imageUrl: String,
    val imageSquareUrl: String,
    val logInIsRequired: Boolean = true
)
