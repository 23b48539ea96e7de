/*
 * Models each destination a deep link can open as a sealed set of variants, so a when over
 * DeepLink can be exhaustive. Variants with data carry the screen navigation, invite code or game
 * selection. Variants without data are singleton objects.
 */
package com.belbetec.common.deeplink

import com.belbetec.common.config.GameType
import com.belbetec.common.config.Sport
import com.belbetec.common.slots.SlotsGameType

sealed class DeepLink {
    data class Screen(val navigation: DeepLinkNavigation) : DeepLink()
    data class InviteCode(val inviteCode: String) : DeepLink()
    /**
     * The game defaults to null, so this variant can be built without naming a game.
     */
    data class GameLottery(val game: GameType? = null) : DeepLink()
    data class GameSlots(val gameType: SlotsGameType) : DeepLink()
    data class GamePoker(val gameType: SlotsGameType) : DeepLink()
    data class GameSports(val sport: Sport? = null) : DeepLink()
    data object GameTirajMix : DeepLink()
    data object GameBingo : DeepLink()
    data object GameDominos : DeepLink()
    data object GameHiLo : DeepLink()
    data object GameKeno : DeepLink()
    data object GameWoulib : DeepLink()
    data object GameWoulibCup : DeepLink()
    data object GameDiceRoll : DeepLink()
    data object GameMiniRoulette : DeepLink()
    data object GameFullRoulette : DeepLink()
    data object GameMinesSocial : DeepLink()
    data object GameMarriagePlus : DeepLink()
    data object Grandou : DeepLink()
}
