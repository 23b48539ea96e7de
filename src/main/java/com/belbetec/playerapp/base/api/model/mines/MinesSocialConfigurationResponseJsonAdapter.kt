/*
 * Converts MinesSocialConfigurationResponse to and from JSON with Moshi. The constructor resolves
 * one child adapter per value type, and fields of the same type share it. fromJson streams the
 * object's keys, matches each against options by index, and keeps each value in a nullable local.
 * It builds the response only after endObject. toJson writes the fields back in the same key order
 * that options lists.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MinesSocialConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinesSocialConfigurationResponse>() {
    /**
     * Key order fixes the indices selectName returns: id is 0 and payouts is 13. Inserting or
     * reordering a name shifts every branch of the when in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "active",
        "coverImageUrl", "wagerConfigurations", "beforeRoundDurationMillis",
        "stepDurationMillis", "tenantId", "topBetsReportCount", "cols", "rows", "mines",
        "backgroundSoundUrl", "payouts")

    /**
     * Primitive int adapter shared by id, cols, rows and mines. The "id" argument only labels
     * Moshi's error if no adapter can be found.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by name, coverImageUrl and backgroundSoundUrl. It can yield null, which those three
     * properties accept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "active")

    /**
     * The parameterized List type lets Moshi find the element adapter for
     * WagerConfigurationResponse.
     */
    private val listOfWagerConfigurationResponseAdapter:
            JsonAdapter<List<WagerConfigurationResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

    /**
     * Shared by beforeRoundDurationMillis and stepDurationMillis.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "beforeRoundDurationMillis")

    /**
     * Same Java type as nullableStringAdapter. Non-nullness for tenantId is enforced by the throws
     * in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "tenantId")

    /**
     * The boxed javaObjectType lets a JSON null be read as null for topBetsReportCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "topBetsReportCount")

    private val listOfPayoutAdapter:
            JsonAdapter<List<MinesSocialConfigurationResponse.Payout>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MinesSocialConfigurationResponse.Payout::class.java), emptySet(), "payouts")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("MinesSocialConfigurationResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MinesSocialConfigurationResponse {
        // Every local starts as null. After the loop, a required field that is still null means
        // its key never appeared.
        var id: Int? = null
        var name: String? = null
        var active: Boolean? = null
        var coverImageUrl: String? = null
        var wagerConfigurations: List<WagerConfigurationResponse>? = null
        var beforeRoundDurationMillis: Long? = null
        var stepDurationMillis: Long? = null
        var tenantId: String? = null
        var topBetsReportCount: Int? = null
        var cols: Int? = null
        var rows: Int? = null
        var mines: Int? = null
        var backgroundSoundUrl: String? = null
        var payouts: List<MinesSocialConfigurationResponse.Payout>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and dropped, so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull. A key
                // that is absent fails later with missingProperty. A repeated key overwrites the
                // earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                // For nullable fields, an absent key and an explicit null both end as null.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> active = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("active", "active", reader)
                3 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                // A null list throws, but an empty array is accepted as an empty list.
                4 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.
                fromJson(reader) ?: throw Util.unexpectedNull("wagerConfigurations",
                    "wagerConfigurations", reader)
                5 -> beforeRoundDurationMillis = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("beforeRoundDurationMillis",
                                "beforeRoundDurationMillis", reader)
                6 -> stepDurationMillis = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stepDurationMillis", "stepDurationMillis", reader)
                7 -> tenantId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tenantId", "tenantId", reader)
                8 -> topBetsReportCount = nullableIntAdapter.fromJson(reader)
                9 -> cols = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cols", "cols", reader)
                10 -> rows = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rows", "rows", reader)
                11 -> mines = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mines", "mines", reader)
                12 -> backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
                13 -> payouts = listOfPayoutAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payouts", "payouts", reader)
            }
        }
        reader.endObject()
        // Kotlin evaluates these arguments in the order written. The first required field still
        // null throws missingProperty. For example, JSON lacking both rows and mines reports rows.
        return MinesSocialConfigurationResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            active = active ?: throw Util.missingProperty("active", "active", reader),
            coverImageUrl = coverImageUrl,
            wagerConfigurations = wagerConfigurations ?: throw Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
            beforeRoundDurationMillis = beforeRoundDurationMillis ?: throw Util.missingProperty("beforeRoundDurationMillis", "beforeRoundDurationMillis", reader),
            stepDurationMillis = stepDurationMillis ?: throw Util.missingProperty("stepDurationMillis", "stepDurationMillis", reader),
            tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
            topBetsReportCount = topBetsReportCount,
            cols = cols ?: throw Util.missingProperty("cols", "cols", reader),
            rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
            mines = mines ?: throw Util.missingProperty("mines", "mines", reader),
            backgroundSoundUrl = backgroundSoundUrl,
            payouts = payouts ?: throw Util.missingProperty("payouts", "payouts", reader)
        )
    }

    /**
     * A null value is rejected. Callers needing nullable output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MinesSocialConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether the null-valued nullable fields appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.name("wagerConfigurations")
        listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
        writer.name("beforeRoundDurationMillis")
        longAdapter.toJson(writer, value_.beforeRoundDurationMillis)
        writer.name("stepDurationMillis")
        longAdapter.toJson(writer, value_.stepDurationMillis)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("topBetsReportCount")
        nullableIntAdapter.toJson(writer, value_.topBetsReportCount)
        writer.name("cols")
        intAdapter.toJson(writer, value_.cols)
        writer.name("rows")
        intAdapter.toJson(writer, value_.rows)
        writer.name("mines")
        intAdapter.toJson(writer, value_.mines)
        writer.name("backgroundSoundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundSoundUrl)
        writer.name("payouts")
        listOfPayoutAdapter.toJson(writer, value_.payouts)
        writer.endObject()
    }
}
