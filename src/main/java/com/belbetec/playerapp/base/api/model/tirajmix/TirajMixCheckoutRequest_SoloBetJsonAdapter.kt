/*
 * Maps a SoloBet to and from a JSON object with a required numeric drawId and three optional
 * string fields. Each key the reader finds is dispatched by its index in options to the matching
 * adapter. Unknown keys are skipped, and the object is built only after the closing brace, so
 * required data is checked once. Writing emits all four names in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TirajMixCheckoutRequest_SoloBetJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TirajMixCheckoutRequest.SoloBet>() {
	private val options: JsonReader.Options =
			JsonReader.Options.of("drawId", "firstNumber", "secondNumber", "thirdNumber")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
			emptySet(), "drawId")

	/**
	 * One nullable adapter serves firstNumber, secondNumber and thirdNumber, so a JSON null or an
	 * absent key leaves that field null.
	 */
	private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "firstNumber")

	override fun toString(): String = buildString(53) {
			append("GeneratedJsonAdapter(").append("TirajMixCheckoutRequest.SoloBet")
			append(')') }

	override fun fromJson(reader: JsonReader): TirajMixCheckoutRequest.SoloBet {
		var drawId: Long? = null
		var firstNumber: String? = null
		var secondNumber: String? = null
		var thirdNumber: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// A key seen twice is read twice, so the later value wins, and for the string fields
			// that includes a later null.
			when (reader.selectName(options)) {
				0 -> {
					drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId",
							"drawId", reader)
				}
				1 -> {
					firstNumber = nullableStringAdapter.fromJson(reader)
				}
				2 -> {
					secondNumber = nullableStringAdapter.fromJson(reader)
				}
				3 -> {
					thirdNumber = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Only a missing drawId throws here, while the three numbers pass through as read.
		return TirajMixCheckoutRequest.SoloBet(
			drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
			firstNumber = firstNumber,
			secondNumber = secondNumber,
			thirdNumber = thirdNumber
		)
	}

	override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutRequest.SoloBet?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("drawId")
		longAdapter.toJson(writer, value_.drawId)
		writer.name("firstNumber")
		nullableStringAdapter.toJson(writer, value_.firstNumber)
		writer.name("secondNumber")
		nullableStringAdapter.toJson(writer, value_.secondNumber)
		writer.name("thirdNumber")
		nullableStringAdapter.toJson(writer, value_.thirdNumber)
		writer.endObject()
	}
}
