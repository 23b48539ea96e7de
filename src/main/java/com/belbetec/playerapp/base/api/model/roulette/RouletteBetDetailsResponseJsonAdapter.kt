/*
 * Converts RouletteBetDetailsResponse to and from a JSON object with the keys id, created, prize,
 * amount and tables. Reading puts each key into a nullable local and skips unknown keys. It builds
 * the object only after the closing brace, so every key must appear with a non-null value. Child
 * values go through adapters that the constructor looks up once from the given Moshi. Writing
 * emits all five keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.roulette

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
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: id is 0 and tables is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "created", "prize", "amount", "tables"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id"
    )

    /**
     * Moshi has no built-in java.util.Date adapter, so the supplied Moshi must provide one or this
     * lookup throws.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(), "created"
    )

    /**
     * Shared by prize and amount; the last argument only names the property in lookup error
     * messages.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "prize"
    )

    private val listOfRouletteTableDetailsResponseAdapter: JsonAdapter<List<RouletteTableDetailsResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RouletteTableDetailsResponse::class.java),
        emptySet(),
        "tables"
    )

    /**
     * Capacity 48 is the exact length of the result: 21 characters of prefix, 26 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RouletteBetDetailsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RouletteBetDetailsResponse {
        // Each local starts as null, so after the loop a null marks a key that never appeared.
        var id: Long? = null
        var created: Date? = null
        var prize: BigDecimal? = null
        var amount: BigDecimal? = null
        var tables: List<RouletteTableDetailsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once; a repeated key overwrites the earlier
                // value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created", "created", reader
                )
                2 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "prize", "prize", reader
                )
                3 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )
                4 -> tables = listOfRouletteTableDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tables", "tables", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and its value leaves the reader at the next key, so
                    // extra fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key throws here, checked in constructor order; for example, an object without
        // amount fails on amount after id, created and prize pass.
        return RouletteBetDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            tables = tables ?: throw Util.missingProperty("tables", "tables", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBetDetailsResponse?) {
        if (value_ == null) {
            // Null is rejected instead of being written as JSON null; wrap the adapter with
            // nullSafe() for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order, whatever order they were read in.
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
