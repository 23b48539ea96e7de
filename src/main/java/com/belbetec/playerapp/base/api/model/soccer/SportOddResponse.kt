/*
 * Holds one odd from the API: a required id, market and odd value plus optional player, score,
 * line and flag fields, read and written by its JSON adapter. Identity and content comparison are
 * kept apart. equals and hashCode look only at id, so hash-based collections treat two odds with
 * the same id as one entry even if their values differ. compareContent checks every field, so a
 * caller can tell whether an odd with a known id has changed.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SportOddResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "pId") val playerId: String?,
        @Json(name = "pName") val playerName: String?,
        @Json(name = "aScore") val awayScore: Int?,
        @Json(name = "hScore") val homeScore: Int?,
        @Json(name = "marg") val margin: Int?,
        @Json(name = "m") val market: Market,
        @Json(name = "o") val outcome: Outcome?,
        @Json(name = "tot") val total: BigDecimal?,
        @Json(name = "v") val valueOfOdd: BigDecimal,
        @Json(name = "a") val active: Boolean?,
        @Json(name = "handicap") val handicap: BigDecimal?,
        @Json(name = "ml") val mainLine: Boolean?,
        @Json(name = "or") val order: Int?
) : Serializable {

    /**
     * Two instances are equal when their ids match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SportOddResponse

        if (id != other.id) return false

        return true
    }

    /**
     * Built from id alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * compareContent is an extension declared inside the companion, so callers outside the class
     * need it in scope to use it.
     */
    companion object {

        /**
         * Check that the contents are the same between [this] and [other].
         */
        fun SportOddResponse.compareContent(other: SportOddResponse): Boolean {
            // BigDecimal fields compare with equals, which counts scale, so a total of 2.5 and one
            // of 2.50 count as different content.
            return id == other.id &&
                    playerId == other.playerId &&
                    playerName == other.playerName &&
                    awayScore == other.awayScore &&
                    homeScore == other.homeScore &&
                    margin == other.margin &&
                    market == other.market &&
                    outcome == other.outcome &&
                    total == other.total &&
                    valueOfOdd == other.valueOfOdd &&
                    active == other.active &&
                    handicap == other.handicap &&
                    mainLine == other.mainLine &&
                    order == other.order
        }
    }
}
