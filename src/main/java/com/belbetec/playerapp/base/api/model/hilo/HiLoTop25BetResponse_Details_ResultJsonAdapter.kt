/*
 * Maps a one-key JSON object such as {"symbol":"x"} to Details.Result and back, using Moshi's
 * String adapter for the value. Other keys in the input are read past and dropped, so writing the
 * result back yields only the symbol key.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoTop25BetResponse_Details_ResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<HiLoTop25BetResponse.Details.Result>() {
    private val options: JsonReader.Options = JsonReader.Options.of("symbol")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "symbol")

    override fun toString(): String =
            buildString(57) { append("GeneratedJsonAdapter(HiLoTop25BetResponse.Details.Result)") }

    /**
     * symbol must be present and non-null: {"symbol":null} fails inside the loop and {} fails
     * after endObject, and each exception names the symbol property.
     */
    override fun fromJson(reader: JsonReader): HiLoTop25BetResponse.Details.Result {
        reader.beginObject()
        var symbol: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> symbol = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("symbol", "symbol", reader)
            }
        }
        reader.endObject()
        return HiLoTop25BetResponse.Details.Result(
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null; callers that need null
     * output wrap the adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoTop25BetResponse.Details.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }
}
