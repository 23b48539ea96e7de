/*
 * Draws the header of a sport event card as a column of parts: a top row with a sport or league
 * label and optional cashout and live badges, an optional row of bet column headers, a row with
 * the two team names and live scores beside optional extra content, then optional footer content
 * and a bottom row with match status, clock and the more and more bets controls. The status label,
 * clock and live flag are derived once at the top of SportEventCardHeader from the event's status,
 * period, minute and second, then reused in the rows below. The card keeps no state of its own.
 * Expansion of the more button is passed in and reported back through onShowMoreButtonPressed, so
 * the caller must store the new value and recompose.
 */
package com.belbetec.game.soccer.screen.event.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.displayName
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team1Score
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.data.team2Score
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.game.soccer.data.manager.fixture.isMarketHasCashOut
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.screen.bet.VERTICAL_BET_BUTTON_WIDTH
import com.belbetec.game.soccer.screen.details.compose.SoccerMoreButton
import com.belbetec.game.soccer.utils.formatMatchDateTime
import com.belbetec.playerapp.base.api.model.soccer.toSoccerPeriodName
import com.belbetec.design.R as DesignR

/**
 * Parameters decide which parts appear. showSportHeader picks the sport-plus-league label over the
 * league-plus-location label. A non-empty betColumnHeaders adds the header row. A non-null
 * subtitle is laid over the team names, and extraContent sits to their right. expanded matters
 * only together with extraContent, through showOriginalNames. moreButtonExpanded is read on each
 * composition and is never changed here.
 */
