/*
 * Reads and writes one winning combination: a nullable matcher string, a nested details object and
 * an integer multiplier. fromJson hands the details value to the adapter Moshi supplies for the
 * Details type, so the nested parsing rules live in that adapter. toJson writes the three keys in
 * a fixed order.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsConfigurationResponse_WinningCombinationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsConfigurationResponse.WinningCombination>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("matcher", "details", "multiplier")

    /**
     * Matcher is the only optional field: this adapter may return null, and fromJson passes that
     * null through without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "matcher")

    private val detailsAdapter: JsonAdapter<SlotsConfigurationResponse.WinningCombination.Details>
            = moshi.adapter(SlotsConfigurationResponse.WinningCombination.Details::class.java,
        emptySet(), "details")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "multiplier")

    override fun toString(): String =
            "GeneratedJsonAdapter(SlotsConfigurationResponse.WinningCombination)"

    override fun fromJson(reader: JsonReader): SlotsConfigurationResponse.WinningCombination {
        var matcher: String? = null
        var details: SlotsConfigurationResponse.WinningCombination.Details? = null
        var multiplier: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, name and value alike, so extra fields do not break
            // parsing. Details or multiplier given as JSON null throws through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> matcher = nullableStringAdapter.fromJson(reader)
                1 -> details =
                        detailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("details", "details",
                                    reader)
                2 -> multiplier = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("multiplier", "multiplier", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing matcher key and an explicit null both give matcher = null, while an absent
        // details or multiplier key throws missingProperty.
        return SlotsConfigurationResponse.WinningCombination(
            matcher = matcher,
            details = details ?: throw Util.missingProperty("details", "details", reader),
            multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsConfigurationResponse.WinningCombination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matcher")
        // Matcher is written even when null; whether the null reaches the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.matcher)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.name("multiplier")
        intAdapter.toJson(writer, value_.multiplier)
        writer.endObject()
    }
}
