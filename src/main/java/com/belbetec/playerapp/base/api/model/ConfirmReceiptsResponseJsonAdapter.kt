/*
 * Converts ConfirmReceiptsResponse to and from a JSON object holding the single number
 * "checkoutId". Unknown keys are skipped. A null or absent checkoutId makes reading fail.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmReceiptsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmReceiptsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("checkoutId")

    /**
     * Long::class.java is the primitive long type, unlike the boxed type that nullable fields use,
     * so this adapter is meant for values that must not be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet<Annotation>(), "checkoutId")

    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(ConfirmReceiptsResponse)").toString()
    }

    override fun fromJson(reader: JsonReader): ConfirmReceiptsResponse {
        var checkoutId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null from the delegate becomes an error that names checkoutId.
                    checkoutId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId", "checkoutId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"checkoutId":7,"x":1} gives checkoutId=7, and {} throws missingProperty.
        return ConfirmReceiptsResponse(checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId", reader))
    }

    override fun toJson(writer: JsonWriter, value: ConfirmReceiptsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkoutId")
        this.longAdapter.toJson(writer, value.checkoutId)
        writer.endObject()
    }
}
