/*
 * Converts the step section of the mines game-started payload between JSON and
 * MinesGameStartedEvent.Payload.Step. All six fields are required, so a JSON null or an absent key
 * for any of them makes fromJson throw. The short keys m and nextM map to multiplier and
 * multiplierNext, and error messages name both the property and the key. One Date adapter serves
 * closeTime and voteCloseTime, and one BigDecimal adapter serves both multipliers. All of these
 * adapters are resolved from the given Moshi in the constructor.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class MinesGameStartedEvent_Payload_StepJsonAdapter(moshi: Moshi) :
        JsonAdapter<MinesGameStartedEvent.Payload.Step>() {
    /**
     * Positions here are the branch numbers in fromJson: m is 1 and nextM is 2.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("closeTime", "m", "nextM", "number", "voteCloseTime", "votes")

    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "closeTime")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

    /**
     * Resolved for the primitive int type. The votes map below needs the boxed type instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    /**
     * The map's value type is given as javaObjectType, the boxed Integer, because a generic type
     * argument cannot be primitive.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Int::class.javaObjectType), emptySet(), "votes")

    /**
     * 56 is the exact length: 21 prefix characters, 34 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MinesGameStartedEvent.Payload.Step").append(')')
    }

    /**
     * Example: input that has m and nextM but no number key throws a missing-property error for
     * number after endObject. Input with number set to null throws at once instead.
     */
    override fun fromJson(reader: JsonReader): MinesGameStartedEvent.Payload.Step {
        var closeTime: Date? = null
        var multiplier: BigDecimal? = null
        var multiplierNext: BigDecimal? = null
        var number: Int? = null
        var voteCloseTime: Date? = null
        var votes: Map<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> closeTime = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("closeTime", "closeTime", reader)
                // The error reports property multiplier with JSON key m, so messages point at the
                // name actually used in the JSON.
                1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("multiplier", "m", reader)
                2 -> multiplierNext = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("multiplierNext", "nextM", reader)
                3 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                4 -> voteCloseTime = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("voteCloseTime", "voteCloseTime", reader)
                // An empty votes object is accepted and gives an empty map. Only a null or an
                // absent votes key fails.
                5 -> votes = mapOfStringIntAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("votes", "votes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects and arrays whole, so parsing continues at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the Step constructor.
        return MinesGameStartedEvent.Payload.Step(
                closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader),
                multiplier ?: throw Util.missingProperty("multiplier", "m", reader),
                multiplierNext ?: throw Util.missingProperty("multiplierNext", "nextM", reader),
                number ?: throw Util.missingProperty("number", "number", reader),
                voteCloseTime ?: throw Util.missingProperty("voteCloseTime", "voteCloseTime", reader),
                votes ?: throw Util.missingProperty("votes", "votes", reader)
        )
    }

    /**
     * Writes the six keys in a fixed order, using m and nextM for the multipliers, so fromJson can
     * read the output back.
     */
    override fun toJson(writer: JsonWriter, value: MinesGameStartedEvent.Payload.Step?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("closeTime")
        dateAdapter.toJson(writer, value.closeTime)
        writer.name("m")
        bigDecimalAdapter.toJson(writer, value.multiplier)
        writer.name("nextM")
        bigDecimalAdapter.toJson(writer, value.multiplierNext)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("voteCloseTime")
        dateAdapter.toJson(writer, value.voteCloseTime)
        writer.name("votes")
        mapOfStringIntAdapter.toJson(writer, value.votes)
        writer.endObject()
    }
}
