/*
 * Converts DiceRollBetAcceptedMessage.Payload to and from a JSON object holding a single bet key,
 * and hands the bet itself to whatever Bet adapter the Moshi instance supplies.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollBetAcceptedMessage_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollBetAcceptedMessage.Payload>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bet",
        )

    private val betAdapter: JsonAdapter<DiceRollBetAcceptedMessage.Bet> =
        moshi.adapter(
            DiceRollBetAcceptedMessage.Bet::class.java,
            emptySet(),
            "bet",
        )

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("DiceRollBetAcceptedMessage.Payload").append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollBetAcceptedMessage.Payload {
        var bet: DiceRollBetAcceptedMessage.Bet? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is bet; any other key gives -1 and is skipped with its value, and a null bet
            // value throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    bet = betAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bet", "bet", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a bet key, such as {}, throws here instead of building a Payload.
        return DiceRollBetAcceptedMessage.Payload(
            bet = bet ?: throw Util.missingProperty("bet", "bet", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DiceRollBetAcceptedMessage.Payload?,
    ) {
        // A null Payload is refused; wrap the adapter with nullSafe to allow one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bet")
        betAdapter.toJson(writer, value_.bet)
        writer.endObject()
    }
}
