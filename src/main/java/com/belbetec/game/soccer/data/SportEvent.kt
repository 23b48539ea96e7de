/*
 * Holds a serializable sport event with its odds, participants and scores, and adds extensions
 * that turn it into display values. Team 1 and team 2 names and scores are found by participant
 * type: basketball and hockey put the away side first, and every other sport puts the home side
 * first. The market helpers test an event's odds, or a plain market list, against a list of
 * configured markets. The sport helpers map a raw sport string or a bet record to the Sport enum,
 * and map that enum to string and drawable resource ids.
 */
package com.belbetec.game.soccer.data

import com.belbetec.common.config.Sport
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportLocation
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.period.isTheSameDay
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import java.io.Serializable
import java.util.Date
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.base.util.orElse
import com.belbetec.common.config.Market
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.event.home.TennisScore
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet

/**
 * Because the class is Serializable, every nested value (league, location, odds, participants and
 * scores) must also be serializable, or Java serialization of an event fails at runtime.
 */
data class SportEvent(
    val id: Int,
    val league: SportLeague,
    val location: SportLocation?,
    val odds: List<SportOddResponse>,
    val minute: Int?,
    val second: Int?,
    val start: Date,
    val status: String,
    val featured: Boolean,
    val sport: Sport,
    val period: String?,
    val inplayOddsAvailable: Boolean,
    val updateCount: Int,
    val participants: List<SportParticipantEntity>,
    val currentScore: SportScoreEntity?,
    val scores: List<SportScoreEntity>?,
) : Serializable {

    val isFeaturedEvent: Boolean
        get() = featured

    /**
     * Only the exact "LIVE" status counts, so "NS", "INT", "COVERAGE_LOST" and any other string
     * give false.
     */
    val isLiveEvent: Boolean
        get() = status == STATUS_LIVE

    /**
     * The check runs against the current time on every read, so the result can change for an event
     * whose data has not changed.
     */
    val isTodayEvent: Boolean
        get() = start.isTheSameDay(Date())

    // Compares both odd lists by content after ordering them by id.
    fun compareOdds(o: List<SportOddResponse>): Boolean {
        // Lists of different sizes fail at once. With equal sizes, sorting both copies by id makes
        // list order irrelevant, e.g. [id 2, id 1] matches [id 1, id 2] when each pair has equal
        // content.
        if (odds.size != o.size) return false
        // sortedBy is stable, so odds that share an id keep their original relative order and are
        // paired in that order.
        val sortedOdds = odds.sortedBy { it.id }
        val newOdds = o.sortedBy { it.id }
        for (i in sortedOdds.indices) {
            val oldOdd: SportOddResponse = sortedOdds[i]
            val newOdd: SportOddResponse = newOdds[i]
            // with(SportOddResponse) makes the companion the receiver so that its member extension
            // compareContent can be called, and the first differing pair returns false.
            if (!with(SportOddResponse) { oldOdd.compareContent(newOdd) }) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Raw status codes that the status field is compared against.
         */
        const val STATUS_NS = "NS"
        const val STATUS_LIVE = "LIVE"
        const val STATUS_FT = "FT"
        const val STATUS_CANCELED = "CANCL"
        const val STATUS_POSTPONED = "POSTP"
        const val STATUS_INTERRUPTED = "INT"
        const val STATUS_ABANDONED = "ABAN"
        const val STATUS_COVERAGE_LOST = "COVERAGE_LOST"
    }
}

/**
 * Takes the first participant of the chosen type, and when there is none or its name is null,
 * orElse gets "n/a".
 */
val SportEvent.team1Name: String
    get() = when (sport) {
        Sport.Basketball,
        Sport.Hockey -> participants.firstOrNull { it.type == AWAY_TEAM }?.name.orElse("n/a")
        Sport.Unknown,
        Sport.Football,
        Sport.Tennis,
        Sport.Boxing,
        Sport.MMA -> participants.firstOrNull { it.type == HOME_TEAM }?.name.orElse("n/a")
    }

/**
 * Mirrors team1Name: basketball and hockey take the HOME_TEAM participant, other sports the
 * AWAY_TEAM one, with the same "n/a" fallback.
 */
val SportEvent.team2Name: String
    get() = when (sport) {
        Sport.Basketball,
        Sport.Hockey -> participants.firstOrNull { it.type == HOME_TEAM }?.name.orElse("n/a")
        Sport.Unknown,
        Sport.Football,
        Sport.Tennis,
        Sport.Boxing,
        Sport.MMA -> participants.firstOrNull { it.type == AWAY_TEAM }?.name.orElse("n/a")
    }

/**
 * Picks the same side as team1Name, e.g. a hockey event reads the away participant's score.
 */
val SportEvent.team1Score: Int
    get() {
        val teamType = when (sport) {
            Sport.Basketball,
            Sport.Hockey -> AWAY_TEAM
            Sport.Unknown,
            Sport.Football,
            Sport.Tennis,
            Sport.Boxing,
            Sport.MMA -> HOME_TEAM
        }

        // A missing participant gives 0 before currentScore is read.
        val participantId = participants.firstOrNull { it.type == teamType }?.id ?: return 0

        // Matches participantScores entries by participantId, and a null currentScore or no match
        // passes null to orElse(0).
        return currentScore?.participantScores
                ?.firstOrNull { it.participantId == participantId }
                ?.value.orElse(0)
    }

/**
 * Mirrors team1Score with the sides swapped, so basketball and hockey read the home participant.
 */
val SportEvent.team2Score: Int
    get() {
        val teamType = when (sport) {
            Sport.Basketball,
            Sport.Hockey -> HOME_TEAM
            Sport.Unknown,
            Sport.Football,
            Sport.Tennis,
            Sport.Boxing,
            Sport.MMA -> AWAY_TEAM
        }

        val participantId = participants.firstOrNull { it.type == teamType }?.id ?: return 0

        return currentScore?.participantScores
            ?.firstOrNull { it.participantId == participantId }
            ?.value.orElse(0)
    }

// Per-set scores are not filled in yet, so the list is always empty.
val SportEvent.tennisScoresPerSet: List<TennisScore>
    get() {
        val team1ParticipantId = participants.firstOrNull { it.type == HOME_TEAM }?.id
        val team2ParticipantId = participants.firstOrNull { it.type == AWAY_TEAM }?.id

        var scores = listOf<TennisScore>()

        // result for 1st set
        if (currentScore?.period == "FIRST_TIME") {
        }

        // result for 2nd set
        if (currentScore?.period == "SECOND_TIME") {
        }

        // result for 3rd set
        if (currentScore?.period == "THIRD_TIME") {
        }

        // result for 4th set
        if (currentScore?.period == "FOURTH_TIME") {
        }

        // result for 5th set
        if (currentScore?.period == "FIFTH_TIME") {
        }

        // result for 6th set
        if (currentScore?.period == "SIXTH_TIME") {
        }

        return scores
    }

/**
 * Returns odds as is, with no filtering.
 */
val SportEvent.activeOdds: List<SportOddResponse>
    get() {
        return odds
    }

/**
 * True when at least one odd's market is in configurations; an empty configuration list returns
 * false before any odd is scanned, and an event with no odds also gives false.
 */
fun SportEvent.hasConfiguration(configurations: List<Market>): Boolean {
    if (configurations.isEmpty()) {
        return false
    }

    return odds.any { odd ->
        odd.market in configurations
    }
}

/**
 * Odd markets are not checked here: the result is true only when the event has any odds and
 * targetMarket is in configurations, e.g. configurations [X], target X and one odd of any market
 * give true.
 */
fun SportEvent.hasConfiguration(configurations: List<Market>, targetMarket: Market): Boolean {
    if (configurations.isEmpty()) {
        return false
    }
    return odds.isNotEmpty() && configurations.contains(targetMarket)
}

/**
 * Runs the same membership test on a plain market list: [A, B] against [B] is true, and against an
 * empty list it is false.
 */
fun List<Market>.hasConfiguration(configurations: List<Market>): Boolean {
    if (configurations.isEmpty()) {
        return false
    }

    return this.any { it in configurations }
}

/**
 * Both bet types resolve their sport field through String?.toSport.
 */
fun SoccerBet.eventSport(): Sport {
    return this.sport.toSport()
}

fun SoccerBoosterBet.eventSport(): Sport {
    return this.sport.toSport()
}

/**
 * Delegates to Sport.fromValue and passes a null string through unchanged.
 */
fun String?.toSport(): Sport {
    return Sport.fromValue(this)
}

/**
 * Sport.Unknown maps to 0, which is not a real string resource, so callers must check for 0 before
 * resolving it.
 */
@get:StringRes
val Sport.displayName: Int
    get() = when (this) {
        Sport.Basketball -> R.string.sport_basketball
        Sport.Hockey -> R.string.sport_hockey
        Sport.Football -> R.string.sport_football
        Sport.Tennis -> R.string.sport_tennis
        Sport.Boxing -> R.string.sport_boxing
        Sport.MMA -> R.string.sport_mma
        Sport.Unknown -> 0
    }

/**
 * As with displayName, Sport.Unknown yields 0 instead of a drawable.
 */
@get:DrawableRes
val Sport.icon: Int
    get() = when (this) {
        Sport.Basketball -> R.drawable.ic_sport_basketball
        Sport.Hockey -> R.drawable.ic_sport_hockey
        Sport.Football -> R.drawable.ic_sport_football
        Sport.Tennis -> R.drawable.ic_sport_tennis
        Sport.Boxing -> R.drawable.ic_sport_boxing
        Sport.MMA -> R.drawable.ic_sport_mma
        Sport.Unknown -> 0
    }

/**
 * Participant type values that are matched against SportParticipantEntity.type.
 */
private const val AWAY_TEAM = "AWAY_TEAM"
private const val HOME_TEAM = "HOME_TEAM"
