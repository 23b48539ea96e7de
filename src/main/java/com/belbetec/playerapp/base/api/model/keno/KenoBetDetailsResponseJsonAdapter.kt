/*
 * Converts KenoBetDetailsResponse to and from a JSON object with eight required keys. The
 * constructor looks up one adapter per distinct value type, Long, Date, List of Int and
 * BigDecimal, and fields of the same type share it. fromJson fills one nullable local per key
 * while walking the object. After the closing brace it rejects any key that never appeared, then
 * builds the response. toJson writes all eight keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class KenoBetDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KenoBetDetailsResponse>() {
    /**
     * Eight names, indexed 0 to 7 in this order; the branches of the when in fromJson must use the
     * same numbering.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "betId",
            "checkoutId",
            "created",
            "gameConfigurationId",
            "numbers",
            "prize",
            "wager",
            "winningNumbers",
        )
    /**
     * One primitive-long adapter is shared by betId, checkoutId and gameConfigurationId.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "betId")
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created")
    /**
     * The element type is the boxed Integer class, because a List cannot hold primitive ints, so
     * the lookup asks Moshi for a List<Integer> adapter.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType,
            ),
            emptySet(),
            "numbers",
        )
    /**
     * Shared by prize and wager. Like the Date lookup above it, this one runs in the constructor,
     * so construction fails if the Moshi instance has no BigDecimal adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("KenoBetDetailsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): KenoBetDetailsResponse {
        reader.beginObject()
        // Each local starts as null so that, after the loop, null means the key never appeared;
        // that is why these are boxed Long? even though the model holds plain Long.
        var betId: Long? = null
        var checkoutId: Long? = null
        var created: Date? = null
        var gameConfigurationId: Long? = null
        var numbers: List<Int>? = null
        var prize: BigDecimal? = null
        var wager: BigDecimal? = null
        var winningNumbers: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    betId = longAdapter.fromJson(reader)
                    if (betId == null) {
                        throw Util.unexpectedNull("betId", "betId", reader)
                    }
                }

                1 -> {
                    checkoutId = longAdapter.fromJson(reader)
                    if (checkoutId == null) {
                        throw Util.unexpectedNull("checkoutId", "checkoutId", reader)
                    }
                }

                2 -> {
                    created = dateAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                }

                3 -> {
                    gameConfigurationId = longAdapter.fromJson(reader)
                    if (gameConfigurationId == null) {
                        throw Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", reader)
                    }
                }

                4 -> {
                    // numbers and winningNumbers use the same list adapter; an empty array [] is
                    // accepted and gives an empty list, and only a null or absent array fails.
                    numbers = listOfIntAdapter.fromJson(reader)
                    if (numbers == null) {
                        throw Util.unexpectedNull("numbers", "numbers", reader)
                    }
                }

                5 -> {
                    prize = bigDecimalAdapter.fromJson(reader)
                    if (prize == null) {
                        throw Util.unexpectedNull("prize", "prize", reader)
                    }
                }

                6 -> {
                    wager = bigDecimalAdapter.fromJson(reader)
                    if (wager == null) {
                        throw Util.unexpectedNull("wager", "wager", reader)
                    }
                }

                7 -> {
                    winningNumbers = listOfIntAdapter.fromJson(reader)
                    if (winningNumbers == null) {
                        throw Util.unexpectedNull("winningNumbers", "winningNumbers", reader)
                    }
                }
            }
        }
        // The checks follow declaration order, so a body lacking both prize and wager reports
        // prize.
        reader.endObject()
        if (betId == null) {
            throw Util.missingProperty("betId", "betId", reader)
        }
        if (checkoutId == null) {
            throw Util.missingProperty("checkoutId", "checkoutId", reader)
        }
        if (created == null) {
            throw Util.missingProperty("created", "created", reader)
        }
        if (gameConfigurationId == null) {
            throw Util.missingProperty("gameConfigurationId", "gameConfigurationId", reader)
        }
        if (numbers == null) {
            throw Util.missingProperty("numbers", "numbers", reader)
        }
        if (prize == null) {
            throw Util.missingProperty("prize", "prize", reader)
        }
        if (wager == null) {
            throw Util.missingProperty("wager", "wager", reader)
        }
        if (winningNumbers == null) {
            throw Util.missingProperty("winningNumbers", "winningNumbers", reader)
        }
        // The response is built only after all eight checks pass, so a failure anywhere leaves no
        // half-filled object behind.
        return KenoBetDetailsResponse(
            betId = betId,
            checkoutId = checkoutId,
            created = created,
            gameConfigurationId = gameConfigurationId,
            numbers = numbers,
            prize = prize,
            wager = wager,
            winningNumbers = winningNumbers,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KenoBetDetailsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as the options list, with no key left out.
        writer.beginObject()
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
