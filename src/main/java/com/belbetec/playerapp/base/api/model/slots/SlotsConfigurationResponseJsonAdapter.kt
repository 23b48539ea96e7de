/*
 * Converts a slot game configuration between a JSON object and SlotsConfigurationResponse using
 * Moshi. The constructor asks Moshi once for one delegate adapter per value type, and both
 * directions reuse them: fromJson reads keys in any order into local variables and then builds the
 * object, while toJson writes all sixteen keys in a fixed order. Four keys (numberOfDraws,
 * wagerConfigurations, winningCombinations, backgroundSoundUrl) are tracked in a bit mask. When
 * any of them is absent, construction goes through the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef, so the class's own default values fill the gaps.
 * Non-nullable keys that hold an explicit null, and required keys that are absent, raise Moshi
 * errors naming the key.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.common.config.WagerConfigurationResponse
import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SlotsConfigurationResponse].
 */
class SlotsConfigurationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlotsConfigurationResponse>() {

    /**
     * JSON object key name aliases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active",
        "gameId",
        "name",
        "gameType",
        "numberOfDraws",
        "numberOfReels",
        "numberOfRowsDisplayed",
        "symbols",
        "spinDurationMillis",
        "coverImageUrl",
        "symbolsImageUrl",
        "order",
        "payLines",
        "wagerConfigurations",
        "winningCombinations",
        "backgroundSoundUrl",
    )

    /**
     * An [JsonAdapter] for [Boolean].
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "active",
    )

    /**
     * An [JsonAdapter] for [String].
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "gameId",
    )

    /**
     * An [JsonAdapter] for [SlotsGameType].
     */
    private val slotsGameTypeAdapter: JsonAdapter<SlotsGameType> = moshi.adapter(
        SlotsGameType::class.java,
        emptySet(),
        "gameType",
    )

