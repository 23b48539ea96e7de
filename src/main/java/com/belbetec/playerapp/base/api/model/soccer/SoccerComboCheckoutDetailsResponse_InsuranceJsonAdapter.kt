/*
 * Converts the Insurance model to and from a JSON object with the keys id, optionId,
 * refundAvailable, insurancePrice and refundFactor. fromJson reads the keys in any order into
 * local variables, using delegate adapters that are built once from the Moshi instance, and then
 * builds the model. toJson writes all five keys in a fixed order. Only id is required: a null or
 * missing id throws, while the other four fields may be null or absent.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboCheckoutDetailsResponse_InsuranceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerComboCheckoutDetailsResponse.Insurance>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches of the
     * when in fromJson must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "optionId", "refundAvailable", "insurancePrice",
            "refundFactor")

    /**
     * A primitive long adapter; the ?: guard in fromJson turns a null result into an
     * unexpected-null error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "optionId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "refundAvailable")

    /**
     * Shared by insurancePrice and refundFactor, so both amounts keep their decimal digits exactly
     * as parsed.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, setOf(), "insurancePrice")

    /**
     * 66 is the exact length of the result: 21 characters of prefix, 44 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("SoccerComboCheckoutDetailsResponse.Insurance").append(')')
        }

    override fun fromJson(reader: JsonReader): SoccerComboCheckoutDetailsResponse.Insurance {
        var id: Long? = null
        var optionId: String? = null
        var refundAvailable: Boolean? = null
        var insurancePrice: BigDecimal? = null
        var refundFactor: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears twice, the later value overwrites the earlier one, as it does for
                // every key in this loop.
                0 -> id = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> optionId = nullableStringAdapter.fromJson(reader)
                2 -> refundAvailable = nullableBooleanAdapter.fromJson(reader)
                3 -> insurancePrice = nullableBigDecimalAdapter.fromJson(reader)
                4 -> refundFactor = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id can still be null here only if its key never appeared, because a null value has
        // already thrown inside the loop.
        return SoccerComboCheckoutDetailsResponse.Insurance(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            optionId = optionId,
            refundAvailable = refundAvailable,
            insurancePrice = insurancePrice,
            refundFactor = refundFactor,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerComboCheckoutDetailsResponse.Insurance?) {
        if (value_ == null) {
            // Null input is rejected; callers that need to write null must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("optionId")
        // Whether a null optionId is written as null or dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.optionId)
        writer.name("refundAvailable")
        nullableBooleanAdapter.toJson(writer, value_.refundAvailable)
        writer.name("insurancePrice")
        nullableBigDecimalAdapter.toJson(writer, value_.insurancePrice)
        writer.name("refundFactor")
        nullableBigDecimalAdapter.toJson(writer, value_.refundFactor)
        writer.endObject()
    }
}
