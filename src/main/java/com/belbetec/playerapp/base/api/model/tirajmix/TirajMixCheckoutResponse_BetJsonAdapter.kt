/*
 * Converts one per-bet result of a checkout reply to and from JSON with the keys accepted, reason
 * and uuid. accepted and uuid are required. Each is held in a nullable local while keys arrive in
 * any order and is checked only after the object ends, so an absent key raises a missing-property
 * error and an explicit null fails the read. reason may be absent or null.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TirajMixCheckoutResponse_BetJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TirajMixCheckoutResponse.Bet>() {
	private val options: JsonReader.Options = JsonReader.Options.of("accepted", "reason", "uuid")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "accepted")

	/**
	 * Separate nullable and non-null String adapters let reason accept null, while uuid rejects it
	 * through the check that follows the read.
	 */
	private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "reason")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"uuid")

	/**
	 * 50 equals 21 prefix characters, 28 of type name and one parenthesis.
	 */
	override fun toString(): String = buildString(50) {
			append("GeneratedJsonAdapter(").append("TirajMixCheckoutResponse.Bet").append(')') }

	override fun fromJson(reader: JsonReader): TirajMixCheckoutResponse.Bet {
		var accepted: Boolean? = null
		var reason: String? = null
		var uuid: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted",
							"accepted", reader)
				}
				1 -> {
					reason = nullableStringAdapter.fromJson(reader)
				}
				2 -> {
					uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
							reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TirajMixCheckoutResponse.Bet(
			accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
			reason = reason,
			uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
		)
	}

	/**
	 * Fields are written in options order, and reason is written even when null, so the writer's
	 * null setting decides whether its name appears.
	 */
	override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutResponse.Bet?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("accepted")
		booleanAdapter.toJson(writer, value_.accepted)
		writer.name("reason")
		nullableStringAdapter.toJson(writer, value_.reason)
		writer.name("uuid")
		stringAdapter.toJson(writer, value_.uuid)
		writer.endObject()
	}
}
