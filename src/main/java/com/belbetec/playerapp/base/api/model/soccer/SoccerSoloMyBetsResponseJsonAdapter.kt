/*
 * Reads and writes a page of soccer solo bets: the list under "data" plus pageNumber and
 * totalPages. Each list element is parsed by whatever adapter Moshi supplies for
 * SoccerSoloCheckoutDetailsResponse. All three keys are required and none may be null. fromJson
 * throws while reading when it meets a JSON null, and after endObject when a key is missing.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerSoloMyBetsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerSoloMyBetsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
            "totalPages")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter on top of
     * the element adapter instead of treating it as a raw list.
     */
    private val listOfSoccerSoloCheckoutDetailsResponseAdapter:
            JsonAdapter<List<SoccerSoloCheckoutDetailsResponse>> =
            moshi.adapter<List<SoccerSoloCheckoutDetailsResponse>>(Types.newParameterizedType(
                    List::class.java, SoccerSoloCheckoutDetailsResponse::class.java), emptySet(),
                    "data")

    /**
     * This non-null Int adapter is shared by pageNumber and totalPages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "pageNumber")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SoccerSoloMyBetsResponse)"}

    override fun fromJson(reader: JsonReader): SoccerSoloMyBetsResponse {
        var data_: List<SoccerSoloCheckoutDetailsResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ = listOfSoccerSoloCheckoutDetailsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)

                // A value such as "pageNumber": null stops parsing here, before the rest of the
                // object is read.
                1 -> pageNumber = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pageNumber", "pageNumber", reader)

                2 -> totalPages = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"data":[],"pageNumber":1} has no totalPages, so building fails on the last
        // argument even though data and pageNumber were set.
        return SoccerSoloMyBetsResponse(
                data =
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                pageNumber =
                pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                totalPages =
                totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerSoloMyBetsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfSoccerSoloCheckoutDetailsResponseAdapter.toJson(writer, value_.data)

        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)

        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)

        writer.endObject()
    }
}
