/*
 * Holds one sport event decoded for checkout: league, start time, status, participants and an
 * optional current score. The score and name getters pick a participant by its type marker, then
 * match that participant's id against the current score's entries.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.base.util.orElse
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

private const val AWAY_TEAM = "AWAY_TEAM"
private const val HOME_TEAM = "HOME_TEAM"

@JsonClass(generateAdapter = true)
data class SportCheckoutEventResponse(
    val id: Int,
    val league: SportLeagueResponse,
    val location: SportLocationResponse?,
    val minute: Int?,
    val second :Int?,
    val start: Date,
    val status: String,
    val sport: String?,
    val period : String?,
    val featured:Boolean?,
    val participants: List<SportParticipantResponse>,
    val currentScore: SportScoreResponse?
):Serializable{

    /**
     * A missing away participant, a null id or no current score each give 0; e.g. away id 7 with a
     * score entry for 7 valued 2 yields 2.
     */
    val awayTeamScore get() = participants.firstOrNull { it.type == AWAY_TEAM }
        ?.id?.let { currentScore?.participantScores.orEmpty().firstOrNull { score -> score.participantId == it }
            ?.value.orElse(0) } ?: 0

    val homeTeamScore get() = participants.firstOrNull { it.type == HOME_TEAM }
        ?.id?.let { currentScore?.participantScores.orEmpty().firstOrNull { score -> score.participantId == it }
            ?.value.orElse(0) } ?: 0

    /**
     * Falls back to "n/a" when no participant has the home marker or its name is null.
     */
    val homeTeamName get() = participants.firstOrNull { it.type == HOME_TEAM }?.name.orElse("n/a")
    val awayTeamName get() = participants.firstOrNull { it.type == AWAY_TEAM }?.name.orElse("n/a")

}
