/*
 * Converts one bet object to and from DiceRollGameEndedMessage.Bet. betId is required and must not
 * be JSON null. prize is optional, and a missing key or an explicit null both give a null prize.
 * Unknown keys are skipped, and keys may come in any order.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DiceRollGameEndedMessage_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollGameEndedMessage.Bet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("betId", "prize")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "betId")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    /**
     * The capacity 50 is 21 + 28 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DiceRollGameEndedMessage.Bet").append(')')
    }

    override fun fromJson(reader: JsonReader): DiceRollGameEndedMessage.Bet {
        var betId: String? = null
        var prize: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> betId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId", reader)
                // There is no null check here, unlike betId, so {"betId":"a","prize":null} yields
                // Bet("a", null).
                1 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing betId is reported only after the whole object has been consumed, so the reader
        // sits past the closing brace when this throws.
        return DiceRollGameEndedMessage.Bet(
            betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
            prize = prize,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollGameEndedMessage.Bet?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
