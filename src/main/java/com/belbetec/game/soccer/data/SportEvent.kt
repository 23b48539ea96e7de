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
     * Only the exact STATUS_LIVE string counts; finished, cancelled or interrupted events are not
     * live.
     */
    val isLiveEvent: Boolean
        get() = status == STATUS_LIVE

    /**
     * Recomputed against the current clock on every read, so the same event can stop being "today"
     * later.
     */
    val isTodayEvent: Boolean
        get() = start.isTheSameDay(Date())

    // Compares both odd lists by content after ordering them by id.
    fun compareOdds(o: List<SportOddResponse>): Boolean {
        // Unequal sizes differ outright, and this check keeps newOdds[i] in bounds in the loop.
        if (odds.size != o.size) return false
        // Sorting both lists by id makes the result independent of the order the odds arrive in.
        val sortedOdds = odds.sortedBy { it.id }
        val newOdds = o.sortedBy { it.id }
        for (i in sortedOdds.indices) {
            val oldOdd: SportOddResponse = sortedOdds[i]
            val newOdd: SportOddResponse = newOdds[i]
            if (!SportOddResponse.compareContent(oldOdd, newOdd)) {
                return false
            }
        }
        return true
    }

    companion object {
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
