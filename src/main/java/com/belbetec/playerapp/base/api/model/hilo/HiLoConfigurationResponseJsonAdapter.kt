/*
 * Converts HiLoConfigurationResponse to and from JSON through Moshi's streaming API. fromJson
 * scans the object once, sends each known name by its index in options to one of four shared
 * adapters, and skips any other name. Non-null fields reject a JSON null as soon as they are read,
 * and their presence is checked only after endObject. Nullable fields stay null when they are
 * absent. toJson writes the same eight names in the order the class declares them.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HiLoConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoConfigurationResponse>() {
    /**
     * Position in this list is the selectName result matched in fromJson, so id is 0 and
     * wagerConfigurations is 7; this order must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "backgroundSoundUrl",
            "coverImageUrl", "roundDurationMillis", "topBetsReportCount", "tenantId",
            "wagerConfigurations")

    /**
     * This adapter is shared by id and topBetsReportCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This adapter is shared by name, backgroundSoundUrl, coverImageUrl and tenantId, all of which
     * accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * roundDurationMillis is read as a Long, so durations beyond the Int range are kept.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "roundDurationMillis")

    /**
     * Decoding each list element is left to whatever adapter this Moshi instance resolves for
     * WagerConfigurationResponse.
     */
    private val listOfWagerConfigurationResponseAdapter:
            JsonAdapter<List<WagerConfigurationResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java),
            emptySet(), "wagerConfigurations")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "HiLoConfigurationResponse)"

    override fun fromJson(reader: JsonReader): HiLoConfigurationResponse {
        var id: Int? = null
        var name: String? = null
        var backgroundSoundUrl: String? = null
        var coverImageUrl: String? = null
        var roundDurationMillis: Long? = null
        var topBetsReportCount: Int? = null
        var tenantId: String? = null
        var wagerConfigurations: List<WagerConfigurationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one, since each
            // branch only reassigns its local.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
                3 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                // Example: "roundDurationMillis": null throws unexpectedNull here rather than
                // defaulting to zero.
                4 -> roundDurationMillis = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("roundDurationMillis", "roundDurationMillis",
                                reader)
                5 -> topBetsReportCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("topBetsReportCount", "topBetsReportCount",
                                reader)
                6 -> tenantId = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted and gives an empty list; only a JSON null here or a
                // missing key fails.
                7 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run here, after the whole object has been consumed, in parameter order;
        // an object lacking both id and wagerConfigurations reports id.
        return HiLoConfigurationResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            backgroundSoundUrl = backgroundSoundUrl,
            coverImageUrl = coverImageUrl,
            roundDurationMillis = roundDurationMillis ?: throw
            Util.missingProperty("roundDurationMillis", "roundDurationMillis", reader),
            topBetsReportCount = topBetsReportCount ?: throw
            Util.missingProperty("topBetsReportCount", "topBetsReportCount", reader),
            tenantId = tenantId,
            wagerConfigurations = wagerConfigurations ?: throw
            Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here match the entries in options, so fromJson can read this output
        // back.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("backgroundSoundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundSoundUrl)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.name("roundDurationMillis")
        longAdapter.toJson(writer, value_.roundDurationMillis)
        writer.name("topBetsReportCount")
        intAdapter.toJson(writer, value_.topBetsReportCount)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, value_.tenantId)
        writer.name("wagerConfigurations")
        listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
        writer.endObject()
    }
}
