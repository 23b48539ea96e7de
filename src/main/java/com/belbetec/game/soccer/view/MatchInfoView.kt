/*
 * Shows one soccer fixture as a card: team names and league, scores and a match clock for live
 * games, a start time or status label otherwise, and badges for live odds, boost and cash-out.
 * Each of the three public properties re-renders the whole card through updateView when set.
 * Because updateView does nothing until a fixture is present, the properties can be assigned in
 * any order. The more button appears only when a click callback is set, and it hands that callback
 * the fixture being shown.
 */
package com.belbetec.game.soccer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.belbetec.common.config.Market
import com.belbetec.common.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.common.util.SOCCER_TIME_FORMATTER
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.hasConfiguration
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.playerapp.base.api.model.soccer.toSoccerPeriodName
import com.belbetec.util.orZero

import java.time.ZoneId
import java.util.Calendar
import java.util.Date

class MatchInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewTeamHome: TextView
    private val textViewTeamAway: TextView
    private val textViewTeamHomeScore: TextView
    private val textViewTeamAwayScore: TextView
    private val textViewGameDate: TextView
    private val textViewGameMatchTime: TextView
    private val textViewLive: TextView
    private val textViewBoost: TextView
    private val textViewCashout: TextView
    private val textViewLeague: TextView
    private val buttonMore: TextView
    var fixture: SportEvent? = null
        set(fixture) {
            field = fixture
            updateView()
        }
    var onFixtureClicked: ((SportEvent) -> Unit)? = null
        set(value) {
            field = value
            updateView()
        }

    /**
     * The initializer writes the backing field without calling the setter, so no render runs
     * before the child views are looked up in init.
     */
    var marketConfiguration = MarketConfigWithStatus(emptyList(), emptyList(), emptyList())
        set(value) {
            field = value
            updateView()
        }

    init {
        inflate(context, R.layout.view_match_info, this)
        textViewTeamHome = findViewById(R.id.textViewTeamHome)
        textViewTeamAway = findViewById(R.id.textViewTeamAway)
        textViewTeamHomeScore = findViewById(R.id.textViewTeamHomeScore)
        textViewTeamAwayScore = findViewById(R.id.textViewTeamAwayScore)
        textViewGameDate = findViewById(R.id.textViewGameDate)
        textViewGameMatchTime = findViewById(R.id.textViewGameMatchTime)
        textViewLive = findViewById(R.id.textViewLive)
        textViewBoost = findViewById(R.id.textViewBoost)
        textViewCashout = findViewById(R.id.textViewCashOut)
        textViewLeague = findViewById(R.id.textViewLeague)
        buttonMore = findViewById(R.id.buttonMore)
    }

    private fun updateView() {
        // Without a fixture, the previous content stays on screen unchanged.
        val fixture = fixture ?: return

        textViewLive.isVisible = fixture.inplayOddsAvailable
        textViewLeague.text = fixture.league.displayName

        // Live games show the scores and a clock instead of a start time, and the date slot then
        // carries the period name.
        if (fixture.status == "LIVE") {
            textViewGameMatchTime.isVisible = true
            textViewGameDate.text = fixture.period.toSoccerPeriodName()
            textViewTeamHomeScore.isVisible = true
            textViewTeamAwayScore.isVisible = true
            val minute = fixture.minute.orZero().toString().padStart(2, '0')
            val second = fixture.second.orZero().toString().padStart(2, '0')
            // A zero second drops the seconds part: minute 7, second 0 gives 07', while minute 45,
            // second 3 gives 45'03".
            if (second == "00") {
                textViewGameMatchTime.text = "$minute'"
            } else {
                textViewGameMatchTime.text = "$minute'$second\""
            }
        } else {
            textViewGameMatchTime.isVisible = false
            textViewTeamHomeScore.isVisible = false
            textViewTeamAwayScore.isVisible = false
            // Unknown status codes leave the date slot empty; only NS shows a formatted start
            // time.
            textViewGameDate.text = when (fixture.status) {
                "NS" -> fixture.start.formatMatchDateTime(context)
                "INT" -> context.getString(R.string.soccer_match_status_interrupted)
                "COVERAGE_LOST" -> context.getString(R.string.soccer_match_status_coverage_lost)
                "FT" -> context.getString(R.string.soccer_match_status_full_time)
                "ABAN" -> context.getString(R.string.soccer_match_status_abandoned)
                "CANCL" -> context.getString(R.string.soccer_match_status_cancelled)
                "POSTP" -> context.getString(R.string.soccer_match_status_postponed)
                else -> ""
            }
        }

        // Cash-out needs a click callback, a three-way-result entry among the cash-out markets and
        // at least one odd.
        textViewCashout.isVisible =
            onFixtureClicked != null && fixture.hasConfiguration(marketConfiguration.cashOutMarkets, Market.THREE_WAY_RESULT) && fixture.odds.isNotEmpty()
        textViewBoost.isVisible = fixture.hasConfiguration(marketConfiguration.boostMarkets)

        textViewTeamHome.text = fixture.homeTeamName
        textViewTeamAway.text = fixture.awayTeamName
        textViewTeamHomeScore.text = fixture.homeTeamScore.toString()
        textViewTeamAwayScore.text = fixture.awayTeamScore.toString()
        buttonMore.isVisible = onFixtureClicked != null
        // The listener is replaced on every render, so a click always passes the fixture from the
        // latest render to the current callback.
        buttonMore.setOnClickListener {
            onFixtureClicked?.invoke(fixture)
        }
    }

    /**
     * Compares calendar days in the device time zone, not elapsed hours. Example: a kickoff at
     * 00:30 tomorrow, seen at 23:50 today, has a day difference of 1 and reads as the tomorrow
     * label plus the time. Any earlier day gives the past label, and two or more days ahead give
     * the full date and time.
     */
    private fun Date.formatMatchDateTime(context: Context): String {
        val date: Date = this
        val today: Calendar = Calendar.getInstance()
        val dateCalendar: Calendar = Calendar.getInstance()
        dateCalendar.time = date
        val now = dateCalendar.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val todayLD = today.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val dateString = when (val daysOfDiff =
            now.toEpochDay() - todayLD.toEpochDay()) {
            in Long.MIN_VALUE..-1 -> context.getString(R.string.soccer_date_past)
            0L -> context.getString(R.string.soccer_date_today) + " " + SOCCER_TIME_FORMATTER.format(
                date
            )

            1L -> context.getString(R.string.soccer_date_tomorrow) + " " + SOCCER_TIME_FORMATTER.format(
                date
            )

            in 2..Long.MAX_VALUE -> {
                SOCCER_DATE_TIME_FORMATTER.format(date)
            }

            else -> "-"
        }
        return dateString
    }
}
