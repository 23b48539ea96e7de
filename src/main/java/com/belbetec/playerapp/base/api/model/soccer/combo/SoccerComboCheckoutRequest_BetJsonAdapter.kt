/*
 * Converts SoccerComboCheckoutRequest.Bet to and from JSON for each element of the outer request's
 * bets list. It follows the same pattern as the outer adapter: one delegate adapter per field
 * type, keys matched by index, and required fields validated after the object closes. Its one
 * renamed field is valueOfOdd, which is read and written under the JSON key v.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboCheckoutRequest_BetJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoccerComboCheckoutRequest.Bet>() {
    /**
     * Keys are matched against the JSON names, so the odd value is found as v and not as
     * valueOfOdd; each name's position in this list is its when branch number.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventId", "oddId", "uuid", "v")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "eventId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "oddId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "valueOfOdd")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SoccerComboCheckoutRequest.Bet").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerComboCheckoutRequest.Bet {
        var eventId: Int? = null
        var oddId: Long? = null
        var uuid: String? = null
        var valueOfOdd: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> eventId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventId",
                    "eventId",
                    reader
                )
                1 -> oddId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "oddId",
                    "oddId",
                    reader
                )
                2 -> uuid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uuid",
                    "uuid",
                    reader
                )
                // Error messages give the Kotlin property first and the JSON key second, so a null
                // here reports valueOfOdd with key v.
                3 -> valueOfOdd = this.bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valueOfOdd", "v", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required. Any key that never appeared throws missingProperty here,
        // after the reader has already passed the closing brace.
        return SoccerComboCheckoutRequest.Bet(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            oddId = oddId ?: throw Util.missingProperty("oddId", "oddId", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            valueOfOdd = valueOfOdd ?: throw Util.missingProperty("valueOfOdd", "v", reader)
        )
    }

    /**
     * Keys are written in declaration order, and valueOfOdd goes out as v, the same key fromJson
     * accepts, so fromJson can read back what this method writes.
     */
    override fun toJson(writer: JsonWriter, value: SoccerComboCheckoutRequest.Bet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        this.intAdapter.toJson(writer, value.eventId)
        writer.name("oddId")
        this.longAdapter.toJson(writer, value.oddId)
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value.uuid)
        writer.name("v")
        this.bigDecimalAdapter.toJson(writer, value.valueOfOdd)
        writer.endObject()
    }
}
