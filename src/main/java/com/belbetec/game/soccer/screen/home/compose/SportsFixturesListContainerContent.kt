/*
 * Builds one lazy-list item of the sports home screen from the view state and the filter lists the
 * caller passes in: a league header, a row of market chips, a row of odd-range chips and, when a
 * market is selected, a question text for that market. Taps leave only through the action callback
 * as SportsHomeAction values, and the header shares the caller's leaguesPickerVisibility state.
 * Both chip rows are LazyRows whose items are framed by a 4dp spacer item at each end. The
 * question text is looked up from SoccerOddType and then, for the two overtime markets, swapped
 * for a sport-specific string.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.EventPart
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.R as DesignR
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.screen.home.SportsHomeViewState

/**
 * Each chip row and the question text reads only its parameters; viewState is read only for the
 * available market filters and the current filter with its sport.
 */
@Composable
internal fun LazyItemScope.SportsFixturesListContainerContent(
    viewState: SportsHomeViewState,
    marketFilters: Map<EventPart, List<SoccerFilter.MarketFilter>>,
    filterMarketFilterId: String?,
    action: (SportsHomeAction) -> Unit,
    oddFilters: List<SoccerFilter.OddRangeFilter>,
    oddRangeFilterIds: List<String>,
    marketFilter: SoccerFilter.MarketFilter?,
    indexOfEventGroup: Int,
    groups: List<SportEventGroup>,
    leaguesPickerVisibility: MutableState<Boolean>,
    selectedLeague: SportEventGroup?
) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 0.dp, top = 8.dp, end = 0.dp)) {
                // Only the left corners are rounded and only a start padding is set, so the header
                // surface runs flush to the right edge of the row.
                Surface(shape = RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp), color = LotoColor.soccerBackgroundDark, tonalElevation = 0.dp, shadowElevation = 0.dp, modifier = Modifier
                    .padding(start = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()) {
                    // LeagueHeader gets the caller's own MutableState object, so a write to
                    // leaguesPickerVisibility there is seen by the caller and recomposes it.
                    LeagueHeader(indexOfEventGroup, groups, leaguesPickerVisibility, selectedLeague, action)
                }
            }
            // Market chips show only for a Sport filter that has available market filters.
            // Otherwise the text below says that there are none.
            if (viewState.availableMarketFilters.isNotEmpty() && viewState.filter is SportsHomeFilter.Sport) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp)) {
                    // Chips are emitted in a fixed order: full ordinary time, then first half,
                    // then second half, between the two spacer items.
                    marketFilterStartLabel()
                    inflateMarketFilters(marketFilters, filterMarketFilterId, action, EventPart.ORDINARY_TIME)
                    inflateMarketFilters(marketFilters, filterMarketFilterId, action, EventPart.ORDINARY_TIME_FIRST_HALF)
                    inflateMarketFilters(marketFilters, filterMarketFilterId, action, EventPart.ORDINARY_TIME_SECOND_HALF)
                    marketFilterEndLabel()
                }
            } else {
                Text(text = "No market filters", style = TextStyle(color = LotoColor.soccerTextPrimary, fontSize = 18.sp, fontWeight = FontWeight(500), fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)), lineHeight = 24.sp), modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
            }
            // Unlike the market row, the odd-range row is shown for every filter type, even when
            // the market row falls back to the text above.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 0.dp, top = 8.dp, end = 0.dp)) {
                marketFilterStartLabel()
                // Each item gets the whole oddFilters list plus its index, so oddFilters must not
                // shrink between counting and composing the items.
                items(oddFilters.size) { index ->
                    OddRangeFilterItemContent(index, oddFilters, oddRangeFilterIds, action)
                }
                marketFilterEndLabel()
            }
            marketFilter?.let {
                // The first SoccerOddType entry whose market equals the selected market gives the
                // default question resource; the when below replaces it only for the two overtime
                // markets.
                var questionRes = SoccerOddType.entries.firstOrNull { type -> type.market == it.market }?.question.orZero()
                // Overtime markets use a sport-specific question text
                when (it.market) {

                // A null sportGroup or any sport other than Hockey or Basketball falls to the
                // empty else, so the default question stays; for example, Hockey with this market
                // shows the ice hockey handicap question.
                Market.ASIAN_HANDICAP_INCLUDING_OVERTIME -> when (viewState.filter.sportGroup?.sport) {
                Sport.Hockey -> {
                    questionRes = R.string.soccer_bet_type_asian_handicap_including_overtime_question_icehockey
                    }

                Sport.Basketball -> {
                    questionRes = R.string.soccer_bet_type_asian_handicap_including_overtime_question_basketball
                    }
                else -> {}
                }

                // Same pattern for totals: Hockey and Basketball each get their own overtime
                // totals question, while every other sport keeps the default.
                Market.OVER_UNDER_INCLUDING_OVERTIME -> when (viewState.filter.sportGroup?.sport) {
                Sport.Hockey -> {
                    questionRes = R.string.soccer_bet_type_total_goals_question_ice_hockey
                    }

                Sport.Basketball -> {
                    questionRes = R.string.soccer_bet_type_total_goals_including_overtime_question
                    }
                else -> {}
                }
                else -> {}
                }
                // The text is drawn only for a non-zero resource id, so a market with no question
                // adds no empty text.
                if (questionRes != 0) {
                    Text(text = stringResource(questionRes), style = TextStyle(color = LotoColor.soccerTextPrimary, fontSize = 18.sp, fontWeight = FontWeight(500), fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)), lineHeight = 24.sp), modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .wrapContentSize())
                }
            }
}

private fun LazyListScope.inflateMarketFilters(marketFilters: Map<EventPart, List<SoccerFilter.MarketFilter>>, filterMarketFilterId: String?, action: (SportsHomeAction) -> Unit, part: EventPart) {
    // A part with no entry in the map gives an empty list instead of null.
    InflateMarketFiltersList(part, marketFilters[part] ?: emptyList(), filterMarketFilterId, false
    ) {
        // The callback's value is cast to MarketFilter before it is wrapped in OnMarketSelected; a
        // value of any other type throws ClassCastException.
        action(SportsHomeAction.OnMarketSelected(it as SoccerFilter.MarketFilter))
    }
}

/** The scrolling margin before the first chip of a filter row. */
private fun LazyListScope.marketFilterStartLabel() = item { Spacer(Modifier.width(4.dp)) }

/** The scrolling margin after the last chip of a filter row. */
private fun LazyListScope.marketFilterEndLabel() = item { Spacer(Modifier.width(4.dp)) }
