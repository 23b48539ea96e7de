package com.belbetec.playerapp.base.api.model.soccer.combo

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Represents a preset bet configuration in the response data.
 *
 * This class describes a preset bet that has been configured either as a single bet or an
 * aggregated bet type (combo). It encapsulates details such as bet identification,
 * descriptive information, monetary value, and lists to manage individual bets.
 *
 * @property id The unique identifier for this preset bet configuration.
 * @property betType The type of preset bet, indicating whether it is a simple bet or a combo.
 * @property title The title of the preset bet.
 * @property description A brief description providing details about the preset bet.
 * @property wager The monetary amount associated with this bet, if applicable.
 * @property bets A list of individual bets (as `PresetBet` objects).
 * @property backgroundImageUrl URL to the background image associated with this preset bet.
 */
@JsonClass(generateAdapter = true)
data class PresetBetConfigurationResponse(
    val id: String? = null,
    val betType: PresetBetType,
    val title: String? = null,
    val description: String? = null,
    val wager: BigDecimal? = null,
    val bets: List<PresetBet>? = null,
    val backgroundImageUrl: String? = null,
) {
    /**
     * Represents an individual bet within a preset bet configuration.
     *
     * This class provides details about a specific bet, such as its description,
     * a logo URL, the associated event, and its odds.
     *
     * @property betDescription A textual description of the bet. Optional and nullable.
     * @property logoUrl A URL to the logo image associated with the bet. Optional and nullable.
     * @property eventId The unique identifier for the associated event.
     * @property odd The odds associated with the bet encapsulated as a `SportOddResponse` object.
     */
    @JsonClass(generateAdapter = true)
    data class PresetBet(
        val betDescription: String? = null,
        val logoUrl: String? = null,
        val eventId: Int,
        val odd: SportOddResponse
    )
}
