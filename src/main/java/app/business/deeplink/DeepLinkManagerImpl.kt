/*
 * Turns an incoming Uri into at most one pending DeepLink, which stays in a single field until
 * consumeDeepLink clears it. A Uri counts only if its path contains a "link" segment, and then
 * path segments decide between the game and screen handlers. An invitecode query parameter is the
 * fallback. Segments are matched by containment, not position, so earlier checks win when a path
 * has several keywords.
 */
package app.business.deeplink

import android.net.Uri

import com.belbetec.common.config.GameType

import java.util.Locale

class DeepLinkManagerImpl : DeepLinkManager {

    private var _currentLink: DeepLink? = null

    override fun addDeepLink(deepLink: Uri?) {
        if (deepLink == null) return
        if (!deepLink.pathSegments.contains(PATH_LINK)) return
        val inviteCode = deepLink.getQueryParameter(PARAM_INVITE_CODE)
        // Game paths win over screen paths, and both win over an invite code. A Uri that matches
        // none of the three leaves the previous link in place.
        when {
            deepLink.pathSegments.contains(PATH_GAME) -> handleGamesDeeplink(deepLink)
            deepLink.pathSegments.contains(PATH_SCREEN) -> handleScreenNavigationDeeplink(
                deepLink
            )
            !inviteCode.isNullOrBlank() -> _currentLink = DeepLink.InviteCode(inviteCode)
        }
    }

    override fun getCurrentLink(): DeepLink? = _currentLink

    override fun consumeDeepLink() {
        _currentLink = null
    }

    private fun handleGamesDeeplink(deepLink: Uri) {
        _currentLink = when {
            deepLink.pathSegments.contains(PATH_KENO) -> DeepLink.GameKeno
            deepLink.pathSegments.contains(PATH_REGULAR_ROULETTE) ->
                DeepLink.GameFullRoulette
            deepLink.pathSegments.contains(PATH_MINI_ROULETTE) -> DeepLink.GameMiniRoulette
            // A lottery path always yields GameLottery. A missing, blank or unknown game parameter
            // gives a null game rather than no link; for example, game=borlette maps to BORLETTE.
            deepLink.pathSegments.contains(PATH_LOTTERY) -> DeepLink.GameLottery(
                game = deepLink.getQueryParameter(PARAM_GAME)
                    ?.takeIf { it.isNotBlank() }
                    ?.let { queryValue ->
                        try {
                            // Locale.US keeps the upper-casing independent of the device locale.
                            GameType.valueOf(queryValue.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
            )
            else -> null
        }
    }

    private fun handleScreenNavigationDeeplink(
        deepLink: Uri
    ) {
        // An unrecognised screen segment clears any earlier link.
        _currentLink = when {
            deepLink.pathSegments.contains(PATH_SCREEN_INVITE) ->
                DeepLink.Screen(DeepLinkNavigation.Invite)
            deepLink.pathSegments.contains(PATH_SCREEN_TRANSFER) ->
                DeepLink.Screen(DeepLinkNavigation.Transfer)
            deepLink.pathSegments.contains(PATH_SCREEN_RECEIPTS) ->
                DeepLink.Screen(DeepLinkNavigation.Receipts)
            deepLink.pathSegments.contains(PATH_SCREEN_REMITTANCE) ->
                DeepLink.Screen(DeepLinkNavigation.Remittance)
            else -> null
        }
    }

    companion object {
        private const val PATH_LINK = "link"
        private const val PATH_GAME = "game"
        private const val PATH_LOTTERY = "lottery"
        private const val PATH_KENO = "keno"
        private const val PATH_REGULAR_ROULETTE = "fullroulette"
        private const val PATH_MINI_ROULETTE = "miniroulette"
        private const val PARAM_INVITE_CODE = "invitecode"
        private const val PARAM_GAME = "game"
        private const val PATH_SCREEN = "screen"
        private const val PATH_SCREEN_INVITE = "invite"
        private const val PATH_SCREEN_TRANSFER = "transfer"
        private const val PATH_SCREEN_RECEIPTS = "receipts"
        private const val PATH_SCREEN_REMITTANCE = "remittance"
    }
}
