/*
 * Renders the header of a sport event's detail screen: a status line with an optional live clock
 * and badge, the two team names with their scores, an optional subtitle between them, and a league
 * line at the bottom. The status text and clock string are worked out first from the event's
 * status, period, minute and second. They are then laid out in one Column of stacked rows. Live
 * state decides whether the clock and scores show; outside live they are empty strings, not left
 * out of the layout.
 */
package com.belbetec.game.soccer.screen.event.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orZero
import com.belbetec.common.config.Sport
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team1Score
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.data.team2Score
import com.belbetec.game.soccer.utils.formatMatchDateTime
import com.belbetec.playerapp.base.api.model.soccer.toSoccerPeriodName

/**
 * Draws from the event's current values on each recomposition and keeps no state of its own; a
 * null subtitle leaves out the middle line between the two team rows.
 */
@Composable
fun SportEventDetailsHeader(
    event: SportEvent,
    subtitle: String?
) {
    // The match is exact and case-sensitive, so any status other than "LIVE" takes the non-live
    // branch below and hides the clock and scores.
    val isLive = event.status == "LIVE"
    val context = LocalContext.current
    // While live, the period (null turned into an empty string) is mapped by toSoccerPeriodName to
    // a string resource id and resolved with stringResource. Otherwise each known status code maps
    // to a fixed localized string, and "NS" shows the formatted start time. Any unknown status
    // leaves the text empty. The builder only ever receives one append, so the result is a plain
    // String.
    val statusText = buildString {
        when {
            isLive -> append(
                stringResource(
                    event.period.orEmpty().toSoccerPeriodName()
                )
            )

            else -> when (event.status) {
                "NS" -> append(event.start.formatMatchDateTime(context))
                "FT" -> append(context.getString(R.string.soccer_match_status_full_time))
                "COVERAGE_LOST" -> append(context.getString(R.string.soccer_match_status_coverage_lost))
                "POSTP" -> append(context.getString(R.string.soccer_match_status_postponed))
                "INT" -> append(context.getString(R.string.soccer_match_status_interrupted))
                "ABAN" -> append(context.getString(R.string.soccer_match_status_abandoned))
                "CANCL" -> append(context.getString(R.string.soccer_match_status_cancelled))
                else -> append("")
            }
        }
    }
    // orZero turns a missing minute or second into 0, and padStart only widens short values:
    // minute 7 gives "07", while 105 stays "105".
    val minutes = event.minute.orZero().toString().padStart(2, '0')
    val seconds = event.second.orZero().toString().padStart(2, '0')

    // With minute 45 and second 0 this gives "45'", and with second 9 it gives "45'09\"". The
    // seconds part is dropped only when the padded text is exactly "00". Outside live the clock is
    // empty.
    val time = if (isLive) if (seconds == "00") "$minutes'" else "$minutes${'\''}$seconds\""
    else ""
    Column(
        Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        Row(
            Modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this inner row all the width the badge does not take, which keeps
            // the badge pushed to the right edge.
            Row (Modifier.padding(top = 8.dp).weight(1f).wrapContentHeight(), verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = statusText.toString(),
                    style = TextStyle(
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                    ),
                    modifier = Modifier.padding(start = 0.dp)
                )
                Text(
                    text = time,
                    style = TextStyle(
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                    ),
                    modifier = Modifier.padding(start = 8.dp)
                )
            }

            // The badge depends on inplayOddsAvailable, not on isLive, so it can appear on an
            // event whose status is not "LIVE".
            if (event.inplayOddsAvailable){
            Text(
                text = stringResource(R.string.soccer_label_live).uppercase(),
                style = TextStyle(
                    color = LotoColor.white,
                    fontSize = 10.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                ),
                modifier = Modifier.padding(start = 8.dp)
                .background(LotoColor.error, RoundedCornerShape(4.dp))
                    .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 1.dp)
            )}
        }
        Spacer(Modifier.height(8.dp))
        // IntrinsicSize.Max gives the row a definite height. That height lets the inner column
        // fillMaxHeight and lets its two weighted team rows split the space left after the
        // subtitle.
        Row(
            Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Top
        ) {
            // The subtitle has no weight, so it keeps its own height while the two team rows below
            // and above share the rest equally.
            Column(Modifier.fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(0.dp)){
                Row(Modifier.fillMaxWidth().weight(1f), verticalAlignment = Alignment.CenterVertically){
                    // The name takes the remaining width and is cut to one line with an ellipsis,
                    // so a long team name never pushes the score off the row.
                    Text(
                        text = event.team1Name.uppercase(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = LotoColor.soccerTeamName,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.roc_grotesk_condensed)),
                            letterSpacing = 0.6.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 28.sp
                        ),
                        modifier = Modifier.weight(1f).wrapContentHeight()
                    )
                    // The score appears only while live. Otherwise an empty Text stays in the row,
                    // and the name still fills the width.
                    Text(
                        text = if (isLive) event.team1Score.toString() else "",
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.roc_grotesk_condensed_medium)),
                            letterSpacing = 0.6.sp,
                            lineHeight = 28.sp
                        ),
                        modifier = Modifier.wrapContentHeight()
                    )
                }

                // Only null hides this line; an empty subtitle still adds a Text to the column.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = TextStyle(
                            color = LotoColor.soccerTextSecondary,
                            fontSize = 11.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                        ),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    )
                }

                // Mirrors the first team row so both names and scores line up in the same columns.
                Row(Modifier.fillMaxWidth().weight(1f), verticalAlignment = Alignment.CenterVertically){
                    Text(
                        text = event.team2Name.uppercase(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = LotoColor.soccerTeamName,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.roc_grotesk_condensed)),
                            letterSpacing = 0.6.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 28.sp
                        ),
                        modifier = Modifier.weight(1f).wrapContentHeight()
                    )
                    Text(
                        text = if (isLive) event.team2Score.toString() else "",
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.roc_grotesk_condensed_medium)),
                            letterSpacing = 0.6.sp,
                            lineHeight = 28.sp
                        ),
                        modifier = Modifier.wrapContentHeight()
                    )
                }
            }
        }
        // For Football, Basketball and Hockey, a non-null location name is appended after the
        // league. For example, league "Cup" with location "Spain" shows "CUP - SPAIN". Other
        // sports, or a missing location or name, show only the uppercased league name.
        Text(
            text = when (event.sport) {
                Sport.Football, Sport.Basketball, Sport.Hockey -> {
                    event.location?.name?.let { country ->
                        "${event.league.displayName.uppercase()} - ${country.uppercase()}"
                    } ?: event.league.displayName.uppercase()
                }

                else -> {
                    event.league.displayName.uppercase()
                }
            },
            style = TextStyle(
                color = LotoColor.soccerTextSecondary,
                fontSize = 11.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
            ),
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )
    }
}

@Preview
@Composable
private fun PreviewVertical() {
    MBAppTheme {
    }
}
