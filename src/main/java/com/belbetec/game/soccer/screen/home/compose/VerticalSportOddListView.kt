/*
 * Renders betting odds as a vertical stack of rows with Jetpack Compose, picking one row
 * composable for each OddListLine subtype. VerticalSportOddListView walks the list in the given
 * order and wraps each row in a Box. Rows that show odds all receive the same cart contents,
 * filter predicate and click callback, while header rows receive only their titles. The preview
 * builds one line of each handled subtype from a single sample SportOddResponse so every branch
 * renders together. No state is kept here; all data comes in through parameters.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.screen.event.betselector.OddListLineDoubleHeaders
import com.belbetec.game.soccer.screen.event.betselector.OddListLineGoalscorerBets
import com.belbetec.game.soccer.screen.event.betselector.OddListLineGoalscorerHeaders
import com.belbetec.game.soccer.screen.event.betselector.OddListLineHeaderLine
import com.belbetec.game.soccer.screen.event.betselector.OddListLineNameAndBet
import com.belbetec.game.soccer.screen.event.betselector.OddListLineThreeBets
import com.belbetec.game.soccer.screen.event.betselector.OddListLineTripleHeaders
import com.belbetec.game.soccer.screen.event.betselector.OddListLineTwoBetsHorizontal
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

import java.math.BigDecimal
import java.util.Date

/**
 * Rows appear top to bottom in oddLines order, and an empty list leaves only the padded outer
 * Column. betsInCart, oddFilterCheck and onOddClicked are never read here; they are handed on
 * unchanged to the odd-bearing rows.
 */
