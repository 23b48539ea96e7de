/*
 * Converts PresetBetConfigurationResponse to and from JSON with Moshi, handing each property to a
 * per-type adapter taken from the Moshi instance at construction. Reading matches keys against a
 * fixed options table and records in a bitmask which defaulted parameters appeared. It then builds
 * the object either through the primary constructor or through Kotlin's defaults constructor,
 * which is looked up once by reflection and cached. Writing emits all seven keys in a fixed order.
 * betType is the only property whose absence or null value aborts reading.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * A JsonAdapter for serializing and deserializing the `PresetBetConfigurationResponse` class using Moshi.
 *
 * This adapter facilitates the conversion of `PresetBetConfigurationResponse` objects to and from JSON representations,
 * using defined options, such as field names, that correspond to the structure of the preset bet configuration model.
 *
 * @property options The set of JSON field names used to identify properties during parsing.
 * @property nullableStringAdapter Adapter for handling nullable String values for specific fields.
 * @property presetBetTypeAdapter Adapter for the `PresetBetType` enum property.
 * @property nullableBigDecimalAdapter Adapter for handling nullable BigDecimal values, specifically the wager field.
 * @property nullableListOfPresetBetAdapter Adapter for handling nullable lists of `PresetBet` objects.
 * @property constructorRef Cached reference to the data class constructor used for efficient object creation during deserialization.
 */
class PresetBetConfigurationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PresetBetConfigurationResponse>() {

    /**
     * Key order matters: selectName returns the index of the matched name, and the branches 0 to 6
     * in fromJson depend on this exact order, so adding or reordering a key means updating those
     * branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "betType",
            "title",
            "description",
            "wager",
            "bets",
            "backgroundImageUrl")

    /**
     * Shared by id, title, description and backgroundImageUrl; the last argument only names a
     * property for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * betType is non-null, so a JSON null returned by this adapter is rejected in fromJson rather
     * than stored.
     */
    private val presetBetTypeAdapter: JsonAdapter<PresetBetType> =
            moshi.adapter(PresetBetType::class.java, emptySet(), "betType")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "wager")

    private val nullableListOfPresetBetAdapter:
            JsonAdapter<List<PresetBetConfigurationResponse.PresetBet>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PresetBetConfigurationResponse.PresetBet::class.java), emptySet(), "bets")

    @Volatile
    private var constructorRef: Constructor<PresetBetConfigurationResponse>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PresetBetConfigurationResponse").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PresetBetConfigurationResponse {
        // Locals start as null so that an absent betType can be detected after the loop, while
        // absent optional keys stay null.
        var id: String? = null
        var betType: PresetBetType? = null
        var title: String? = null
        var description: String? = null
        var wager: BigDecimal? = null
        var bets: List<PresetBetConfigurationResponse.PresetBet>? = null
        var backgroundImageUrl: String? = null
        // Each bit stands for a constructor parameter with a default: bit 0 id, bit 2 title, bit 3
        // description, bit 4 wager, bit 5 bets, bit 6 backgroundImageUrl. All bits start set,
        // meaning use the default, and a key that appears clears its bit even when its value is
        // null. Bit 1 for betType is never cleared because betType has no default.
        var `mask`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields do not
                    // fail parsing; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xfffffffe.toInt())
                }
                1 -> {
                    // An explicit null for betType fails here with a JsonDataException that names
                    // the property and the reader path.
                    betType =
                            presetBetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType",
                                    "betType", reader)
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xfffffffb.toInt())
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xfffffff7.toInt())
                }
                4 -> {
                    wager = nullableBigDecimalAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xffffffef.toInt())
                }
                5 -> {
                    bets = nullableListOfPresetBetAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xffffffdf.toInt())
                }
                6 -> {
                    backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xffffffbf.toInt())
                }
            }
        }
        reader.endObject()
        // Example: with all six optional keys present, -1 with bits 0, 2, 3, 4, 5 and 6 cleared is
        // -126, so every argument is known and the primary constructor is called. A missing
        // optional key leaves its bit set and takes the other branch. A missing betType key fails
        // with a JsonDataException in either branch.
        if (`mask` == -126) {
            return PresetBetConfigurationResponse(id, betType ?: throw
                    Util.missingProperty("betType", "betType", reader), title, description, wager,
                    bets, backgroundImageUrl)
        } else {
            // The defaults constructor takes the seven values, then the mask and a marker passed
            // as null, and parameters whose bits are still set receive their declared defaults.
            // For example, an object holding only betType keeps mask -1, and every other property
            // comes out null.
            @Suppress("UNCHECKED_CAST")
            return (constructorRef
                    ?: PresetBetConfigurationResponse::class.java.getDeclaredConstructor(String::class.java,
                            PresetBetType::class.java, String::class.java, String::class.java,
                            BigDecimal::class.java,
                            List::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }).newInstance(id,
                    betType ?: throw Util.missingProperty("betType", "betType", reader), title,
                    description, wager, bets, backgroundImageUrl, `mask`, null)

        }
    }

    override fun toJson(writer: JsonWriter, value_: PresetBetConfigurationResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the options order. For nullable properties, whether a null value writes a
        // JSON null or drops the key is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("betType")
        presetBetTypeAdapter.toJson(writer, value_.betType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("wager")
        nullableBigDecimalAdapter.toJson(writer, value_.wager)
        writer.name("bets")
        nullableListOfPresetBetAdapter.toJson(writer, value_.bets)
        writer.name("backgroundImageUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundImageUrl)
        writer.endObject()
    }
}
