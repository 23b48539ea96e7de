/*
 * Lists the targets a deep link can resolve to: a lottery with an optional game, three fixed
 * games, a screen, or an invite code.
 */
package app.business.deeplink

import com.belbetec.common.config.GameType

sealed class DeepLink {
    data class GameLottery(val game: GameType? = null) : DeepLink()
    object GameKeno : DeepLink()
    object GameFullRoulette : DeepLink()
    object GameMiniRoulette : DeepLink()
    data class Screen(val navigation: DeepLinkNavigation) : DeepLink()
    data class InviteCode(val inviteCode: String) : DeepLink()
}
