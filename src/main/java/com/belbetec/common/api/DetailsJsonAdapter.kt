/*
 * Reads and writes Details as a JSON object with two nullable numeric fields, passing each number
 * to one shared Moshi Double adapter. fromJson matches names through a prebuilt options table and
 * skips unknown keys, so extra fields in the object are tolerated. toJson writes both keys every
 * time.
 */
package com.belbetec.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Details>() {
    /**
     * The order here defines the indexes selectName returns: 0 for the minimum and 1 for the
     * maximum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionLimitMin",
        "transactionLimitMax")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "transactionLimitMin")

    /**
     * A capacity of 29 fits the result exactly: 21 characters for the prefix, 7 for Details and 1
     * for the closing bracket.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Details")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Details {
        // id holds the minimum and name holds the maximum. A key missing from the object leaves
        // its value null.
        var id: Double? = null
        var name: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options, so both the name and its value are skipped to
            // keep the reader aligned on the next key.
            when (reader.selectName(options)) {
                0 ->
                    id = nullableDoubleAdapter.fromJson(reader)
                1 ->
                    name = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Details(
            transactionLimitMin = id,
            transactionLimitMax = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactionLimitMin")
        nullableDoubleAdapter.toJson(writer, value_.transactionLimitMin)

        writer.name("transactionLimitMax")
        nullableDoubleAdapter.toJson(writer, value_.transactionLimitMax)
        writer.endObject()
    }
}
