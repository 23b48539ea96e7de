/*
 * Converts LotteryResultResponse to and from JSON one field at a time. fromJson matches each key
 * against the options table by index and reads its value into a nullable local, using the adapter
 * for that value's type. It builds the object only after the closing brace, once every local has
 * been set. toJson writes the six keys in a fixed order through the same three shared adapters.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class LotteryResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotteryResultResponse>() {

    /**
     * The position of each name here is its branch number in fromJson's when; reordering the names
     * without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lotteryId",
            "lotteryName", "resultId", "numbers", "win4", "drawDateAndTime")

    /**
     * Shared by both Long fields, lotteryId and resultId, for reading and for writing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "lotteryId")

    /**
     * Shared by all three String fields: lotteryName, numbers and win4.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lotteryName")

    /**
     * Delegates the nested drawDateAndTime object to the adapter Moshi resolves for
     * LotteryDateTimeResponse.
     */
    private val lotteryDateTimeResponseAdapter: JsonAdapter<LotteryDateTimeResponse> =
            moshi.adapter(LotteryDateTimeResponse::class.java, emptySet(), "drawDateAndTime")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LotteryResultResponse {
        reader.beginObject()
        // Each local stays null until its key is read, so a null after the loop means that key
        // never appeared.
        var lotteryId: Long? = null
        var lotteryName: String? = null
        var resultId: Long? = null
        var numbers: String? = null
        var win4: String? = null
        var drawDateAndTime: LotteryDateTimeResponse? = null
        while (reader.hasNext()) {
            // selectName returns the index in options of a matching key, or -1 for any other name;
            // a repeated key is read again, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here at once; an absent key is a separate case
                    // that is reported only after the loop.
                    lotteryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryId",
                            "lotteryId", reader)
                }
                1 -> {
                    lotteryName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("lotteryName", "lotteryName", reader)
                }
                2 -> {
                    resultId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resultId", "resultId", reader)
                }
                3 -> {
                    numbers = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("numbers", "numbers", reader)
                }
                4 -> {
                    win4 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("win4", "win4", reader)
                }
                5 -> {
                    drawDateAndTime = lotteryDateTimeResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("drawDateAndTime", "drawDateAndTime", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // extra fields in the payload are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so with both lotteryId and win4 absent, the
        // error names lotteryId.
        return LotteryResultResponse(
                lotteryId = lotteryId ?:
                throw Util.missingProperty("lotteryId", "lotteryId", reader),
                lotteryName = lotteryName ?:
                throw Util.missingProperty("lotteryName", "lotteryName", reader),
                resultId = resultId ?:
                throw Util.missingProperty("resultId", "resultId", reader),
                numbers = numbers ?:
                throw Util.missingProperty("numbers", "numbers", reader),
                win4 = win4 ?:
                throw Util.missingProperty("win4", "win4", reader),
                drawDateAndTime = drawDateAndTime ?:
                throw Util.missingProperty("drawDateAndTime", "drawDateAndTime", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LotteryResultResponse?) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                                               ".nullSafe() to write nullable values.")
        }
        // Keys are always written in constructor order, whatever order they were read in.
        writer.beginObject()
        writer.name("lotteryId")
        longAdapter.toJson(writer, value_.lotteryId)
        writer.name("lotteryName")
        stringAdapter.toJson(writer, value_.lotteryName)
        writer.name("resultId")
        longAdapter.toJson(writer, value_.resultId)
        writer.name("numbers")
        stringAdapter.toJson(writer, value_.numbers)
        writer.name("win4")
        stringAdapter.toJson(writer, value_.win4)
        writer.name("drawDateAndTime")
        lotteryDateTimeResponseAdapter.toJson(writer, value_.drawDateAndTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 21 for the class name and 1 for the closing parenthesis.
        return StringBuilder(43).apply {
            append("GeneratedJsonAdapter(").append("LotteryResultResponse").append(')')
        }.toString()
    }
}
