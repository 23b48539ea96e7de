/*
 * Converts the Result nested in HiLoCheckoutDetailsResponse between JSON and the Kotlin object
 * using Moshi's streaming reader and writer. Reading walks one object, keeps the value found under
 * "symbol" and skips every other name, and writing puts the symbol back under that same name.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HiLoCheckoutDetailsResponse_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoCheckoutDetailsResponse.Result>() {
    /**
     * Names are matched by their index in this list, so the when branch numbered 0 below depends
     * on "symbol" staying first.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "symbol")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "HiLoCheckoutDetailsResponse.Result)"

    override fun fromJson(reader: JsonReader): HiLoCheckoutDetailsResponse.Result {
        var symbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and a JSON null both leave symbol null, and if the key appears
                // twice the later value wins.
                0 -> symbol = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HiLoCheckoutDetailsResponse.Result(
            symbol = symbol
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoCheckoutDetailsResponse.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }
}