@Composable
fun VerticalSportOddListView(
    oddLines: List<OddListLine>,
    betsInCart: List<CartBet>,
    modifier: Modifier = Modifier,
    oddFilterCheck: (SportOddResponse) -> Boolean,
    onOddClicked: (OddInfo) -> Unit,
) {
	// The 8dp top padding is chained after the caller's modifier, so it sits inside whatever size
	// or background the caller set.
	Column(
		modifier = modifier.padding(
			top = 8.dp,
		),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {

		// spacedBy puts 8dp only between neighbouring rows, not above the first or below the last;
		// with three rows that is two 8dp gaps.
		Column(
			modifier = Modifier.padding(
				start = 0.dp,
				end = 0.dp
			),
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.Start
		) {
			// The index is used only for the edit-mode striping below.
			oddLines.forEachIndexed { index, oddListLine ->
				/* Colors for preview/test purposes */

				val modifier = if (LocalView.current.isInEditMode) {
					Modifier.then(
						Modifier.background(if (index % 2 == 0) Color.Red.copy(alpha = 0.3f) else Color.Transparent)
					)
				} else {
					// Chaining the empty Modifier onto itself yields the plain Modifier, so rows
					// get no extra styling at runtime.
					Modifier.then(Modifier)
				}
				Box(
					modifier = modifier,
					contentAlignment = Alignment.TopStart
				) {
					// Each branch maps one subtype to its row composable. Odd-bearing rows get the
					// cart, filter and click arguments; header rows get only text.
					when (oddListLine) {
						is OddListLine.GoalscorerBets -> {
							// The title and the three odds are passed by position, so their order
							// must match the callee's parameter order.
							OddListLineGoalscorerBets(
								oddListLine.title,
								oddListLine.oddLeft,
								oddListLine.oddCenter,
								oddListLine.oddRight,
								betsInCart=betsInCart,
                                oddFilterCheck = oddFilterCheck,
								onOddClicked=onOddClicked
							)
						}

						is OddListLine.NameAndBet ->
							OddListLineNameAndBet(
								oddListLine.title,
								oddListLine.odd,
								betsInCart=betsInCart,
                                oddFilterCheck = oddFilterCheck,
								onOddClicked=onOddClicked
							)
						is OddListLine.GoalscorerHeaders -> {
							// Column headings for goalscorer rows, with text only and no click
							// handling.
							OddListLineGoalscorerHeaders(
								oddListLine.titleLeft, oddListLine.titleCenter, oddListLine.titleRight
							)
						}
						is OddListLine.HeaderLine -> {
							OddListLineHeaderLine(oddListLine.title)
						}

						is OddListLine.ThreeBets -> {
							// Same three-odd layout as the goalscorer row, but without a leading
							// title.
							OddListLineThreeBets(
								oddListLine.oddLeft,
								oddListLine.oddCenter,
								oddListLine.oddRight,
								betsInCart=betsInCart,
                                oddFilterCheck = oddFilterCheck,
								onOddClicked=onOddClicked
							)
						}
						is OddListLine.DoubleHeaderLine -> {
							OddListLineDoubleHeaders(
								oddListLine.titleLeft,
								oddListLine.titleRight
							)
						}

						is OddListLine.TripleHeaderLine -> {
							OddListLineTripleHeaders(
								oddListLine.titleLeft,
								oddListLine.titleCenter,
								oddListLine.titleRight
							)
						}

						is OddListLine.TwoBets -> {
							// Named arguments are used here, so argument order does not matter for
							// this call.
							OddListLineTwoBetsHorizontal(
								leftInfo = oddListLine.oddLeft,
								rightInfo = oddListLine.oddRight,
								betsInCart = betsInCart,
                                oddFilterCheck = oddFilterCheck,
								onOddClicked = onOddClicked,
							)
						}
					}
				}
			}
		}
	}

}

@Preview
@Composable
private fun SoccerOddListViewPreview() {
	// A single sample odd is shared by all nine OddInfo values below, so every preview button
	// shows the same odd value.
	val testOdd = SportOddResponse(
		id = 1,
		playerId = null,
		playerName="Player Name",
		awayScore = null,
		homeScore = null,
		margin = null,
		market = Market.THREE_WAY_RESULT_SECOND_HALF,
		outcome = null,
		total = 10.toBigDecimal(),
		valueOfOdd = 10.toBigDecimal(),
		active = true,
		handicap = BigDecimal.TEN,
		mainLine = false,
		order = null
	)
	MBAppTheme {
		// The nine OddInfo values are built with identical arguments; matchDate takes the current
		// time at each composition.
		val oddInfo = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)
		val oddInfo2 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)

		val oddInfo3 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)
		val oddInfo4 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)
		val oddInfo5 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)
		val oddInfo6 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)
		val oddInfo7 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)
		val oddInfo8 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)
		val oddInfo9 = OddInfo(
			odd = testOdd,
			fixtureId = 1,
			title = "Title",
			smallBetButtonTitleInt = "SubTitle",
			cartTitle = "CartTitle",
			multiplier = 10.toBigDecimal(),
			groupTitle = "Group",
			team1 = "Team1",
			team2 = "Team2",
			matchDate = Date(),
			sport = Sport.Football,
		)

		// One line of each of the eight subtypes handled above, in this order. In the preview,
		// edit-mode striping therefore tints rows 0, 2, 4 and 6.
		val oddLines = listOf(
			OddListLine.HeaderLine(
				title = "Some header",
			),
			OddListLine.GoalscorerHeaders(
				titleLeft = "LeftTitle",
				titleCenter = "CenterTitle",
				titleRight = "RightTitle"
			),
			OddListLine.GoalscorerBets(
				title="Some header",
				oddLeft=oddInfo,
				oddCenter = oddInfo2,
				oddRight=oddInfo3
            ),
			OddListLine.NameAndBet(title="Name and bet", odd = oddInfo4),
			OddListLine.DoubleHeaderLine(titleLeft = "LeftTitle", titleRight = "RightTitle"),
			OddListLine.TwoBets(oddLeft=oddInfo5, oddRight = oddInfo6),
			OddListLine.TripleHeaderLine(titleLeft = "LeftTitle", titleCenter = "CenterTitle", titleRight = "RightTitle"),
			OddListLine.ThreeBets(oddLeft=oddInfo7, oddCenter = oddInfo8, oddRight=oddInfo9)
		)

		// An empty cart and a filter that returns true for every odd make all buttons render in
		// their default, unselected form; clicks do nothing.
		VerticalSportOddListView(oddLines, betsInCart = emptyList(), oddFilterCheck = { true }, onOddClicked = {})
	}
}
