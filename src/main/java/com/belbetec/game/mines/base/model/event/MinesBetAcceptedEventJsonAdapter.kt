/*
 * Reads and writes MinesBetAcceptedEvent as a JSON object with the keys "type" and "payload". The
 * payload object is handed to whatever adapter the Moshi instance supplies for Payload, so the
 * nested structure is parsed there and not here. fromJson collects both fields in any key order
 * and skips unknown keys. It builds the event only after the closing brace has been consumed.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.event.MinesBetAcceptedEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/* ktlint-disable */
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class MinesBetAcceptedEventJsonAdapter(moshi: Moshi) : JsonAdapter<MinesBetAcceptedEvent>() {

	/**
	 * The order of options sets the selectName indexes: 0 is type and 1 is payload.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

	private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java, emptySet(), "payload")

	override fun toJson(writer: JsonWriter, value_: MinesBetAcceptedEvent?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("payload")
		payloadAdapter.toJson(writer, value_.payload)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): MinesBetAcceptedEvent {
		reader.beginObject()
		var type: String? = null
		var payload: Payload? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
				1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If either key is missing, missingProperty is thrown; an explicit null was already
		// rejected inside the loop by unexpectedNull.
		return MinesBetAcceptedEvent(
			type = type ?: throw Util.missingProperty("type", "type", reader),
			payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
		)
	}

	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("MinesBetAcceptedEvent").append(')') }
}
