/*
 * Converts RouletteBetDetailsResponse to and from a JSON object. It hands each property to an
 * adapter that the constructor fetches once from the given Moshi instance. Reading gathers the
 * five properties into nullable locals and builds the object only after the closing brace. Writing
 * emits all five keys in a fixed order.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class RouletteBetDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteBetDetailsResponse>() {
    /**
     * The key order here fixes the indices 0 to 4 that selectName returns, so reordering it
     * without the when branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "prize",
        "amount", "tables")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "created")

    /**
     * This one adapter serves both prize and amount.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "prize")

    private val listOfRouletteTableDetailsResponseAdapter:
            JsonAdapter<List<RouletteTableDetailsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RouletteTableDetailsResponse::class.java),
        emptySet(), "tables")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RouletteBetDetailsResponse").append(')')
    }

    /**
     * A JSON null for any key throws unexpectedNull at once, while an absent key throws
     * missingProperty only after endObject. If a key repeats, the later value wins.
     */
    override fun fromJson(reader: JsonReader): RouletteBetDetailsResponse {
        var id: Long? = null
        var created: Date? = null
        var prize: BigDecimal? = null
        var amount: BigDecimal? = null
        var tables: List<RouletteTableDetailsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> created = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("created", "created", reader)
                2 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                        "prize", reader)
                3 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                4 -> tables = listOfRouletteTableDetailsResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tables", "tables", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace before the values are checked, so an absent key is
        // reported only after the whole object has been read.
        reader.endObject()
        return RouletteBetDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            tables = tables ?: throw Util.missingProperty("tables", "tables", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, and nullSafe() is the way to
     * allow one.
     */
    override fun toJson(writer: JsonWriter, value_: RouletteBetDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("tables")
        listOfRouletteTableDetailsResponseAdapter.toJson(writer, value_.tables)
        writer.endObject()
    }
}
