/*
 * Reads and writes a KenoBetResponse as a JSON object with the keys accepted, reason, uuid and
 * bet. The keys can arrive in any order and are gathered into nullable locals. Only accepted and
 * uuid are required; reason and bet may be null or absent. The nested bet object is delegated to
 * whatever adapter Moshi supplies for KenoBetResponse.Bet.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class KenoBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KenoBetResponse>() {
    /**
     * The positions in this list are the selectName results that the when branches in fromJson
     * depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accepted", "reason", "uuid",
        "bet")

    /**
     * The adapter is requested for the primitive boolean type, yet its fromJson result is still
     * nullable, so the null check happens in the reading code.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "accepted")

    /**
     * This adapter and stringAdapter come from the same String lookup. Nullability is enforced
     * only by the reading code: the reason branch accepts null, while the uuid branch throws on
     * it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val nullableBetAdapter: JsonAdapter<KenoBetResponse.Bet?> =
        moshi.adapter(KenoBetResponse.Bet::class.java, emptySet(), "bet")

    /**
     * The capacity of 37 is 21 characters of prefix, 15 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("KenoBetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KenoBetResponse {
        var accepted: Boolean? = null
        var reason: String? = null
        var uuid: String? = null
        var bet: KenoBetResponse.Bet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accepted = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("accepted", "accepted", reader)
                // A JSON null and an absent key both leave reason as null, so no error is raised
                // for either.
                1 -> reason = nullableStringAdapter.fromJson(reader)
                2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                // The bet is parsed as a whole nested object, and a JSON null is kept as null.
                3 -> bet = nullableBetAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"accepted":false,"uuid":"x"} yields reason and bet as null. Leaving out
        // accepted or uuid throws here.
        return KenoBetResponse(
            accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
            reason = reason,
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            bet = bet
        )
    }

    override fun toJson(writer: JsonWriter, value_: KenoBetResponse?) {
        if (value_ == null) {
            // Null is rejected here, so the nullSafe wrapper is needed to write a null response.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.accepted)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("bet")
        nullableBetAdapter.toJson(writer, value_.bet)
        writer.endObject()
    }
}
