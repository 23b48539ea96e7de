/*
 * Converts BalanceDetailsResponse to and from a JSON object with Moshi. Reading fills three
 * nullable locals as names arrive, and builds the data class only after the whole object is
 * consumed, so key order in the JSON does not matter. Writing emits the same three names in a
 * fixed order. Both directions pass every amount through one BigDecimal adapter taken from the
 * Moshi instance at construction.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Objects

class BalanceDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceDetailsResponse>() {
    /**
     * The position of each name here is the index selectName returns, so reordering these strings
     * means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availableToPlay",
        "possibleToTransfer", "readyToWithdraw")

    /**
     * One adapter is shared by all three amount fields.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "availableToPlay")

    override fun toString(): String = StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("BalanceDetailsResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): BalanceDetailsResponse {
        var availableToPlay: BigDecimal? = null
        var possibleToTransfer: BigDecimal? = null
        var readyToWithdraw: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for this key throws at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> availableToPlay = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("availableToPlay", "availableToPlay", reader)
                1 -> possibleToTransfer = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("possibleToTransfer", "possibleToTransfer", reader)
                2 -> readyToWithdraw = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("readyToWithdraw", "readyToWithdraw", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its value, so extra fields from the
                    // server do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty here; for
        // example, an object holding only availableToPlay fails on possibleToTransfer.
        return BalanceDetailsResponse(
            availableToPlay = availableToPlay ?: throw Util.missingProperty("availableToPlay",
                "availableToPlay", reader),
            possibleToTransfer = possibleToTransfer ?: throw
                    Util.missingProperty("possibleToTransfer", "possibleToTransfer", reader),
            readyToWithdraw = readyToWithdraw ?: throw
                    Util.missingProperty("readyToWithdraw", "readyToWithdraw", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BalanceDetailsResponse?) {
        Objects.requireNonNull(value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("availableToPlay")
        bigDecimalAdapter.toJson(writer, value_!!.availableToPlay)
        writer.name("possibleToTransfer")
        bigDecimalAdapter.toJson(writer, value_.possibleToTransfer)
        writer.name("readyToWithdraw")
        bigDecimalAdapter.toJson(writer, value_.readyToWithdraw)
        writer.endObject()
    }
}
