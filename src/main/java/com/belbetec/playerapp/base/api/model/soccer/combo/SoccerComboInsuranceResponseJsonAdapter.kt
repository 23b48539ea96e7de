/*
 * Converts SoccerComboInsuranceResponse to and from JSON through Moshi, using three value adapters
 * taken from the Moshi instance at construction. fromJson reads the object once, holding each
 * field in a nullable local. It builds the response only after endObject, so a field that is
 * absent or explicitly null makes parsing fail instead of producing a partial object. toJson
 * writes the same three names in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.Moshi
import java.math.BigDecimal

class SoccerComboInsuranceResponseJsonAdapter(
    moshi: Moshi,
) : com.squareup.moshi.JsonAdapter<SoccerComboInsuranceResponse>() {
    /**
     * The order of these names sets the indices selectName returns (insurancePrice 0, optionId 1,
     * refundAvailable 2), so reordering them without changing the when branches would put values
     * into the wrong fields.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("insurancePrice", "optionId", "refundAvailable")
    private val bigDecimalAdapter: com.squareup.moshi.JsonAdapter<java.math.BigDecimal> =
        moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "insurancePrice")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "optionId")
    /**
     * Looked up by the primitive boolean class, so Moshi supplies its adapter for plain boolean
     * values.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "refundAvailable")

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(SoccerComboInsuranceResponse)")
        }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): SoccerComboInsuranceResponse {
        reader.beginObject()
        var insurancePrice: BigDecimal? = null
        var optionId: String? = null
        var refundAvailable: Boolean? = null
        // Keys may arrive in any order, and a repeated key simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, which separates "present but null" from
                // "missing"; the missing case is only caught when the object is built.
                0 ->
                    insurancePrice = bigDecimalAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "insurancePrice",
                        "insurancePrice",
                        reader,
                    )
                1 ->
                    optionId =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("optionId", "optionId", reader)
                2 ->
                    refundAvailable =
                        booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "refundAvailable",
                            "refundAvailable",
                            reader,
                        )
                -1 -> {
                    // Unknown keys are consumed together with their values and ignored, so extra
                    // server fields such as "x":1 do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"optionId":"a","refundAvailable":true} gets through the loop but throws
        // missingProperty for insurancePrice here.
        return SoccerComboInsuranceResponse(
            insurancePrice = insurancePrice ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "insurancePrice",
                "insurancePrice",
                reader,
            ),
            optionId = optionId ?: throw com.squareup.moshi.internal.Util.missingProperty("optionId", "optionId", reader),
            refundAvailable = refundAvailable ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "refundAvailable",
                "refundAvailable",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: SoccerComboInsuranceResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed by these calls, not by the order in which the fields were read.
        writer.beginObject()
        writer.name("insurancePrice")
        bigDecimalAdapter.toJson(writer, value.insurancePrice)
        writer.name("optionId")
        stringAdapter.toJson(writer, value.optionId)
        writer.name("refundAvailable")
        booleanAdapter.toJson(writer, value.refundAvailable)
        writer.endObject()
    }
}
