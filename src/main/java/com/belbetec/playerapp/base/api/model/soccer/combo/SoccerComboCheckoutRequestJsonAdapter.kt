/*
 * Converts SoccerComboCheckoutRequest to and from JSON with Moshi's streaming reader and writer.
 * The constructor obtains one delegate adapter per field type from the given Moshi, and fromJson
 * and toJson pass each field through them, with the bets list going through an adapter resolved
 * for List<Bet>. Reading gathers fields into nullable locals and builds the object only after the
 * closing brace, so key order in the input does not matter.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboCheckoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerComboCheckoutRequest>() {
    /**
     * Each name's position in this list is the number selectName returns, so the when branches in
     * fromJson must stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "acceptOddsChanges", "amount", "bets", "betsToWin", "insuranceOptionId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "acceptOddsChanges")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val listOfBetAdapter: JsonAdapter<List<SoccerComboCheckoutRequest.Bet>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SoccerComboCheckoutRequest.Bet::class.java
            ), emptySet(), "bets"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "betsToWin")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "insuranceOptionId")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SoccerComboCheckoutRequest").append(')')
    }

    /**
     * A key present with a JSON null throws unexpectedNull at once, while a required key that
     * never appears is caught after endObject with missingProperty. A repeated key overwrites the
     * earlier value, so {"betsToWin":2,"betsToWin":3} yields 3.
     */
    override fun fromJson(reader: JsonReader): SoccerComboCheckoutRequest {
        var acceptOddsChanges: Boolean? = null
        var amount: BigDecimal? = null
        var bets: List<SoccerComboCheckoutRequest.Bet>? = null
        var betsToWin: Int? = null
        var insuranceOptionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> acceptOddsChanges = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "acceptOddsChanges",
                        "acceptOddsChanges",
                        reader
                    )
                1 -> amount = this.bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> bets = this.listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bets",
                    "bets",
                    reader
                )
                3 -> betsToWin = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "betsToWin",
                    "betsToWin", reader
                )
                // There is no null check here, so if the key is missing, insuranceOptionId stays
                // null and no missingProperty error is raised.
                4 -> insuranceOptionId = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoccerComboCheckoutRequest(
            acceptOddsChanges = acceptOddsChanges ?: throw Util.missingProperty(
                "acceptOddsChanges",
                "acceptOddsChanges",
                reader
            ),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            betsToWin = betsToWin ?: throw Util.missingProperty("betsToWin", "betsToWin", reader),
            insuranceOptionId = insuranceOptionId
        )
    }

    /**
     * Writes all five keys in a fixed order, including insuranceOptionId when it is null; whether
     * that null reaches the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SoccerComboCheckoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptOddsChanges")
        this.booleanAdapter.toJson(writer, value.acceptOddsChanges)
        writer.name("amount")
        this.bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("bets")
        this.listOfBetAdapter.toJson(writer, value.bets)
        writer.name("betsToWin")
        this.intAdapter.toJson(writer, value.betsToWin)
        writer.name("insuranceOptionId")
        this.nullableStringAdapter.toJson(writer, value.insuranceOptionId)
        writer.endObject()
    }
}
