/*
 * Converts SignUpRequest to and from a JSON object with Moshi. Reading walks the object once, maps
 * each name to an index through the options table, and stores the values in locals. phone and pin
 * must appear with non-null values, while invitationCode may be null or absent. Unknown names are
 * skipped, and writing emits the three names in declaration order.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("phone",
            "pin",
            "invitationCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "phone")
    /**
     * This separate nullable adapter lets invitationCode accept JSON null instead of throwing the
     * way phone and pin do.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java,
        emptySet(), "invitationCode")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SignUpRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpRequest {
        reader.beginObject()
        var phone: String? = null
        var pin: String? = null
        var invitationCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin",
                        reader)
                // There is no null check here, so an explicit null and a missing key both leave
                // invitationCode null.
                2 -> invitationCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, an object holding only phone and pin yields invitationCode null, but an
        // object that drops pin throws missingProperty after endObject.
        reader.endObject()
        return SignUpRequest(
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
                invitationCode = invitationCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        // Null is refused, so a nullable value needs a nullSafe wrapper before it reaches this
        // method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("invitationCode")
        nullableStringAdapter.toJson(writer, value_.invitationCode)
        writer.endObject()
    }
}
