/*
 * Converts BetCheckoutRequest to and from a JSON object with Moshi, using typed delegate adapters
 * fetched once from the Moshi instance at construction. fromJson matches each key against a
 * precomputed options table and stores the value in a local nullable variable. It builds the
 * request only after the object closes, so key order does not matter. amount, game and uuid are
 * required and reject explicit null, while the three number fields may be absent or null.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class BetCheckoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetCheckoutRequest>() {
    
    /**
     * Each name's position in this list is the case number matched in fromJson, so reordering it
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "game", "uuid", "firstNumber",
            "secondNumber", "thirdNumber")
    
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    
    private val gameTypeAdapter: JsonAdapter<GameType> =
            moshi.adapter(GameType::class.java, emptySet(), "game")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")
    
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstNumber")
    
    /**
     * The capacity 40 matches the built text: 21 characters for "GeneratedJsonAdapter(", 18 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BetCheckoutRequest").append(')') }
    
    override fun fromJson(reader: JsonReader): BetCheckoutRequest {
        var amount: BigDecimal? = null
        var game: GameType? = null
        var uuid: String? = null
        var firstNumber: String? = null
        var secondNumber: String? = null
        var thirdNumber: String? = null
    
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null for a
                // required field throws here instead of at the missing-property check.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game", reader)
                2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                3 -> firstNumber = nullableStringAdapter.fromJson(reader)
                4 -> secondNumber = nullableStringAdapter.fromJson(reader)
                5 -> thirdNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here never appeared in the JSON; for example, an object
        // holding only game and uuid fails with missingProperty on amount.
        return BetCheckoutRequest(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                game = game ?: throw Util.missingProperty("game", "game", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                firstNumber = firstNumber,
                secondNumber = secondNumber,
                thirdNumber = thirdNumber
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: BetCheckoutRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("game")
        gameTypeAdapter.toJson(writer, value_.game)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        // The name is written even for a null value; the writer's serializeNulls setting decides
        // whether the pair appears in the output.
        writer.name("firstNumber")
        nullableStringAdapter.toJson(writer, value_.firstNumber)
        writer.name("secondNumber")
        nullableStringAdapter.toJson(writer, value_.secondNumber)
        writer.name("thirdNumber")
        nullableStringAdapter.toJson(writer, value_.thirdNumber)
        writer.endObject()
    }
}
