/*
 * Converts PresetBetConfigurationResponse.PresetBet to and from JSON with Moshi. It uses a string
 * adapter for the two optional texts, an Int adapter for eventId and a delegated adapter for the
 * nested odd object. fromJson fills locals from matched keys, tracks present optional keys in a
 * bitmask, and chooses between the primary constructor and a cached reflective defaults
 * constructor. eventId and odd are required, so reading fails when either is absent or null.
 * toJson writes the four keys in options order.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for the `PresetBet` class within `PresetBetConfigurationResponse`.
 *
 * This adapter facilitates the conversion of `PresetBet` objects to and from JSON
 * using Moshi's adapter framework.
 *
 * @property options Select options defining the keys for the `PresetBet` object.
 * @property nullableStringAdapter Adapter for handling nullable strings.
 * @property intAdapter Adapter for parsing integer values.
 * @property sportOddResponseAdapter Adapter for managing `SportOddResponse` objects.
 * @property constructorRef Reference to the `PresetBet` constructor for object instantiation.
 */
class PresetBetConfigurationResponse_PresetBetJsonAdapter(moshi: Moshi) :
        JsonAdapter<PresetBetConfigurationResponse.PresetBet>() {

    /**
     * Indices 0 to 3 returned by selectName map to betDescription, logoUrl, eventId and odd,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betDescription",
            "logoUrl",
            "eventId",
            "odd")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "betDescription")

    /**
     * Looked up with the primitive int type, so the value is read as an Int; a null from it is
     * rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "eventId")

    private val sportOddResponseAdapter: JsonAdapter<SportOddResponse> =
            moshi.adapter(SportOddResponse::class.java, emptySet(), "odd")

    @Volatile
    private var constructorRef: Constructor<PresetBetConfigurationResponse.PresetBet>? = null

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("PresetBetConfigurationResponse.PresetBet")
                .append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PresetBetConfigurationResponse.PresetBet {
        var betDescription: String? = null
        var logoUrl: String? = null
        // eventId is held as Int? so that a missing key shows up as null rather than 0.
        var eventId: Int? = null
        var odd: SportOddResponse? = null
        // Bit 0 stands for betDescription and bit 1 for logoUrl; both start set and are cleared
        // when their key appears, even with a null value.
        var `mask`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped; a repeated known key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    betDescription = nullableStringAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xfffffffe.toInt())
                }
                1 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    `mask` = (`mask` and 0xfffffffd.toInt())
                }
                2 -> {
                    // An explicit null for eventId fails with a JsonDataException, while a missing
                    // key is reported after the loop by missingProperty.
                    eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                            "eventId", reader)
                }
                3 -> {
                    odd = sportOddResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd",
                            "odd", reader)
                }
            }
        }
        reader.endObject()
        // Example: when both optional keys are present, -1 with bits 0 and 1 cleared is -4, so the
        // primary constructor is called. If only logoUrl is absent, just bit 0 is cleared, giving
        // -2, and the defaults constructor fills logoUrl with null.
        if (`mask` == -4) {
            return PresetBetConfigurationResponse.PresetBet(betDescription, logoUrl, eventId ?: throw
            Util.missingProperty("eventId", "eventId", reader), odd ?: throw
            Util.missingProperty("odd", "odd", reader))
        } else {
            // Arguments are the four values, the mask telling which defaults to apply, and a null
            // marker. eventId and odd are checked while the arguments are evaluated, so either
            // missing key aborts before any instance is built.
            @Suppress("UNCHECKED_CAST")
            return (constructorRef ?: PresetBetConfigurationResponse.PresetBet::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    SportOddResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
                    betDescription,
                    logoUrl,
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    odd ?: throw Util.missingProperty("odd", "odd", reader), `mask`, null)
        }


    }

    override fun toJson(writer: JsonWriter, value_: PresetBetConfigurationResponse.PresetBet?) {
        // A null PresetBet is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // eventId and odd always carry values because their properties are non-null; the two
        // optional strings follow the writer's serializeNulls setting when null.
        writer.beginObject()
        writer.name("betDescription")
        nullableStringAdapter.toJson(writer, value_.betDescription)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("eventId")
        intAdapter.toJson(writer, value_.eventId)
        writer.name("odd")
        sportOddResponseAdapter.toJson(writer, value_.odd)
        writer.endObject()
    }
}
