/*
 * Reads and writes the details part of a top-25 HiLo bet, an object with the keys bet, result and
 * prevResult. fromJson matches each key by its position in options and passes the value to the
 * adapter for HiLoBetDetails or for Details.Result. It constructs Details once the object ends,
 * and toJson emits the three keys in the same order. The result and prevResult keys share one
 * Result adapter.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.api.model.hilo.HiLoBetDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoTop25BetResponse_DetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<HiLoTop25BetResponse.Details>() {
    /**
     * Positions matter: "bet" is 0, "result" is 1 and "prevResult" is 2, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bet", "result", "prevResult")

    private val hiLoBetDetailsAdapter: JsonAdapter<HiLoBetDetails> =
            moshi.adapter(HiLoBetDetails::class.java, emptySet(), "bet")

    private val resultAdapter: JsonAdapter<HiLoTop25BetResponse.Details.Result> =
            moshi.adapter(HiLoTop25BetResponse.Details.Result::class.java, emptySet(), "result")

    override fun toString(): String =
            buildString(50) { append("GeneratedJsonAdapter(HiLoTop25BetResponse.Details)") }

    /**
     * All three fields are required. An explicit null throws inside the loop, and a missing key
     * throws when the constructor arguments are checked after endObject. A repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): HiLoTop25BetResponse.Details {
        reader.beginObject()
        var bet: HiLoBetDetails? = null
        var result: HiLoTop25BetResponse.Details.Result? = null
        var prevResult: HiLoTop25BetResponse.Details.Result? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options give -1, and skipping both the name and its value means
                    // extra keys have no effect.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bet = hiLoBetDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bet", "bet", reader)
                1 -> result = resultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)
                2 -> prevResult = resultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prevResult", "prevResult", reader)
            }
        }
        reader.endObject()
        return HiLoTop25BetResponse.Details(
                bet = bet ?: throw Util.missingProperty("bet", "bet", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader),
                prevResult = prevResult ?: throw Util.missingProperty("prevResult", "prevResult",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoTop25BetResponse.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bet")
        hiLoBetDetailsAdapter.toJson(writer, value_.bet)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("prevResult")
        resultAdapter.toJson(writer, value_.prevResult)
        writer.endObject()
    }
}
