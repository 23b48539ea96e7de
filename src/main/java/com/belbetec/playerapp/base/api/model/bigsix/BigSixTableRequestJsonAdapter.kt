/*
 * Serializes and parses BigSixTableRequest as a JSON object with the keys bets and uuid, both
 * required. fromJson collects each value into a nullable local while it loops over the object's
 * names. It builds the request only once the object is closed, so a missing key is detected at the
 * end. The bets list hands each element to the adapter Moshi finds for
 * BigSixTableRequest.BigSixBet.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BigSixTableRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixTableRequest>() {
    /**
     * Index 0 is bets and index 1 is uuid, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "uuid")

    private val listOfBigSixBetAdapter: JsonAdapter<List<BigSixTableRequest.BigSixBet>> =
            moshi.adapter<List<BigSixTableRequest.BigSixBet>>(Types.newParameterizedType(List::class.java,
            BigSixTableRequest.BigSixBet::class.java), emptySet(), "bets")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "uuid")

    /**
     * 40 = 21 prefix characters + 18 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BigSixTableRequest").append(')') }

    override fun fromJson(reader: JsonReader): BigSixTableRequest {
        var bets: List<BigSixTableRequest.BigSixBet>? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is skipped together with its value, so extra keys do
            // not fail the parse.
            when (reader.selectName(options)) {
                0 -> {
                          bets = listOfBigSixBetAdapter.fromJson(reader) ?: throw
                              Util.unexpectedNull("bets", "bets", reader)
                      }
                1 -> {
                          uuid = stringAdapter.fromJson(reader) ?: throw
                              Util.unexpectedNull("uuid", "uuid", reader)
                      }
                -1 -> {
                          // Unknown name, skip it.
                          reader.skipName()
                          reader.skipValue()
                      }
            }
        }
        reader.endObject()
        // The null-coalescing throws turn an absent key into a missing-property error. For
        // example, an object holding only uuid fails on bets.
        return BigSixTableRequest(
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixTableRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        // Each element is written by the element adapter, so every bet comes out as an amount and
        // symbol object.
        listOfBigSixBetAdapter.toJson(writer, value_.bets)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
