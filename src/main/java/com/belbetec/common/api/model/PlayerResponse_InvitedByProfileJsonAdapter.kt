/*
 * Reads and writes the InvitedByProfile nested inside a PlayerResponse as a JSON object with
 * phone, firstName and lastName keys. phone must be present and non-null, while the two name
 * fields may be absent or null. Unknown keys are skipped on input.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PlayerResponse.InvitedByProfile].
 *
 * @param moshi [Moshi] to build the adapters for the model fields.
 */
class PlayerResponse_InvitedByProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerResponse.InvitedByProfile>() {
    /**
     * selectName returns these positions, so "phone" maps to 0, "firstName" to 1 and "lastName" to
     * 2 in fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "phone",
            "firstName",
            "lastName"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): PlayerResponse.InvitedByProfile {
        reader.beginObject()
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "phone": null fails immediately. The two name fields accept null
                // through the same String type, because only this call site enforces non-null.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A profile without any "phone" key, such as {"firstName":"A"}, reaches this point with
        // phone still null and fails as a missing property.
        return PlayerResponse.InvitedByProfile(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            firstName = firstName,
            lastName = lastName
        )
    }

    /**
     * As with PlayerResponse, a null profile throws here instead of being written; the nullSafe()
     * wrapper of this adapter handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerResponse.InvitedByProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayerResponse.InvitedByProfile)".toString()
}
