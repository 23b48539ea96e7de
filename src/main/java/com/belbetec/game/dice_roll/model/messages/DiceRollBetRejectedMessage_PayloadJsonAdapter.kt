/*
 * Reads and writes DiceRollBetRejectedMessage.Payload as a JSON object with the keys details and
 * reason. details goes to the DiceRollBetDetails adapter obtained from Moshi, and reason goes to
 * the String adapter. fromJson accepts the keys in any order and skips unknown ones, but throws if
 * either key is missing or holds null. toJson writes details before reason.
 */
package com.belbetec.game.dice_roll.model.messages

import com.belbetec.game.dice_roll.model.DiceRollBetDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollBetRejectedMessage_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollBetRejectedMessage.Payload>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "details",
            "reason",
        )

    private val diceRollBetDetailsAdapter: JsonAdapter<DiceRollBetDetails> =
        moshi.adapter(
            DiceRollBetDetails::class.java,
            emptySet(),
            "details",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "reason",
        )

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("DiceRollBetRejectedMessage.Payload").append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollBetRejectedMessage.Payload {
        var details: DiceRollBetDetails? = null
        var reason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is details and index 1 is reason, following the order in options; a value of
            // JSON null throws at once rather than waiting for the missing-property check.
            when (reader.selectName(options)) {
                0 -> {
                    details = diceRollBetDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }

                1 -> {
                    reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                }

                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object whose reason is null already failed inside the loop, while
        // {"reason":"r"} reaches this point and throws for details.
        return DiceRollBetRejectedMessage.Payload(
            details = details ?: throw Util.missingProperty("details", "details", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DiceRollBetRejectedMessage.Payload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("details")
        diceRollBetDetailsAdapter.toJson(writer, value_.details)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