@Composable
fun SportEventCardHeader(
    event: SportEvent,
    markets: List<Market>,
    marketConfiguration: Map<Sport, MarketConfigWithStatus>,
    teamNameMapper: SportsTeamNameMapper,
    expanded: Boolean = false,
    subtitle: String?,
    showSportHeader: Boolean,
    showMoreBets: Boolean,
    showMoreButton: Boolean,
    moreButtonExpanded: Boolean,
    betColumnHeaders: List<String>,
    onShowMoreButtonPressed: (Boolean) -> Unit,
    extraContent: @Composable (() -> Unit)?,
    footerContent: @Composable (() -> Unit)?,
) {
    // Mapped city/team names are only shown with extra content on a collapsed card
    val showOriginalNames = extraContent == null || expanded
    // Only the exact status "LIVE" counts as live. It drives the period label, the running clock
    // and both scores, while the live badge in the top row follows inplayOddsAvailable instead.
    val isLive = event.status == "LIVE"
    // Looked up from the configuration for this event's sport and the given markets; true adds the
    // outlined cashout badge to the top row.
    val marketHasCashOut = marketConfiguration.isMarketHasCashOut(event.sport, markets)
    val context = LocalContext.current

    // When live, the period is turned into a string resource id by toSoccerPeriodName, with a null
    // period passed as an empty string. Otherwise each listed status code maps to its own string,
    // and "NS" shows the formatted start time. Any other code yields an empty label that still
    // occupies its Text.
    val status = if (isLive) {
        stringResource(event.period.orEmpty().toSoccerPeriodName())
    } else {
        when (event.status) {
            "COVERAGE_LOST" -> context.getString(R.string.soccer_match_status_coverage_lost)
            "NS" -> event.start.formatMatchDateTime(context)
            "FT" -> context.getString(R.string.soccer_match_status_full_time)
            "INT" -> context.getString(R.string.soccer_match_status_interrupted)
            "ABAN" -> context.getString(R.string.soccer_match_status_abandoned)
            "CANCL" -> context.getString(R.string.soccer_match_status_cancelled)
            "POSTP" -> context.getString(R.string.soccer_match_status_postponed)
            else -> ""
        }
    }
    // Builds the match clock for live events only. Both parts are padded to two digits, and the
    // seconds are dropped when they come out as exactly 00: minute 7 with second 0 gives 07',
    // minute 45 with second 5 gives 45'05". Outside live play the clock is empty.
    val time = if (isLive) {
        val m = event.minute.orZero().toString().padStart(2, '0')
        val s = event.second.orZero().toString().padStart(2, '0')
        if (s == "00") "$m'"
        else "$m'$s\""
    } else {
        ""
    }

    // ── Row 1: sport name + cashout/live labels ──
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Centres the label and the badges vertically, since the badges use smaller text and
        // padding of their own.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // With showSportHeader, the label reads the sport name, a dash, then the league in
            // upper case. Only the league is upper-cased; the sport name keeps the case of its
            // string resource.
            if (showSportHeader) {
                // A displayName of 0 is not a valid Android resource id, so stringResource is
                // skipped and only the league is shown. The same check on icon below decides
                // whether an image is drawn.
                val sportDisplayName = if (event.sport.displayName != 0) {
                    "${stringResource(event.sport.displayName)} - ${event.league.displayName.uppercase()}"
                } else {
                    event.league.displayName.uppercase()
                }
                if (event.sport.icon != 0) {
                    Image(
                        painter = painterResource(event.sport.icon),
                        contentDescription = null,
                    )
                    // A Spacer with only start padding takes that padding as its width, which
                    // leaves a 4dp gap between the icon and the label.
                    Spacer(modifier = Modifier.padding(start = 4.dp))
                }
                // weight(1f) lets the label take all the width the badges do not use, so the
                // badges stay pinned to the right edge.
                Text(
                    text = sportDisplayName,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.65.sp,
                        lineHeight = 16.sp,
                    ),
                )
            } else {
                // Without the sport header, football, basketball and hockey append the event
                // location in upper case when one is present. All other sports, and those three
                // without a location, show only the upper-cased league.
                val location = event.location?.name
                val leagueDisplayName = when (event.sport) {
                    Sport.Football, Sport.Basketball, Sport.Hockey -> {
                        location?.let { "${event.league.displayName.uppercase()} - ${it.uppercase()}" }
                            ?: event.league.displayName.uppercase()
                    }
                    else -> event.league.displayName.uppercase()
                }
                // Same weighted label as the sport header branch, but without the explicit font
                // weight, letter spacing and line height.
                Text(
                    text = leagueDisplayName,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
            }

            // The padding before border sets the outer 8dp gap, and the padding after it insets
            // the text inside the 1dp green outline. Swapping their order would move the gap
            // inside the border.
            if (marketHasCashOut) {
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .border(1.dp, LotoColor.lotoGreen, RoundedCornerShape(4.dp))
                        .padding(start = 4.dp, end = 4.dp, top = 2.dp, bottom = 2.dp),
                    text = stringResource(R.string.label_cashout).uppercase(),
                    style = TextStyle(
                        color = LotoColor.lotoGreen,
                        fontSize = 9.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
            }
            // Shown whenever in-play odds are available, even when the status is not LIVE. Its
            // filled background, rather than an outline, sets it apart from the cashout badge.
            if (event.inplayOddsAvailable) {
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(LotoColor.error, RoundedCornerShape(4.dp))
                        .padding(start = 4.dp, end = 4.dp, top = 0.dp, bottom = 1.dp),
                    text = stringResource(R.string.soccer_label_live).uppercase(),
                    style = TextStyle(
                        color = LotoColor.white,
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
            }
        }
        // Fixed gap between the label row and whatever follows. It is present even when no bet
        // column headers are drawn.
        Spacer(modifier = Modifier.height(8.dp))
        // An empty list drops the whole 24dp header row.
        if (betColumnHeaders.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
            ) {
                // The weighted spacer pushes every header to the right end of the row. Three
                // headers, for example, take three times VERTICAL_BET_BUTTON_WIDTH plus two 4dp
                // gaps, and the remaining width on the left stays blank.
                Spacer(modifier = Modifier.weight(1f))
                betColumnHeaders.forEach {
                    Text(
                        text = it,
                        modifier = Modifier
                            .width(VERTICAL_BET_BUTTON_WIDTH)
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = LotoColor.soccerTextPrimary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.44.sp,
                            lineHeight = 16.sp,
                        ),
                    )
                }
            }
        }
        // ── Row 2: team names + scores ──
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
        ) {
            // The surrounding row is sized to the intrinsic height of its tallest child, so this
            // box and extraContent share one height, and fillMaxHeight stretches the box to it.
            // With a subtitle the box is at least 72dp tall. The end padding keeps 8dp between the
            // scores and extraContent.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .then(
                        if (subtitle != null) Modifier.heightIn(min = 72.dp)
                        else Modifier,
                    )
                    .padding(end = 8.dp),
            ) {
                // Both team rows carry weight(1f) inside this full-height column. They split the
                // box height equally, and each name stays vertically centred in its half.
                Column(
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    modifier = Modifier.fillMaxHeight(),
                ) {
                    // team 1
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    ) {
                        // The mapped name is computed on every composition, but its city and team
                        // name are used only when showOriginalNames is false. Otherwise the raw
                        // team1Name is shown.
                        val mappedHomeTeam = teamNameMapper.mapTeamName(event.team1Name)
                        Column(modifier = Modifier.weight(1f).wrapContentHeight()) {
                            // The city line appears above the team name only on a collapsed card
                            // with extra content, and only when the mapper returns a non-blank
                            // city. A team row can therefore show one line or two.
                            if (!showOriginalNames) {
                                val city = mappedHomeTeam.cityName
                                if (!city.isNullOrBlank()) {
                                    Text(
                                        text = city.uppercase(),
                                        style = TextStyle(
                                            color = LotoColor.soccerTeamName,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = FontFamily(Font(DesignR.font.roc_grotesk_condensed)),
                                            letterSpacing = 0.6.sp,
                                            textAlign = TextAlign.Start,
                                            lineHeight = 18.sp,
                                        ),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                            // Each name is upper-cased and cut to one line with an ellipsis. The
                            // name column takes the leftover width, and the score keeps its
                            // natural width.
                            Text(
                                text = (if (showOriginalNames) event.team1Name else mappedHomeTeam.teamName).uppercase(),
                                style = TextStyle(
                                    color = LotoColor.soccerTeamName,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(DesignR.font.roc_grotesk_condensed)),
                                    letterSpacing = 0.6.sp,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp,
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        // The score Text is always composed. Outside live play it holds an empty
                        // string, so the row layout stays the same across statuses.
                        val homeScore = if (isLive) event.team1Score.toString() else ""
                        Text(
                            text = homeScore,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(DesignR.font.roc_grotesk_condensed_medium)),
                                letterSpacing = 0.6.sp,
                                lineHeight = 18.sp,
                            ),
                            modifier = Modifier.wrapContentHeight(),
                        )
                    }
                    // team 2
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    ) {
                        // Same rules as for the home team. The mapped city and name are used only
                        // when showOriginalNames is false.
                        val mappedAwayTeam = teamNameMapper.mapTeamName(event.team2Name)
                        Column(modifier = Modifier.weight(1f).wrapContentHeight()) {
                            if (!showOriginalNames) {
                                val city = mappedAwayTeam.cityName
                                if (!city.isNullOrBlank()) {
                                    Text(
                                        text = city.uppercase(),
                                        style = TextStyle(
                                            color = LotoColor.soccerTeamName,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = FontFamily(Font(DesignR.font.roc_grotesk_condensed)),
                                            letterSpacing = 0.6.sp,
                                            textAlign = TextAlign.Start,
                                            lineHeight = 18.sp,
                                        ),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                            Text(
                                text = (if (showOriginalNames) event.team2Name else mappedAwayTeam.teamName).uppercase(),
                                style = TextStyle(
                                    color = LotoColor.soccerTeamName,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(DesignR.font.roc_grotesk_condensed)),
                                    letterSpacing = 0.6.sp,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp,
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        val awayScore = if (isLive) event.team2Score.toString() else ""
                        Text(
                            text = awayScore,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(DesignR.font.roc_grotesk_condensed_medium)),
                                letterSpacing = 0.6.sp,
                                lineHeight = 18.sp,
                            ),
                            modifier = Modifier.wrapContentHeight(),
                        )
                    }
                }
                // As a second child of the Box, the subtitle is drawn on top of the team column
                // and centred in the box, not placed below it. The 72dp minimum height set above
                // gives it room between the two team rows.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = TextStyle(
                            color = LotoColor.soccerTextSecondary,
                            fontSize = 11.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        ),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    )
                }
            }
            // extraContent is wrapped to its own width to the right of the team box, and the box
            // takes the rest through weight(1f).
            if (extraContent != null) {
                Column(
                    modifier = Modifier
                        .padding(bottom = 0.dp)
                        .wrapContentWidth(),
                ) {
                    extraContent()
                }
            }
        }

        // Any footer content is placed between the team row and the status row, at full width.
        footerContent?.invoke()

        // ── Row 3: status + time + more buttons ──
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Status and clock share the left weighted slot, and both are single-line with an
            // ellipsis. The clock's 8dp start padding separates it from the status, and when the
            // event is not live only the status text is visible.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = status,
                    style = TextStyle(
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.65.sp,
                        lineHeight = 16.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 0.dp),
                )
                Text(
                    text = time,
                    style = TextStyle(
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.65.sp,
                        lineHeight = 16.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
            // Every slot in this row has weight 1. With both the more button and the trailing slot
            // present, each gets a third of the width and the button is centred in the middle
            // third. Without the more button, the status gets half.
            if (showMoreButton) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.weight(1f),
                ) {
                    SoccerMoreButton(
                        moreButtonExpanded,
                    ) {
                        // The button receives the current expansion and reports its opposite. The
                        // card never flips the value itself, so the caller must pass the new value
                        // back in for the button to change.
                        onShowMoreButtonPressed(!moreButtonExpanded)
                    }
                }
            }
            // The else branch adds an empty weighted spacer. It keeps the status slot at the same
            // share of the width whether or not the more bets pill is shown.
            if (showMoreBets) {
                Column(
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier.weight(1f),
                ) {
                    // A fixed 20dp pill with a fully rounded background. Its 14dp start padding
                    // against 4dp at the end leaves more room before the text than after the
                    // chevron.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .height(20.dp)
                            .background(
                                color = LotoColor.soccerBackgroundExtraLight,
                                shape = RoundedCornerShape(20.dp),
                            )
                            .padding(start = 14.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.soccer_button_more_bets),
                            modifier = Modifier,
                            style = TextStyle(
                                color = LotoColor.soccerTextTertiary,
                                fontSize = 11.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            ),
                        )
                        // The chevron is tinted the same tertiary colour as the text beside it.
                        Icon(
                            imageVector = Icons.Filled.ChevronRight,
                            contentDescription = "Details",
                            tint = LotoColor.soccerTextTertiary,
                        )
                    }
                }
            } else {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Preview
@Composable
private fun PreviewVertical() {
    MBAppTheme {
    }
}

@Preview
@Composable
private fun PreviewHorizontal() {
    MBAppTheme {
    }
}
