/*
 * Converts KenoBetDetailsResponse to and from JSON with Moshi. Construction fetches one delegate
 * adapter per value type, and fields of the same type share it. fromJson reads keys in any order
 * into nullable locals, then builds the object once the JSON object closes, rejecting explicit
 * nulls and absent keys. toJson writes all eight fields in a fixed order and refuses a null value.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class KenoBetDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KenoBetDetailsResponse>() {

    /**
     * The order of these names sets the indices matched in fromJson, with betId as 0 and
     * winningNumbers as 7, so reordering here without changing the when branches assigns values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betId", "checkoutId", "created",
            "gameConfigurationId", "numbers", "prize", "wager", "winningNumbers")

    /**
     * betId, checkoutId and gameConfigurationId all use this adapter; the trailing name is passed
     * to Moshi for error reporting.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "betId")

    /**
     * This is looked up at construction, so the Moshi instance passed in must already be able to
     * supply a Date adapter.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
            "created")

    /**
     * The element type is the boxed Integer, because a parameterized List type cannot take a
     * primitive int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "numbers")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
            emptySet(), "prize")

    /**
     * The initial capacity of 44 fits the result exactly: 21 characters of prefix, 22 for the
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("KenoBetDetailsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KenoBetDetailsResponse {
        // Each field starts as null, so after the loop a null means its key never appeared.
        var betId: Long? = null
        var checkoutId: Long? = null
        var created: Date? = null
        var gameConfigurationId: Long? = null
        var numbers: List<Int>? = null
        var prize: BigDecimal? = null
        var wager: BigDecimal? = null
        var winningNumbers: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so unknown
                    // keys are ignored whatever shape their value has.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails here at once; if a key repeats, the later value overwrites
                    // the earlier one.
                    betId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
                        reader)
                }

                1 -> {
                    checkoutId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId",
                        "checkoutId", reader)
                }

                2 -> {
                    created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
                        reader)
                }

                3 -> {
                    gameConfigurationId = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", reader)
                }

                4 -> {
                    numbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
                        "numbers", reader)
                }

                5 -> {
                    prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
                        reader)
                }

                6 -> {
                    wager = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager", "wager",
                        reader)
                }

                7 -> {
                    winningNumbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningNumbers",
                        "winningNumbers", reader)
                }
            }
        }
        // Presence is checked only after the object closes, in declaration order, so the first
        // absent field from betId to winningNumbers is the one reported.
        reader.endObject()
        return KenoBetDetailsResponse(
            betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
            checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            gameConfigurationId = gameConfigurationId ?: throw Util.missingProperty("gameConfigurationId",
        "gameConfigurationId", reader),
            numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            wager = wager ?: throw Util.missingProperty("wager", "wager", reader),
            winningNumbers = winningNumbers ?: throw Util.missingProperty("winningNumbers",
        "winningNumbers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KenoBetDetailsResponse?) {
        if (value_ == null) {
            // Nulls are rejected rather than written, so nullable output needs a nullSafe()
            // wrapper that handles null before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is always emitted in declaration order, whatever order fromJson accepted.
        writer.name("betId")
        longAdapter.toJson(writer, value_.betId)
        writer.name("checkoutId")
        longAdapter.toJson(writer, value_.checkoutId)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("gameConfigurationId")
        longAdapter.toJson(writer, value_.gameConfigurationId)
        writer.name("numbers")
        listOfIntAdapter.toJson(writer, value_.numbers)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("wager")
        bigDecimalAdapter.toJson(writer, value_.wager)
        writer.name("winningNumbers")
        listOfIntAdapter.toJson(writer, value_.winningNumbers)
        writer.endObject()
    }
}
