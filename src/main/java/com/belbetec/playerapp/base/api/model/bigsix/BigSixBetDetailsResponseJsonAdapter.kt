/*
 * Converts BigSixBetDetailsResponse to and from JSON with Moshi. The constructor looks up the
 * field adapters once. fromJson reads keys into nullable locals and builds the data class only
 * after the object closes. toJson writes all six keys in declaration order. Every field but
 * currency is required: a JSON null fails at once, and a missing key fails when the result is
 * built.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class BigSixBetDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BigSixBetDetailsResponse>() {

    /**
     * selectName reports these keys as indexes 0 to 5, and the branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "prize", "amount", "tables",
            "currency")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

    /**
     * One adapter serves both prize and amount; the last argument only labels the field in adapter
     * lookup errors.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    private val listOfBigSixTableDetailsResponseAdapter: JsonAdapter<List<BigSixTableDetailsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BigSixTableDetailsResponse::class.java),
            emptySet(), "tables")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    /**
     * 46 is the exact result length: 21 characters of prefix, 24 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BigSixBetDetailsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BigSixBetDetailsResponse {
        reader.beginObject()
        var id: Long? = null
        var created: Date? = null
        var prize: BigDecimal? = null
        var amount: BigDecimal? = null
        var tables: List<BigSixTableDetailsResponse>? = null
        var currency: String? = null
        // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
                        reader)
                2 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
                        reader)
                3 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                4 -> tables = listOfBigSixTableDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tables", "tables", reader)
                // currency has no null check, so a JSON null and an absent key both leave it null.
                5 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // and nested objects or arrays are skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that has every key except tables throws missingProperty naming tables. Only
        // currency may be absent.
        return BigSixBetDetailsResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                tables = tables ?: throw Util.missingProperty("tables", "tables", reader),
                currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixBetDetailsResponse?) {
        // A null top-level value is rejected rather than written as JSON null.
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
        listOfBigSixTableDetailsResponseAdapter.toJson(writer, value_.tables)
        writer.name("currency")
        // name() is called even when currency is null. The writer's null serialization setting
        // decides whether the pair reaches the output.
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
