/*
 * Reads and writes a single Bet as a flat JSON object for Moshi, with one sub-adapter per field
 * type. fromJson collects the fields into nullable locals in whatever key order they arrive, then
 * builds the Bet only after the object is closed. It throws for required fields that are missing
 * or null. toJson emits the eight fields in declaration order; whether null optional numbers
 * appear in the output depends on the writer's null setting.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MarriagePlusCheckoutRequest_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutRequest.Bet>() {
    /**
     * The order here fixes the selectName indices 0 to 7 used in fromJson, so "game" yields 3. Any
     * reordering must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "draw1Id", "draw2Id",
            "game", "uuid", "firstNumber", "secondNumber", "thirdNumber")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
            emptySet(), "amount")
    /**
     * Shared by both draw1Id and draw2Id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "draw1Id")
    private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> = moshi.adapter<TirajMixGame>(TirajMixGame::class.java,
            emptySet(), "game")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "uuid")
    /**
     * One nullable adapter serves all three optional number fields. Unlike stringAdapter, a null
     * result from it is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "firstNumber")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutRequest.Bet").append(')')
    }

    override fun fromJson(reader: JsonReader): MarriagePlusCheckoutRequest.Bet {
        // Each local starts as null, meaning "not seen yet". For the required fields, that null is
        // later turned into a missingProperty error.
        var amount: BigDecimal? = null
        var draw1Id: Long? = null
        var draw2Id: Long? = null
        var game: TirajMixGame? = null
        var uuid: String? = null
        var firstNumber: String? = null
        var secondNumber: String? = null
        var thirdNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, a JSON null throws unexpectedNull immediately, before the
                // rest of the object is read.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                1 -> draw1Id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw1Id", "draw1Id", reader)
                2 -> draw2Id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw2Id", "draw2Id", reader)
                3 -> game = tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game", reader)
                4 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                // The optional numbers treat null and absence alike, leaving the field null either
                // way. A duplicated key keeps the last value.
                5 -> firstNumber = nullableStringAdapter.fromJson(reader)
                6 -> secondNumber = nullableStringAdapter.fromJson(reader)
                7 -> thirdNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in field order after endObject. For example, {"amount":1,"draw1Id":2} fails
        // on draw2Id, the first absent field checked.
        return MarriagePlusCheckoutRequest.Bet(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            draw1Id = draw1Id ?: throw Util.missingProperty("draw1Id", "draw1Id", reader),
            draw2Id = draw2Id ?: throw Util.missingProperty("draw2Id", "draw2Id", reader),
            game = game ?: throw Util.missingProperty("game", "game", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            firstNumber = firstNumber,
            secondNumber = secondNumber,
            thirdNumber = thirdNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutRequest.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("draw1Id")
        longAdapter.toJson(writer, value_.draw1Id)
        writer.name("draw2Id")
        longAdapter.toJson(writer, value_.draw2Id)
        writer.name("game")
        tirajMixGameAdapter.toJson(writer, value_.game)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        // The optional numbers are passed to the writer even when they are null.
        writer.name("firstNumber")
        nullableStringAdapter.toJson(writer, value_.firstNumber)
        writer.name("secondNumber")
        nullableStringAdapter.toJson(writer, value_.secondNumber)
        writer.name("thirdNumber")
        nullableStringAdapter.toJson(writer, value_.thirdNumber)
        writer.endObject()
    }
}
