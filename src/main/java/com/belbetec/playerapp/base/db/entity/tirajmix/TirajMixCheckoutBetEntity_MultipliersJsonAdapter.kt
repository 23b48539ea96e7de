/*
 * Converts TirajMixCheckoutBetEntity.Multipliers to and from a JSON object with nine Int fields
 * through Moshi. fromJson accepts keys in any order and matches each against the options table, so
 * every index from 0 to 8 selects one field. Unknown keys are skipped, and the object is built
 * only after the closing brace, so that missing fields can be reported by name. toJson writes all
 * nine fields in a fixed order. Both directions pass each number through one Int adapter, which is
 * taken from the Moshi instance when the adapter is constructed.
 */
package com.belbetec.playerapp.base.db.entity.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TirajMixCheckoutBetEntity_MultipliersJsonAdapter(moshi: Moshi) :
    JsonAdapter<TirajMixCheckoutBetEntity.Multipliers>() {
    /**
     * The position of each name fixes the index that selectName returns, and the when branches
     * below rely on it, so reordering one side without the other would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("p1p1m", "p1p2m", "p1p3m",
        "p2p1m", "p2p2m", "p2p3m", "p3p1m", "p3p2m", "p3p3m")

    /**
     * A single Int adapter is reused for all nine fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "p1p1m")

    /**
     * 59 is exactly the result length: 21 for the prefix, 37 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("TirajMixCheckoutBetEntity.Multipliers").append(')')
        }

    override fun fromJson(reader: JsonReader): TirajMixCheckoutBetEntity.Multipliers {
        var p1p1m: Int? = null
        var p1p2m: Int? = null
        var p1p3m: Int? = null
        var p2p1m: Int? = null
        var p2p2m: Int? = null
        var p2p3m: Int? = null
        var p3p1m: Int? = null
        var p3p2m: Int? = null
        var p3p3m: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would land on
                    // that unread value.
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails here straight away, unlike an
                    // absent key, which is reported only after the object ends.
                    p1p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p1m", "p1p1m",
                        reader)
                }
                1 -> {
                    p1p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p2m", "p1p2m",
                        reader)
                }
                2 -> {
                    p1p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p3m", "p1p3m",
                        reader)
                }
                3 -> {
                    p2p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p1m", "p2p1m",
                        reader)
                }
                4 -> {
                    p2p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p2m", "p2p2m",
                        reader)
                }
                5 -> {
                    p2p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p3m", "p2p3m",
                        reader)
                }
                6 -> {
                    p3p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p1m", "p3p1m",
                        reader)
                }
                7 -> {
                    p3p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p2m", "p3p2m",
                        reader)
                }
                8 -> {
                    p3p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p3m", "p3p3m",
                        reader)
                }
            }
        }
        // If a key appears twice, the later value wins, because its local variable is simply
        // overwritten.
        reader.endObject()
        // For example, {"p1p1m":1} fails with missingProperty for p1p2m, the first null found in
        // this order.
        return TirajMixCheckoutBetEntity.Multipliers(
            p1p1m = p1p1m ?: throw Util.missingProperty("p1p1m", "p1p1m", reader),
            p1p2m = p1p2m ?: throw Util.missingProperty("p1p2m", "p1p2m", reader),
            p1p3m = p1p3m ?: throw Util.missingProperty("p1p3m", "p1p3m", reader),
            p2p1m = p2p1m ?: throw Util.missingProperty("p2p1m", "p2p1m", reader),
            p2p2m = p2p2m ?: throw Util.missingProperty("p2p2m", "p2p2m", reader),
            p2p3m = p2p3m ?: throw Util.missingProperty("p2p3m", "p2p3m", reader),
            p3p1m = p3p1m ?: throw Util.missingProperty("p3p1m", "p3p1m", reader),
            p3p2m = p3p2m ?: throw Util.missingProperty("p3p2m", "p3p2m", reader),
            p3p3m = p3p3m ?: throw Util.missingProperty("p3p3m", "p3p3m", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutBetEntity.Multipliers?) {
        // Callers with a nullable Multipliers wrap this adapter in nullSafe(), which handles null
        // before it can reach this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys follow the same order as the options table.
        writer.name("p1p1m")
        intAdapter.toJson(writer, value_.p1p1m)
        writer.name("p1p2m")
        intAdapter.toJson(writer, value_.p1p2m)
        writer.name("p1p3m")
        intAdapter.toJson(writer, value_.p1p3m)
        writer.name("p2p1m")
        intAdapter.toJson(writer, value_.p2p1m)
        writer.name("p2p2m")
        intAdapter.toJson(writer, value_.p2p2m)
        writer.name("p2p3m")
        intAdapter.toJson(writer, value_.p2p3m)
        writer.name("p3p1m")
        intAdapter.toJson(writer, value_.p3p1m)
        writer.name("p3p2m")
        intAdapter.toJson(writer, value_.p3p2m)
        writer.name("p3p3m")
        intAdapter.toJson(writer, value_.p3p3m)
        writer.endObject()
    }

}
