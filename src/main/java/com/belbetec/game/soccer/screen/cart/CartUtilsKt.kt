/*
 * Turns cart bet data into display text for Compose screens: a team matchup line whose wording
 * depends on the sport, and a status label that is either hidden or a string with a color. The
 * matchup helpers share one branching rule across four functions, so a change to which sports use
 * which format must be made in every one of them. The two status-label overloads apply the same
 * mapping to two different Reason types, and the booster one adds a DrawIsUnavailable case.
 */
@file:JvmName("CartUtilsKt")

package com.belbetec.game.soccer.screen.cart

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belbetec.common.config.Sport
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.data.toSport
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet

/**
 * Football, MMA, Tennis, Boxing and unrecognised sports use the home-versus-away resource,
 * Basketball and Hockey the away-at-home one; team1 and team2 are passed in the same order to
 * both, so only the resource's format string decides how they are placed.
 */
@Composable
fun SoccerBet.getTeams() = when (sport.toSport()) {
    Sport.Football,
    Sport.MMA,
    Sport.Tennis,
    Sport.Boxing,
    Sport.Unknown -> stringResource(id = R.string.soccer_home_team_versus_away_team, team1, team2)

    Sport.Basketball,
    Sport.Hockey -> stringResource(id = R.string.soccer_away_team_at_home_team, team1, team2)
}

/**
 * Same sport-to-format rule as SoccerBet.getTeams, applied to a combo item's own sport and team
 * fields.
 */
@Composable
fun SoccerComboBetItem.getTeams() = when (sport.toSport()) {
    Sport.Football,
    Sport.MMA,
    Sport.Tennis,
    Sport.Boxing,
    Sport.Unknown -> stringResource(id = R.string.soccer_home_team_versus_away_team, team1, team2)

    Sport.Basketball,
    Sport.Hockey -> stringResource(id = R.string.soccer_away_team_at_home_team, team1, team2)
}

/**
 * Here sport is already a Sport, so no toSport() conversion is needed, and the names come from
 * team1Name and team2Name.
 */
@Composable
fun SportEvent.getTeams() = when (sport) {
    Sport.Football,
    Sport.MMA,
    Sport.Tennis,
    Sport.Boxing,
    Sport.Unknown -> stringResource(
        id = R.string.soccer_home_team_versus_away_team,
        team1Name, team2Name
    )

    Sport.Basketball,
    Sport.Hockey -> stringResource(id = R.string.soccer_away_team_at_home_team, team1Name, team2Name)
}

/**
 * Context-based twin of SportEvent.getTeams for code outside composition; its branches must stay
 * in step with the composable version or the two will render the same event differently.
 */
fun SportEvent.getTeamsNoCompose(context: Context) = when (sport) {
    Sport.Football,
    Sport.MMA,
    Sport.Tennis,
    Sport.Boxing,
    Sport.Unknown -> context.getString(R.string.soccer_home_team_versus_away_team, team1Name, team2Name)

    Sport.Basketball,
    Sport.Hockey -> context.getString(R.string.soccer_away_team_at_home_team, team1Name, team2Name)
}

/**
 * Reason is checked first and the checkout status only matters when the reason is Success. Each
 * other reason is shown in textSemiDark whatever the status, e.g. WagerBelowMinimum with status
 * ACCEPTED still yields the below-minimum label, not the accepted one.
 */
