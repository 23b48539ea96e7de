/*
 * Parses incoming Android URIs of the form /link/... into a single pending DeepLink, which callers
 * read through currentLink and clear with consumeDeepLink. addDeepLink requires the leading "link"
 * segment. It then routes /game/<name> to handleGamesDeeplink and /screen/<name> to
 * handleScreenNavigationDeeplink, and otherwise falls back to an invitecode query parameter. Both
 * handlers overwrite the pending link and set it to null for unrecognised names, while URIs
 * rejected early in addDeepLink leave any earlier link in place.
 */
package com.belbetec.common.deeplink

import android.net.Uri
import com.belbetec.common.config.GameType
import com.belbetec.common.config.Sport
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.util.getQueries
import java.util.Locale

class DeepLinkManagerImpl : DeepLinkManager {

    /**
     * Holds at most one link; each successful parse replaces whatever has not yet been consumed.
     */
    private var _currentLink: DeepLink? = null
    override val currentLink: DeepLink? get() = _currentLink

    override fun consumeDeepLink() {
        _currentLink = null
    }

    /**
     * Example: .../link/game/lottery?game=x gives path [game, lottery] and gamePath [lottery]. A
     * URI like .../link?invitecode=ABC is dropped because path is empty, so an invite code needs
     * at least one segment after link that is neither game nor screen.
     */
    override fun addDeepLink(deepLink: Uri?) {
        if (deepLink == null) return

        val paths = deepLink.pathSegments
        if (paths.firstOrNull() != PATH_LINK) return
        val path = paths.drop(1)
        if (path.isEmpty()) return

        val inviteCode = deepLink.getQueryParameter(PARAM_INVITE_CODE)

        when {
            path.first() == PATH_GAME -> {
                val gamePath = path.drop(1)
                if (gamePath.isEmpty()) return
                handleGamesDeeplink(gamePath.first(), deepLink.getQueries())
            }

            path.first() == PATH_SCREEN -> {
                val provider = deepLink.getQueryParameter(PARAM_PROVIDER)

                val screenPath = path.drop(1)
                if (screenPath.isEmpty()) return
                handleScreenNavigationDeeplink(screenPath.first(), provider)
            }

            // Reached only when the segment after link is neither game nor screen;
            // /link/game?invitecode=ABC returns early above and stores no invite.
            !inviteCode.isNullOrBlank() -> {
                _currentLink = DeepLink.InviteCode(inviteCode)
            }
        }
    }

    /**
     * The when is exhaustive over PlayerAppGame, so adding an enum entry requires a matching
     * branch here.
     */
    private fun handleGamesDeeplink(gamePath: String, queries: Map<String, String>) {
        val game = PlayerAppGame.fromDeepLink(gamePath)

        // An unknown game clears the pending link
        _currentLink = when (game) {
            null -> null
            PlayerAppGame.Lottery -> {
                val gameParam = queries[PARAM_GAME]
                if (gameParam.isNullOrBlank()) {
                    DeepLink.GameLottery(null)
                } else {
                    val type = gameParam.uppercase(Locale.US)
                    // Checking the name first keeps GameType.valueOf from throwing
                    // IllegalArgumentException, so an unmatched name becomes GameLottery(null).
                    val isValid = GameType.entries.any { it.name == type }
                    DeepLink.GameLottery(if (isValid) GameType.valueOf(type) else null)
                }
            }
            PlayerAppGame.Keno -> DeepLink.GameKeno
            PlayerAppGame.RegularRoulette -> DeepLink.GameFullRoulette
            PlayerAppGame.MiniRoulette -> DeepLink.GameMiniRoulette
            PlayerAppGame.Sports -> {
                val sportParam = queries[PARAM_SPORT]
                if (sportParam.isNullOrBlank()) {
                    DeepLink.GameSports(null)
                } else {
                    // Matching ignores case on both sides, and entries whose value is null never
                    // match; no match yields GameSports(null).
                    val sport = Sport.entries.find { it.value?.lowercase() == sportParam.lowercase() }
                    DeepLink.GameSports(sport)
                }
            }
            PlayerAppGame.TirajMix -> DeepLink.GameTirajMix
            PlayerAppGame.MarriagePlus -> DeepLink.GameMarriagePlus
            PlayerAppGame.Crash -> DeepLink.GameWoulib
            PlayerAppGame.CrashCup -> DeepLink.GameWoulibCup
            // Both paths read the same game parameter, so the result depends on it and not on the
            // path: /link/game/poker with no parameter gives GameSlots(UNKNOWN), and only a SLOT_5
            // result produces GamePoker.
            PlayerAppGame.Slots, PlayerAppGame.Poker -> {
                val slotGameParam = queries[PARAM_GAME]
                val slotGameType = if (slotGameParam.isNullOrBlank()) {
                    SlotsGameType.UNKNOWN
                } else {
                    SlotsGameType.fromString(slotGameParam.uppercase(Locale.US))
                }
                if (slotGameType == SlotsGameType.SLOT_5) {
                    DeepLink.GamePoker(slotGameType)
                } else {
                    DeepLink.GameSlots(slotGameType)
                }
            }
            PlayerAppGame.HiLo -> DeepLink.GameHiLo
            PlayerAppGame.Dominoes -> DeepLink.GameDominos
            PlayerAppGame.Mines -> DeepLink.GameMinesSocial
            PlayerAppGame.Bingo -> DeepLink.GameBingo
            PlayerAppGame.DiceRoll -> DeepLink.GameDiceRoll
            PlayerAppGame.Grandou -> DeepLink.Grandou
        }
    }

    /**
     * Only TopUp carries the provider query value; every other screen ignores it, and an unknown
     * segment clears the pending link.
     */
    private fun handleScreenNavigationDeeplink(deepLink: String, provider: String?) {
        _currentLink = when (deepLink) {
            PATH_SCREEN_TOP_UP -> DeepLink.Screen(DeepLinkNavigation.TopUp(provider))
            PATH_SCREEN_BALANCE -> DeepLink.Screen(DeepLinkNavigation.Balance)
            PATH_SCREEN_REMITTANCE -> DeepLink.Screen(DeepLinkNavigation.Remittance)
            PATH_SCREEN_RESULTS -> DeepLink.Screen(DeepLinkNavigation.Results)
            PATH_SCREEN_RECEIPTS -> DeepLink.Screen(DeepLinkNavigation.Receipts)
            PATH_SCREEN_INVITE -> DeepLink.Screen(DeepLinkNavigation.Invite)
            PATH_SCREEN_TRANSFER -> DeepLink.Screen(DeepLinkNavigation.Transfer)
            else -> null
        }
    }

    companion object {
        // region Deeplink path segments
        private const val PATH_LINK = "link"
        /**
         * Segments are compared with == against Uri.pathSegments, so matching is case-sensitive
         * and /link/Game/... is ignored.
         */
        private const val PATH_GAME = "game"
        private const val PATH_SCREEN = "screen"
        private const val PATH_SCREEN_TOP_UP = "topup"
        private const val PATH_SCREEN_BALANCE = "balance"
        private const val PATH_SCREEN_REMITTANCE = "remittance"
        private const val PATH_SCREEN_RESULTS = "results"
        private const val PATH_SCREEN_RECEIPTS = "receipts"
        private const val PATH_SCREEN_INVITE = "invite"
        private const val PATH_SCREEN_TRANSFER = "transfer"
        // endregion

        // region Deeplink param names
        private const val PARAM_INVITE_CODE = "invitecode"
        private const val PARAM_GAME = "game"
        private const val PARAM_SPORT = "sport"
        private const val PARAM_PROVIDER = "provider"
        // endregion
    }
}
