/*
 * Reads and writes CheckoutStatusResponse as a JSON object with five keys. The constructor gets
 * one delegate adapter from Moshi for each value type. fromJson gathers the values into nullable
 * locals in whatever order the keys arrive and builds the object only after endObject. Absent id
 * and reason default to null, while accepted, betDetails and drawId must be present and non-null.
 * toJson passes all five fields to their adapters in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "accepted", "betDetails", "drawId", "reason")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null reads as null instead of being
     * rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "accepted")

    /**
     * Types.newParameterizedType builds List<CheckoutBetResponse>, so Moshi returns a list adapter
     * that converts each element with the CheckoutBetResponse adapter.
     */
    private val listOfCheckoutBetResponseAdapter: JsonAdapter<List<CheckoutBetResponse>> = moshi.adapter<List<CheckoutBetResponse>>(Types.newParameterizedType(List::class.java, CheckoutBetResponse::class.java), emptySet<Annotation>(), "betDetails")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet<Annotation>(), "drawId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "reason")

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(CheckoutStatusResponse)").toString()
    }

    override fun fromJson(reader: JsonReader): CheckoutStatusResponse {
        var id: Long? = null
        // The locals are nullable even for required fields, so that null can mean "key not seen
        // yet".
        var accepted: Boolean? = null
        var betDetails: List<CheckoutBetResponse>? = null
        var drawId: Long? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // No null check here, so an explicit null is accepted, and a later duplicate
                    // key overwrites an earlier value, null included.
                    id = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    // If the delegate yields null, the error that results names the key
                    // "accepted".
                    accepted = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted", "accepted", reader)
                }
                2 -> {
                    betDetails = this.listOfCheckoutBetResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("betDetails", "betDetails", reader)
                }
                3 -> {
                    drawId = this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("drawId", "drawId", reader)
                }
                4 -> {
                    reason = this.nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"accepted":true,"betDetails":[],"drawId":5} gives id=null and reason=null;
        // leaving out drawId makes missingProperty throw instead.
        return CheckoutStatusResponse(
            id = id,
            accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
            betDetails = betDetails ?: throw Util.missingProperty("betDetails", "betDetails", reader),
            drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
            reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The writer's serializeNulls setting decides whether a null id appears as JSON null or
        // its key is dropped.
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("accepted")
        booleanAdapter.toJson(writer, value.accepted)
        writer.name("betDetails")
        listOfCheckoutBetResponseAdapter.toJson(writer, value.betDetails)
        writer.name("drawId")
        longAdapter.toJson(writer, value.drawId)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
