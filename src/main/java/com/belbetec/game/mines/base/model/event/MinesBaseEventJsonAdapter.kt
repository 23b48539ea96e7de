/*
 * Converts MinesBaseEvent to and from a JSON object holding only a "type" string, written and read
 * through a Moshi String adapter. fromJson reads the object's keys in any order, keeps "type",
 * skips every other key with its value, and then builds the event.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/* ktlint-disable */
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class MinesBaseEventJsonAdapter(moshi: Moshi) : JsonAdapter<MinesBaseEvent>() {

	/**
	 * selectName returns 0 for "type" and -1 for any name not in this list.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

	override fun toJson(writer: JsonWriter, value_: MinesBaseEvent?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): MinesBaseEvent {
		reader.beginObject()
		var type: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A JSON null under "type" has already thrown unexpectedNull in the loop; a missing key
		// throws missingProperty here, once the whole object has been read.
		return MinesBaseEvent(
			type = type ?: throw Util.missingProperty("type", "type", reader)
		)
	}

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("MinesBaseEvent").append(')') }
}
