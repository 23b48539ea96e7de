/*
 * Maps a soccer bet's status, and for history items whether it won, to a status label. The two
 * composable functions return a SoccerCheckoutStatusInfo that is either Visible, with a title and
 * color, or NotVisible. The TextView extension applies the same kind of choice directly to a view.
 * Solo bets label only cash-outs and refunds. Booster history checks for a win before the status.
 * The view form checks win, then cash-out, then refund.
 */
package com.belbetec.game.soccer.screen.mybets.adapter

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

/**
 * Must run inside a composition because stringResource reads from it. For example, CASHED_OUT
 * gives a green cash-out title, while a status such as a win or a loss gives NotVisible.
 */
@Composable
fun setupSoccerBetStatusLabelForSoloBets(
    status: SoccerCheckoutBetStatus,
): SoccerCheckoutStatusInfo {
    return when (status) {
        SoccerCheckoutBetStatus.CASHED_OUT -> SoccerCheckoutStatusInfo.Visible(
            title = stringResource(id = R.string.soccer_bet_status_cashout),
            color = LotoColor.lotoGreen,
        )

        SoccerCheckoutBetStatus.REFUNDED -> SoccerCheckoutStatusInfo.Visible(
            title = stringResource(R.string.soccer_bet_status_refunded),
            color = LotoColor.textSemiDark,
        )

        else -> SoccerCheckoutStatusInfo.NotVisible
    }
}

@Composable
fun setupSoccerBetStatusLabelForBoosterHistory(
    status: SoccerCheckoutBetStatus,
    isWin: Boolean,
): SoccerCheckoutStatusInfo {
    // A win takes priority over status, so a won bet that is also REFUNDED shows the win label.
    // This function never shows a cash-out label.
    if (isWin) {
        return SoccerCheckoutStatusInfo.Visible(
            title = stringResource(R.string.soccer_bet_status_win),
            color = LotoColor.lotoGreen,
        )
    }
    return when (status) {
        SoccerCheckoutBetStatus.REFUNDED -> SoccerCheckoutStatusInfo.Visible(
            title = stringResource(R.string.soccer_bet_status_refunded),
            color = LotoColor.textSemiDark,
        )

        else -> SoccerCheckoutStatusInfo.NotVisible
    }
}

/**
 * The view form of the labels above for the history lists: a win first, then a cash-out or a
 * refund; any other status hides the label.
 */
fun TextView.setupSoccerBetStatusLabelForHistory(
    status: SoccerCheckoutBetStatus,
    isWin: Boolean,
) {
    // The else branch pairs null with null, so the destructured label and color are both null and
    // the label is hidden below.
    val (label, color) = when {
        isWin -> R.string.soccer_bet_status_win to LotoColor.lotoGreen
        status == SoccerCheckoutBetStatus.CASHED_OUT -> R.string.soccer_bet_status_cashout to LotoColor.lotoGreen
        status == SoccerCheckoutBetStatus.REFUNDED -> R.string.soccer_bet_status_refunded to LotoColor.textSemiDark
        else -> null to null
    }
    // GONE also frees the label's layout space. When hidden, the old text and color stay on the
    // view but are not shown.
    visibility = if (label == null) View.GONE else View.VISIBLE
    // Checking color for null lets it smart-cast, and in every non-null branch both label and
    // color are set.
    if (label != null && color != null) {
        setText(label)
        setTextColor(color.toArgb())
    }
}
