/*
 * Converts WoulibTop25BetResponse to and from a JSON object using Moshi. fromJson reads keys in
 * any order into nullable locals, then builds the object once the closing brace is consumed,
 * throwing if a required key was absent. toJson writes all six keys in a fixed order. The nested
 * player object goes to whatever adapter the Moshi instance supplies for PlayerShort, and the four
 * money fields share one BigDecimal adapter.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.playerapp.base.api.model.woulib.WoulibTop25BetResponse.PlayerShort
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("ConvertObjectLiteralToClass",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName")
public class WoulibTop25BetResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<WoulibTop25BetResponse>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 5 in fromJson
     * depend on this order; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "amount",
        "autoCashOut", "multiplier", "prize", "currency")

    private val playerShortAdapter: JsonAdapter<PlayerShort> =
            moshi.adapter(PlayerShort::class.java, emptySet(), "player")

    /**
     * One adapter serves amount, autoCashOut, multiplier and prize; the name passed here is only
     * the first property that uses it.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * currency is the only optional field in this class, so a JSON null here is accepted instead
     * of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WoulibTop25BetResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): WoulibTop25BetResponse {
        // These locals record which keys have been seen; a key repeated in the input simply
        // overwrites the earlier value.
        var player: PlayerShort? = null
        var amount: BigDecimal? = null
        var autoCashOut: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // is a different error from the key being absent, checked after the loop.
                0 -> player = playerShortAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("player", "player", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "amount", reader)
                2 -> autoCashOut = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("autoCashOut", "autoCashOut", reader)
                3 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("multiplier", "multiplier", reader)
                4 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("prize", "prize", reader)
                // A currency that is absent and one that is null both end up as null.
                5 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unrecognised fields are ignored rather than causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are checked in argument order, so only the first one missing is
        // reported; for example, {"player":{...},"amount":1} fails naming autoCashOut.
        return WoulibTop25BetResponse(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            autoCashOut = autoCashOut ?: throw Util.missingProperty("autoCashOut", "autoCashOut",
                    reader),
            multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier",
                    reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            currency = currency
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WoulibTop25BetResponse?): Unit {
        if (value_ == null) {
            // Passing null throws; callers must wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerShortAdapter.toJson(writer, value_.player)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("autoCashOut")
        bigDecimalAdapter.toJson(writer, value_.autoCashOut)
        writer.name("multiplier")
        bigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        // A null currency is written as "currency":null or left out, depending on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
