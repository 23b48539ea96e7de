/*
 * Reads a configuration object whose known keys each hold one game's settings. Each value is kept
 * as its raw JSON text, not parsed. Keys may come in any order. Unknown keys are skipped, and any
 * key that is absent leaves its field null. Writing does not serialize the value.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.UnifiedConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class UnifiedConfigurationTypeAdapter: JsonAdapter<UnifiedConfigurationResponse>() {
    override fun fromJson(reader: JsonReader): UnifiedConfigurationResponse? {
        // A JSON null for the whole object yields null without reading any further.
        if (reader.peek() == JsonReader.Token.NULL) {
           return reader.nextNull()
        }

        reader.beginObject()
        // Each of these stays null unless its key appears in the object.
        var lottery: String? = null
        var keno: String? = null
        var soccer: String? = null
        var roulette: String? = null
        var miniRoulette: String? = null
        var grandou: String? = null
        var woulib: String? = null
        var slots: String? = null
        var hilo: String? = null
        var minesSocial: String? = null
        var bingo: String? = null
        var crownanchor: String? = null
        var dominoes: String? = null

        while (reader.hasNext())
            // nextSource copies the next value's JSON encoding unparsed. For example, {"min":1}
            // becomes the text {"min":1}, and a string value keeps its quotes. The key
            // "crownandanchor" fills crownanchor. If a key repeats, the last value wins.
            when (reader.nextName()) {
                "lottery" -> lottery = reader.nextSource().readUtf8()
                "keno" -> keno = reader.nextSource().readUtf8()
                "soccer" -> soccer = reader.nextSource().readUtf8()
                "roulette" -> roulette = reader.nextSource().readUtf8()
                "miniRoulette" -> miniRoulette = reader.nextSource().readUtf8()
                "grandou" -> grandou = reader.nextSource().readUtf8()
                "woulib" -> woulib = reader.nextSource().readUtf8()
                "slots" -> slots = reader.nextSource().readUtf8()
                "hilo" -> hilo = reader.nextSource().readUtf8()
                "minesSocial" -> minesSocial = reader.nextSource().readUtf8()
                "bingo" -> bingo = reader.nextSource().readUtf8()
                "crownandanchor" -> crownanchor = reader.nextSource().readUtf8()
                "dominoes" -> dominoes = reader.nextSource().readUtf8()
                else -> reader.skipValue()
            }

        // Consumes the closing brace so the enclosing parse resumes after this object.
        reader.endObject()

        // Arguments are passed by position, so they must stay in the constructor's parameter
        // order.
        return UnifiedConfigurationResponse(
            lottery,
            keno,
            soccer,
            roulette,
            miniRoulette,
            grandou,
            woulib,
            slots,
            hilo,
            minesSocial,
            bingo,
            crownanchor,
            dominoes
        )
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: UnifiedConfigurationResponse?) {
        writer.value("")
    }

}
