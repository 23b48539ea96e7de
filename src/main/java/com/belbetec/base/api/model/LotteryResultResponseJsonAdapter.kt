/*
 * Converts LotteryResultResponse to and from a JSON object with six required keys, passing each
 * value to an adapter that moshi supplies. fromJson reads keys in any order into nullable locals
 * and builds the response only after the object closes. A key that is never seen therefore fails
 * at that point, while a key given as JSON null fails as soon as it is read. toJson writes all six
 * keys in one fixed order. The names in options and the numbered branches in fromJson must stay in
 * the same order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LotteryResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryResultResponse>() {

    /**
     * selectName returns the position of the key in this list, so 0 is lotteryId and 5 is
     * drawDateAndTime; reordering the list without renumbering the when branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lotteryId", "lotteryName", "resultId", "numbers", "win4", "drawDateAndTime")

    /**
     * Asked for the primitive long type, this one adapter serves both lotteryId and resultId; the
     * last argument only names the property in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(), "lotteryId")

    /**
     * Shared by lotteryName, numbers and win4.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "lotteryName")

    private val lotteryDateTimeResponseAdapter: JsonAdapter<LotteryDateTimeResponse> =
        moshi.adapter<LotteryDateTimeResponse>(LotteryDateTimeResponse::class.java, emptySet(),
                                               "drawDateAndTime")

    override fun toString(): String = "GeneratedJsonAdapter(LotteryResultResponse)"

    override fun fromJson(reader: JsonReader): LotteryResultResponse {
        reader.beginObject()
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop; if a key appears twice, the later value overwrites the earlier one.
        var lotteryId: Long? = null
        var lotteryName: String? = null
        var resultId: Long? = null
        var numbers: String? = null
        var win4: String? = null
        var drawDateAndTime: LotteryDateTimeResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once instead of leaving the local null, so the error
                // names the null value rather than reporting the key as missing.
                0 -> lotteryId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lotteryId", "lotteryId", reader)
                1 -> lotteryName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lotteryName", "lotteryName", reader)
                2 -> resultId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("resultId", "resultId", reader)
                3 -> numbers = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("numbers", "numbers", reader)
                4 -> win4 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("win4", "win4", reader)
                5 -> drawDateAndTime = lotteryDateTimeResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("drawDateAndTime", "drawDateAndTime", reader)
                -1 -> {
                    // For a key not in options, selectName gives -1, and both the name and its
                    // value are consumed so the loop stays on key boundaries; extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws for a key that never appeared, e.g. a body holding only lotteryId and
        // lotteryName fails on resultId.
        return LotteryResultResponse(
                lotteryId = lotteryId ?: throw Util.missingProperty("lotteryId", "lotteryId",
                                                                    reader),
                lotteryName = lotteryName ?: throw Util.missingProperty("lotteryName",
                                                                        "lotteryName", reader),
                resultId = resultId ?: throw Util.missingProperty("resultId", "resultId", reader),
                numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
                win4 = win4 ?: throw Util.missingProperty("win4", "win4", reader),
                drawDateAndTime = drawDateAndTime ?: throw Util.missingProperty("drawDateAndTime",
                                                                                "drawDateAndTime",
                                                                                reader))
    }

    override fun toJson(writer: JsonWriter, value_: LotteryResultResponse?) {
        // The signature allows null, but this adapter rejects it; wrapping the adapter with
        // nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
}
