/*
 * Declares three serializable bingo destinations as singleton Screen subtypes that can be passed
 * to Navigator.navigateTo.
 */
package com.belbetec.base.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class BingoNavigation : Screen {
    @Serializable
    data object BingoLobby : BingoNavigation()

    @Serializable
    data object BingoGameResult : BingoNavigation()

    @Serializable
    data object BingoCardSelect : BingoNavigation()
}
