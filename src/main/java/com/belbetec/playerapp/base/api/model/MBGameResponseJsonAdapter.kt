/*
 * Converts MBGameResponse objects to and from a JSON object with the keys type, coverImageUrl,
 * coverImageSquareUrl and name. Field values go through two adapters fetched from the Moshi
 * instance at construction: one for MBGameType, and one shared by the three optional strings.
 * fromJson gathers the fields into locals in whatever key order they arrive and builds the
 * response only after the object closes, so type is the one required field. toJson writes all four
 * keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.MBGameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MBGameResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MBGameResponse>() {

    /**
     * Index order here must match the when branches in fromJson: type is 0 and name is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "coverImageUrl", "coverImageSquareUrl", "name")

    private val mBGameTypeAdapter: JsonAdapter<MBGameType> =
        moshi.adapter(MBGameType::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "coverImageUrl")

    override fun fromJson(reader: JsonReader): MBGameResponse {
        var type: MBGameType? = null
        var coverImageUrl: String? = null
        var coverImageSquareUrl: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A type that is present but null fails here, while an absent one fails later,
                // when the response is built.
                0 -> type = mBGameTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                2 -> coverImageSquareUrl = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MBGameResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            coverImageUrl = coverImageUrl,
            coverImageSquareUrl = coverImageSquareUrl,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MBGameResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("type")
        mBGameTypeAdapter.toJson(writer, value_.type)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.name("coverImageSquareUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageSquareUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MBGameResponse)"
}
