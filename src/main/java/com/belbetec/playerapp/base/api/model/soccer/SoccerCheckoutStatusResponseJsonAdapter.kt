/*
 * Reads and writes SoccerCheckoutStatusResponse JSON with Moshi, using a Long adapter for id and a
 * SoccerCheckoutStatus adapter for status, both obtained from the Moshi instance. fromJson accepts
 * the two keys in any order into nullable locals and requires both before it builds the response.
 * toJson writes id, then status.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SoccerCheckoutStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerCheckoutStatusResponse>() {
    public override fun toString(): kotlin.String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SoccerCheckoutStatusResponse").append(')')
    }

    /**
     * Indexes 0 and 1 here are the case numbers in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter<kotlin.Long>(Long::class.java,
        emptySet(), "id")

    private val soccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus> =
        moshi.adapter<SoccerCheckoutStatus>(SoccerCheckoutStatus::class.java, emptySet(), "status")

    public override fun fromJson(reader: JsonReader): SoccerCheckoutStatusResponse {
        // A nullable Long tells an absent id apart from a real id of 0.
        var id: kotlin.Long? = null
        var status: SoccerCheckoutStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"id":null,…} fails here with unexpectedNull, while {"status":…}
                // alone gets through the loop and fails at missingProperty for id.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = soccerCheckoutStatusAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown names and their values are both skipped so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoccerCheckoutStatusResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null value throws, so writing JSON null needs the nullSafe() wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: SoccerCheckoutStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("status")
        soccerCheckoutStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
