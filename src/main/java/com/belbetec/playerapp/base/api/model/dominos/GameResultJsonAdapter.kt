/*
 * Converts a GameResult to and from a JSON object with the keys "tile", "linkedTo" and
 * "prevTiles", all of them nullable. fromJson reads the keys in any order and ignores unknown
 * ones. It tracks which keys it saw in a bit mask, and that mask decides which constructor builds
 * the result. toJson writes the three keys in fixed order. It rejects a null GameResult unless the
 * adapter is wrapped with nullSafe().
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.TileValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameResultJsonAdapter(moshi: Moshi) : JsonAdapter<GameResult>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for tile, 1 for
     * linkedTo and 2 for prevTiles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tile",
            "linkedTo", "prevTiles")

    /**
     * One adapter reads and writes both the tile field and the linkedTo field.
     */
    private val nullableTileValueAdapter: JsonAdapter<TileValue?> =
            moshi.adapter<TileValue?>(TileValue::class.java, emptySet(), "tile")

    private val nullableListOfTileValueAdapter: JsonAdapter<List<TileValue>?> =
            moshi.adapter<List<TileValue>?>(Types.newParameterizedType(List::class.java,
            TileValue::class.java), emptySet(), "prevTiles")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GameResult").append(')') }

    override fun fromJson(reader: JsonReader): GameResult {
        var tile: TileValue? = null
        var linkedTo: TileValue? = null
        var prevTiles: List<TileValue>? = null
        // Bits 0 to 2 start set, meaning "not seen", and each key that is read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tile = nullableTileValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    linkedTo = nullableTileValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prevTiles = nullableListOfTileValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff8 only when all three low bits were cleared, so every key was
        // present and the plain constructor can take the values as they are.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GameResult(
                    tile = tile,
                    linkedTo = linkedTo,
                    prevTiles = prevTiles
            )
        } else {
            // If any key was missing, the synthetic defaults constructor receives the mask. Each
            // parameter whose bit is still set takes its declared default. For example, with only
            // "tile" read, the mask is 0xfffffffe, so linkedTo and prevTiles fall back to their
            // defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GameResult> =
                    this.constructorRef ?:
                            GameResult::class.java.getDeclaredConstructor(TileValue::class.java,
                            TileValue::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    tile,
                    linkedTo,
                    prevTiles,
                    mask0,
                    null
            )
        }
    }

    /**
     * The reflective constructor lookup is cached here after first use. If two threads race, each
     * may look it up once, but both store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GameResult>? = null

    override fun toJson(writer: JsonWriter, value: GameResult?) {
        // A null value is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tile")
        nullableTileValueAdapter.toJson(writer, value.tile)
        writer.name("linkedTo")
        nullableTileValueAdapter.toJson(writer, value.linkedTo)
        writer.name("prevTiles")
        nullableListOfTileValueAdapter.toJson(writer, value.prevTiles)
        writer.endObject()
    }
}
