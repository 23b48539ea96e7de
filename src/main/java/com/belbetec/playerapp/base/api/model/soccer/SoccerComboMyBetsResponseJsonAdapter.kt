/*
 * Converts SoccerComboMyBetsResponse to and from JSON with the keys data, pageNumber and
 * totalPages, all of them required. data is read through a list adapter that Moshi resolves for
 * List<SoccerComboCheckoutDetailsResponse>, so each element goes through whichever adapter is
 * registered for that element type. fromJson rejects a null value for any key at once and a
 * missing key after the object ends. toJson writes the three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerComboMyBetsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerComboMyBetsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber", "totalPages", )

    /**
     * Types.newParameterizedType builds the generic List type at runtime, because a List class
     * literal cannot carry its element type.
     */
    private val listOfSoccerComboCheckoutDetailsResponseAdapter:
            JsonAdapter<List<SoccerComboCheckoutDetailsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SoccerComboCheckoutDetailsResponse::class.java), setOf(), "data")

    /**
     * One primitive int adapter serves both pageNumber and totalPages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
        "pageNumber")

    /**
     * 47 is the exact length: a 21-character prefix, a 25-character name and the parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("SoccerComboMyBetsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): SoccerComboMyBetsResponse {
        var data: List<SoccerComboCheckoutDetailsResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors for this key name the property data_ and the JSON key data.
                0 -> data = listOfSoccerComboCheckoutDetailsResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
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
        // An empty data array is accepted and gives an empty list; only a null or absent data
        // fails.
        return SoccerComboMyBetsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
                reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerComboMyBetsResponse?) {
        if (value_ == null) {
            // Null input is rejected; callers that need to write null must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfSoccerComboCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }
}
