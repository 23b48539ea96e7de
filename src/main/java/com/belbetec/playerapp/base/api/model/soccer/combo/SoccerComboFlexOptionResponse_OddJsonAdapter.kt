/*
 * Reads and writes SoccerComboFlexOptionResponse.Odd as a JSON object with "odd" parsed as
 * BigDecimal and "betsToWin" as Int, using adapters from the Moshi instance. fromJson takes the
 * keys in any order; a repeated key replaces its earlier value, and unknown keys are skipped.
 * Missing keys are detected only after the closing brace. toJson always writes "odd" first and
 * "betsToWin" second.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboFlexOptionResponse_OddJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerComboFlexOptionResponse.Odd>() {
    /**
     * selectName returns 0 for "odd", 1 for "betsToWin" and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odd", "betsToWin")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "betsToWin")

    override fun toString(): String = "GeneratedJsonAdapter(SoccerComboFlexOptionResponse.Odd)"
    override fun fromJson(reader: JsonReader): SoccerComboFlexOptionResponse.Odd {
        var odd: BigDecimal? = null
        var betsToWin: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    odd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd",
                            "odd", reader)
                }
                1 -> {
                    // A null for betsToWin throws here.
                    betsToWin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betsToWin",
                            "betsToWin", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value to be read as the next name, so
                    // both are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"betsToWin": 3} the loop ends with odd null, so a missing-property error for odd is
        // thrown; odd is checked first, so it is the one reported when both keys are absent.
        return SoccerComboFlexOptionResponse.Odd(
                odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
                betsToWin = betsToWin ?: throw Util.missingProperty("betsToWin", "betsToWin",
                        reader)
        )
    }

    /**
     * Null is rejected; use nullSafe() to allow null output.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerComboFlexOptionResponse.Odd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odd")
        bigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("betsToWin")
        intAdapter.toJson(writer, value_.betsToWin)
        writer.endObject()
    }
}
