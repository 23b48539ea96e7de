/*
 * Reads and writes SoccerComboFlexOptionRequest.Bet as a JSON object with the keys "odd" and
 * "oddId", parsed as BigDecimal and Long through adapters taken from the Moshi instance. fromJson
 * accepts the two keys in either order, lets a repeated key overwrite the earlier value, and
 * ignores unknown keys. It checks for absent keys only after the whole object is consumed. toJson
 * writes "odd" first and "oddId" second.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboFlexOptionRequest_BetJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerComboFlexOptionRequest.Bet>() {
    /**
     * selectName gives 0 for "odd", 1 for "oddId" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odd", "oddId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "oddId")

    override fun toString(): String = "GeneratedJsonAdapter(SoccerComboFlexOptionRequest.Bet)"
    override fun fromJson(reader: JsonReader): SoccerComboFlexOptionRequest.Bet {
        var odd: BigDecimal? = null
        var oddId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws at once, so a null odd and a missing odd both fail,
                    // but with different messages.
                    odd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd",
                            "odd", reader)
                }
                1 -> {
                    oddId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oddId",
                            "oddId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be skipped, or the next loop pass
                    // would read the stray value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"odd": 2.5} the loop ends with oddId still null, so construction throws a
        // missing-property error for oddId; the checks run in argument order, so a missing odd is
        // reported before a missing oddId.
        return SoccerComboFlexOptionRequest.Bet(
                odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
                oddId = oddId ?: throw Util.missingProperty("oddId", "oddId", reader)
        )
    }

    /**
     * Null is rejected; wrap with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerComboFlexOptionRequest.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odd")
        bigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("oddId")
        longAdapter.toJson(writer, value_.oddId)
        writer.endObject()
    }
}
