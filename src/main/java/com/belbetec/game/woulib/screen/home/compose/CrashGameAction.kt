/*
 * Defines a closed set of events for one screen, modelled as a sealed hierarchy. Events without
 * data are singleton objects, and events that concern one bet carry a CrashBetKey, sometimes with
 * a BigDecimal amount.
 */
package com.belbetec.game.woulib.screen.home.compose

import com.belbetec.game.woulib.screen.home.CrashBetKey
import java.math.BigDecimal

/**
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch, so each
 * new subtype forces every such handler to be updated.
 */
sealed class CrashGameAction {
    /**
     * Data objects get a readable toString and structural equality, and each exists as a single
     * instance.
     */
    data object Back : CrashGameAction()

    data object Mute : CrashGameAction()

    data class OnWagerIncreased(val key: CrashBetKey) : CrashGameAction()

    data class OnWagerDecreased(val key: CrashBetKey) : CrashGameAction()

    /**
     * The value is kept as BigDecimal, so decimal amounts are not rounded by binary floating
     * point.
     */
    data class OnAutoCashValueCommited(val key: CrashBetKey, val value: BigDecimal) : CrashGameAction()

    data class OnActionButtonClicked(
        val bet: CrashBetKey,
        val autoCashOut: BigDecimal,
    ) : CrashGameAction()

    data class OnAutoPlayChanged(val bet: CrashBetKey, val enabled: Boolean) : CrashGameAction()

    data object LoadMoreMyBets : CrashGameAction()

    data object OnErrorConsumed : CrashGameAction()

    data object OnCommandConsumed : CrashGameAction()

    data object OnRecoverableErrorReacted : CrashGameAction()

    data object OnNonRecoverableErrorReacted : CrashGameAction()

    data object OnTryAgainButtonClicked : CrashGameAction()

    data object OnInternetDisclaimerClosed : CrashGameAction()

    data object PlayEngineSoundIfNeeded : CrashGameAction()
}