    /**
     * An [JsonAdapter] for [List] containing [Int].
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "numberOfDraws",
    )

    /**
     * An [JsonAdapter] for [Int].
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "numberOfReels",
    )

    /**
     * An [JsonAdapter] for [List] containing [SlotsConfigurationResponse.Symbol].
     */
    private val listOfSymbolAdapter: JsonAdapter<List<SlotsConfigurationResponse.Symbol>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SlotsConfigurationResponse.Symbol::class.java),
        emptySet(),
        "symbols",
    )

    /**
     * An [JsonAdapter] for [Int] that might be `null`.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "spinDurationMillis",
    )

    /**
     * An [JsonAdapter] for [String] that might be `null`.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "coverImageUrl",
    )

    /**
     * An [JsonAdapter] for [List] containing [SlotsConfigurationResponse.PayLine].
     */
    private val listOfPayLineAdapter: JsonAdapter<List<SlotsConfigurationResponse.PayLine>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SlotsConfigurationResponse.PayLine::class.java),
        emptySet(),
        "payLines",
    )

    /**
     * An [JsonAdapter] for [List] containing [WagerConfigurationResponse].
     */
    private val listOfWagerConfigurationResponseAdapter: JsonAdapter<List<WagerConfigurationResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java),
        emptySet(),
        "wagerConfigurations",
    )

    /**
     * An [JsonAdapter] for [List] containing [SlotsConfigurationResponse.WinningCombination].
     */
    private val listOfWinningCombinationAdapter: JsonAdapter<List<SlotsConfigurationResponse.WinningCombination>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SlotsConfigurationResponse.WinningCombination::class.java),
            emptySet(),
            "winningCombinations",
        )

    /**
     * The cached Java reflection API [Constructor] associated with the generated data class.
     *
     * This is lazily initialized the first time [fromJson] needs the synthetic defaults constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SlotsConfigurationResponse>? = null

    /**
     * Fixed description of this adapter; it has no effect on reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SlotsConfigurationResponse)"

    /**
     * Expects the reader to be positioned at a JSON object. Each local starts as null, meaning
     * "not seen yet", so a key that appears twice keeps its last value and a key that never
     * appears stays null until the checks after the loop.
     */
    override fun fromJson(reader: JsonReader): SlotsConfigurationResponse {
        var active: Boolean? = null
        var gameId: String? = null
        var name: String? = null
        var gameType: SlotsGameType? = null
        var numberOfDraws: List<Int>? = null
        var numberOfReels: Int? = null
        var numberOfRowsDisplayed: Int? = null
        var symbols: List<SlotsConfigurationResponse.Symbol>? = null
        var spinDurationMillis: Int? = null
        var coverImageUrl: String? = null
        var symbolsImageUrl: String? = null
        var order: Int? = null
        var payLines: List<SlotsConfigurationResponse.PayLine>? = null
        var wagerConfigurations: List<WagerConfigurationResponse>? = null
        var winningCombinations: List<SlotsConfigurationResponse.WinningCombination>? = null
        var backgroundSoundUrl: String? = null
        // mask starts with every bit set (-1 = 0xFFFFFFFF). Bit i stands for constructor parameter
        // i, and a set bit tells the defaults constructor to use the Kotlin default for that
        // parameter. Reading numberOfDraws (parameter 4) clears 0x0010, and wagerConfigurations,
        // winningCombinations and backgroundSoundUrl (parameters 13, 14 and 15) clear 0x2000,
        // 0x4000 and 0x8000. Bits for parameters without defaults are never cleared and are not
        // consulted.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            // For -1 the name is left unread, which is why that branch calls skipName before
            // skipValue.
            when (reader.selectName(options)) {
                // Non-nullable fields throw as soon as the JSON value is an explicit null, rather
                // than waiting for the missing-key check after the loop; for example, "active":
                // null fails here with the key named in the message.
                0 -> active =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                1 -> gameId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId", reader)
                // gameId and name share stringAdapter, since both are plain non-null strings.
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> gameType =
                    slotsGameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType", "gameType", reader)
                // The mask bit is cleared only after the null check passes, so a cleared bit
                // guarantees a non-null value; the direct-constructor branch relies on this for
                // its unchecked casts.
                4 -> {
                    numberOfDraws = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "numberOfDraws",
                        "numberOfDraws",
                        reader,
                    )
                    mask = mask and 0x0010.inv()
                }

                5 -> numberOfReels =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfReels", "numberOfReels", reader)
                6 -> numberOfRowsDisplayed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numberOfRowsDisplayed",
                    "numberOfRowsDisplayed",
                    reader,
                )
                7 -> symbols =
                    listOfSymbolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbols", "symbols", reader)
                // Keys 8 to 11 accept JSON null and touch no mask bit, so an absent key and an
                // explicit null both reach the constructor as null.
                8 -> spinDurationMillis = nullableIntAdapter.fromJson(reader)
                9 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                10 -> symbolsImageUrl = nullableStringAdapter.fromJson(reader)
                11 -> order = nullableIntAdapter.fromJson(reader)
                12 -> payLines =
                    listOfPayLineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payLines", "payLines", reader)
                13 -> {
                    wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    winningCombinations = listOfWinningCombinationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("winningCombinations", "winningCombinations", reader)
                    mask = mask and 0x4000.inv()
                }

                // backgroundSoundUrl is nullable yet still clears its bit. An explicit JSON null
                // therefore replaces the class default with null, while an absent key keeps the
                // default.
                15 -> {
                    backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                -1 -> {
                    // Unknown key name; skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // keys not listed in options do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and leaves the reader positioned after this object,
        // for example ready for the next element when this adapter runs inside a list.
        reader.endObject()
        // 0xFFFF1FEF is -1 with exactly the four default bits cleared: 0xFFFF minus 0x0010,
        // 0x2000, 0x4000 and 0x8000 leaves 0x1FEF in the low half. Equality therefore means all
        // four defaulted keys were read, so the primary constructor is called directly without
        // reflection. If any of them is missing, control goes to the else branch.
        if (mask == 0xFFFF1FEF.toInt()) {
            // All parameters with defaults are present.
            @Suppress("UNCHECKED_CAST")
            return SlotsConfigurationResponse(
                active = active ?: throw Util.missingProperty("active", "active", reader),
                gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
                numberOfDraws = numberOfDraws as List<Int>,
                numberOfReels = numberOfReels
                    ?: throw Util.missingProperty("numberOfReels", "numberOfReels", reader),
                numberOfRowsDisplayed = numberOfRowsDisplayed
                    ?: throw Util.missingProperty("numberOfRowsDisplayed", "numberOfRowsDisplayed", reader),
                symbols = symbols ?: throw Util.missingProperty("symbols", "symbols", reader),
                spinDurationMillis = spinDurationMillis,
                coverImageUrl = coverImageUrl,
                symbolsImageUrl = symbolsImageUrl,
                order = order,
                payLines = payLines ?: throw Util.missingProperty("payLines", "payLines", reader),
                wagerConfigurations = wagerConfigurations as List<WagerConfigurationResponse>,
                winningCombinations = winningCombinations as List<SlotsConfigurationResponse.WinningCombination>,
                backgroundSoundUrl = backgroundSoundUrl,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SlotsConfigurationResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                SlotsGameType::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The lookup above runs only while constructorRef is null. Concurrent first calls may
            // each perform it and store an equivalent constructor. Its parameter types must match
            // the synthetic constructor exactly: primitive boolean and int for non-null Boolean
            // and Int, boxed Integer for nullable Int, then the int mask and the marker. Arguments
            // follow that order: sixteen values, then mask, then null for the marker slot.
            // Defaulted values never read are passed as null and ignored, because their bits are
            // still set. Required values still pass missingProperty first, so a missing required
            // key fails before newInstance runs.
            return localConstructor.newInstance(
                active ?: throw Util.missingProperty("active", "active", reader),
                gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
                numberOfDraws,
                numberOfReels ?: throw Util.missingProperty("numberOfReels", "numberOfReels", reader),
                numberOfRowsDisplayed
                    ?: throw Util.missingProperty("numberOfRowsDisplayed", "numberOfRowsDisplayed", reader),
                symbols ?: throw Util.missingProperty("symbols", "symbols", reader),
                spinDurationMillis,
                coverImageUrl,
                symbolsImageUrl,
                order,
                payLines ?: throw Util.missingProperty("payLines", "payLines", reader),
                wagerConfigurations,
                winningCombinations,
                backgroundSoundUrl,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every property under the same key names fromJson reads, in declaration order.
     * Nullable properties are handed to the nullable adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: SlotsConfigurationResponse?) {
        // Rejects null instead of writing JSON null; the nullSafe() wrapper named in the message
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // When every key is present in the output, reading it back with fromJson clears all four
        // mask bits and takes the direct-constructor path.
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("gameId")
        stringAdapter.toJson(writer, value_.gameId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("gameType")
        slotsGameTypeAdapter.toJson(writer, value_.gameType)
        writer.name("numberOfDraws")
        listOfIntAdapter.toJson(writer, value_.numberOfDraws)
        writer.name("numberOfReels")
        intAdapter.toJson(writer, value_.numberOfReels)
        writer.name("numberOfRowsDisplayed")
        intAdapter.toJson(writer, value_.numberOfRowsDisplayed)
        writer.name("symbols")
        listOfSymbolAdapter.toJson(writer, value_.symbols)
        writer.name("spinDurationMillis")
        nullableIntAdapter.toJson(writer, value_.spinDurationMillis)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.name("symbolsImageUrl")
        nullableStringAdapter.toJson(writer, value_.symbolsImageUrl)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("payLines")
        listOfPayLineAdapter.toJson(writer, value_.payLines)
        writer.name("wagerConfigurations")
        listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
        writer.name("winningCombinations")
        listOfWinningCombinationAdapter.toJson(writer, value_.winningCombinations)
        writer.name("backgroundSoundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundSoundUrl)
        writer.endObject()
    }
}
