/*
 * Reads and writes a KenoBetRequest as a JSON object with the keys numbers, uuid and wager. Each
 * value is passed to a Moshi adapter that is looked up once in the constructor. On reading, fields
 * go into nullable locals in whatever key order arrives, and the object is built only after the
 * whole JSON object has been read. On writing, the three keys are emitted in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("unused")
internal class KenoBetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<KenoBetRequest>() {
    /**
     * selectName returns the position of a name in this list, so the order here must match
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numbers", "uuid", "wager")

    /**
     * The element type is the boxed Integer, because a generic List cannot hold primitive ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
        "numbers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
        "wager")

    /**
     * The capacity of 36 is the exact length: 21 characters of prefix, 14 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("KenoBetRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): KenoBetRequest {
        var numbers: List<Int>? = null
        var uuid: String? = null
        var wager: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with that key named. A repeated key
                // overwrites its earlier value.
                0 -> numbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers", "numbers", reader)
                1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                2 -> wager = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager", "wager", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their value, whether it is a scalar,
                    // an array or a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, a body with only uuid and
        // wager fails here and names numbers as missing.
        return KenoBetRequest(
            numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            wager = wager ?: throw Util.missingProperty("wager", "wager", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KenoBetRequest?) {
        if (value_ == null) {
            // A null value is rejected instead of being written as JSON null, so a caller that
            // needs nullable output must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numbers")
        listOfIntAdapter.toJson(writer, value_.numbers)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("wager")
        bigDecimalAdapter.toJson(writer, value_.wager)
        writer.endObject()
    }
}