@Composable
fun setupSoccerCartBetStatusLabel(
    status: SoccerCheckoutBetStatus?,
    soccerBetReason: SoccerBet.Reason
): SoccerCheckoutStatusInfo {
    return when (soccerBetReason) {
        SoccerBet.Reason.Success -> when (status) {
            SoccerCheckoutBetStatus.ACCEPTED -> {
                SoccerCheckoutStatusInfo.Visible(
                    stringResource(id = R.string.soccer_bet_status_accepted),
                    LotoColor.lotoGreen
                )
            }
            // A null status is treated like these states and hides the label.
            null,
            SoccerCheckoutBetStatus.PROCESSED,
            SoccerCheckoutBetStatus.CASHED_OUT,
            SoccerCheckoutBetStatus.REFUNDED,
            SoccerCheckoutBetStatus.UNKNOWN,
            SoccerCheckoutBetStatus.CONFIRMING_ODD -> {
                SoccerCheckoutStatusInfo.NotVisible
            }
            // The only label in this file drawn in LotoColor.error.
            SoccerCheckoutBetStatus.REJECTED -> {
                SoccerCheckoutStatusInfo.Visible(
                    stringResource(id = R.string.soccer_bet_status_rejected),
                    LotoColor.error
                )
            }
            SoccerCheckoutBetStatus.ODD_CHANGED -> {
                SoccerCheckoutStatusInfo.Visible(
                    stringResource(id = R.string.soccer_bet_status_odd_changed),
                    LotoColor.textSemiDark
                )
            }
        }

        SoccerBet.Reason.WagerExceedsMaximum -> {
            SoccerCheckoutStatusInfo.Visible(
                stringResource(id = R.string.soccer_bet_status_wager_exceed_max),
                LotoColor.textSemiDark
            )
        }

        SoccerBet.Reason.WagerBelowMinimum -> {
            SoccerCheckoutStatusInfo.Visible(
                stringResource(id = R.string.soccer_bet_status_wager_below_min),
                LotoColor.textSemiDark
            )
        }

        SoccerBet.Reason.Unavailable -> {
            SoccerCheckoutStatusInfo.Visible(
                stringResource(id = R.string.soccer_bet_status_unavailable),
                LotoColor.textSemiDark
            )
        }
    }
}

/**
 * Booster counterpart of the overload above, taking the booster bet's own Reason type; its Success
 * branch uses the same status mapping.
 */
@Composable
fun setupSoccerCartBetStatusLabel(
    status: SoccerCheckoutBetStatus?,
    soccerBetReason: SoccerBoosterCheckoutInfoBet.Reason
): SoccerCheckoutStatusInfo {
    return when (soccerBetReason) {
        SoccerBoosterCheckoutInfoBet.Reason.Success -> when (status) {
            SoccerCheckoutBetStatus.ACCEPTED -> {
                SoccerCheckoutStatusInfo.Visible(
                    stringResource(id = R.string.soccer_bet_status_accepted),
                    LotoColor.lotoGreen
                )
            }
            null,
            SoccerCheckoutBetStatus.PROCESSED,
            SoccerCheckoutBetStatus.CASHED_OUT,
            SoccerCheckoutBetStatus.REFUNDED,
            SoccerCheckoutBetStatus.UNKNOWN,
            SoccerCheckoutBetStatus.CONFIRMING_ODD -> {
                SoccerCheckoutStatusInfo.NotVisible
            }
            SoccerCheckoutBetStatus.REJECTED -> {
                SoccerCheckoutStatusInfo.Visible(
                    stringResource(id = R.string.soccer_bet_status_rejected),
                    LotoColor.error
                )
            }
            SoccerCheckoutBetStatus.ODD_CHANGED -> {
                SoccerCheckoutStatusInfo.Visible(
                    stringResource(id = R.string.soccer_bet_status_odd_changed),
                    LotoColor.textSemiDark
                )
            }
        }

        SoccerBoosterCheckoutInfoBet.Reason.WagerExceedsMaximum -> {
            SoccerCheckoutStatusInfo.Visible(
                stringResource(id = R.string.soccer_bet_status_wager_exceed_max),
                LotoColor.textSemiDark
            )
        }

        SoccerBoosterCheckoutInfoBet.Reason.WagerBelowMinimum -> {
            SoccerCheckoutStatusInfo.Visible(
                stringResource(id = R.string.soccer_bet_status_wager_below_min),
                LotoColor.textSemiDark
            )
        }

        SoccerBoosterCheckoutInfoBet.Reason.Unavailable -> {
            SoccerCheckoutStatusInfo.Visible(
                stringResource(id = R.string.soccer_bet_status_unavailable),
                LotoColor.textSemiDark
            )
        }
        // Case with no counterpart in the SoccerBet.Reason overload.
        SoccerBoosterCheckoutInfoBet.Reason.DrawIsUnavailable -> {
            SoccerCheckoutStatusInfo.Visible(
                stringResource(id = R.string.soccer_bet_status_draw_is_unavailable),
                LotoColor.textSemiDark
            )
        }
    }
}
