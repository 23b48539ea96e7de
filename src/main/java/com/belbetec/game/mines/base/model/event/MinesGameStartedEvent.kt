/*
 * Data model for the event that starts a mines game, mapped to JSON with Moshi. It holds a type
 * string and a payload with the game id, the opened cells, the bets and the current step. The
 * nested classes are annotated for Moshi adapter generation. The short JSON keys m and nextM are
 * mapped onto the multiplier fields.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class MinesGameStartedEvent(
    val type: String,
    val payload: Payload
) {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val openedCells: List<String>,
        val bets: List<Bet>,
        val step: Step,
        val now: Date
    ) {
        /**
         * One bet in the game. It is required to have id, amount and currency. The user,
         * multiplier, prize and externalId are nullable, so JSON may leave them out or send null.
         */
        @JsonClass(generateAdapter = true)
        data class Bet(
            val id: String,
            val user: MinesUser?,
            /**
             * Размер ставки
             */
            val amount: BigDecimal,
            @Json(name = "m")
            /**
             * Множитель выигрыша
             */
            val multiplier: BigDecimal?,
            /**
             * Сумма выигрыша
             */
            val prize: BigDecimal?,
            val currency: String,
            val externalId: String?
        )

        /**
         * State of the current step. JSON key m fills multiplier and nextM fills multiplierNext.
         * Every field is non-null, so each one must be present in the JSON.
         */
        @JsonClass(generateAdapter = true)
        data class Step(
            /**
             * Время закрытия шага
             */
            val closeTime: Date,
            @Json(name = "m")
            /**
             * Множитель на текущем шаге
             */
            val multiplier: BigDecimal,
            @Json(name = "nextM")
            /**
             * Множитель на следующем шаге
             */
            val multiplierNext: BigDecimal,
            /**
             * Номер текущего шага
             */
            val number: Int,
            /**
             * Время закрытия голосования
             */
            val voteCloseTime: Date,
            /**
             * Голоса пользователей на шаге
             */
            val votes: Map<String, Int>
        )
    }
}
