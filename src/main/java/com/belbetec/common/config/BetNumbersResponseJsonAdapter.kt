/*
 * Moshi JSON adapter for BetNumbersResponse: fromJson matches each field name against a prebuilt
 * options table and skips unknown names, and toJson writes all three fields in a fixed order. Both
 * directions share one nullable String adapter, so a field that is JSON null or absent comes back
 * null.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BetNumbersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetNumbersResponse>() {
    /**
     * selectName returns 0, 1 or 2 by the order of the names here, so any reordering must be
     * matched in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstNumber", "secondNumber",
            "thirdNumber")

    /**
     * Created once and reused for all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstNumber")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BetNumbersResponse").append(')') }

    public override fun fromJson(reader: JsonReader): BetNumbersResponse {
        reader.beginObject()
        var firstNumber: String? = null
        var secondNumber: String? = null
        var thirdNumber: String? = null
        while (reader.hasNext()) {
            // For example, {"secondNumber":"7","extra":1} sets secondNumber, skips extra and
            // leaves the other two null; a name seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> firstNumber = nullableStringAdapter.fromJson(reader)
                1 -> secondNumber = nullableStringAdapter.fromJson(reader)
                2 -> thirdNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BetNumbersResponse(
            firstNumber = firstNumber,
            secondNumber = secondNumber,
            thirdNumber = thirdNumber
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BetNumbersResponse?) {
        // Null output is left to a nullSafe() wrapper; this method always writes an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstNumber")
        nullableStringAdapter.toJson(writer, value_.firstNumber)
        writer.name("secondNumber")
        nullableStringAdapter.toJson(writer, value_.secondNumber)
        writer.name("thirdNumber")
        nullableStringAdapter.toJson(writer, value_.thirdNumber)
        writer.endObject()
    }
}
