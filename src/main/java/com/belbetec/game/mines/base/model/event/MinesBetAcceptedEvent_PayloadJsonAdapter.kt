/*
 * Converts MinesBetAcceptedEvent.Payload to and from a JSON object whose only recognised key is
 * "bet". The bet object itself is delegated to the Moshi adapter for Bet. fromJson ignores any
 * other keys and their values, and the resulting Payload always carries a non-null bet.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.event.MinesBetAcceptedEvent.Bet
import com.belbetec.game.mines.base.model.event.MinesBetAcceptedEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/* ktlint-disable */
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class MinesBetAcceptedEvent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {

	private val options: JsonReader.Options = JsonReader.Options.of("bet")

	private val betAdapter: JsonAdapter<Bet> = moshi.adapter(Bet::class.java, emptySet(), "bet")

	override fun toJson(writer: JsonWriter, value_: Payload?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("bet")
		betAdapter.toJson(writer, value_.bet)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): Payload {
		reader.beginObject()
		var bet: Bet? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null under "bet" fails at once with unexpectedNull, so no payload is
				// built without a bet.
				0 -> bet = betAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bet", "bet", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Reached only after endObject; an object without "bet", such as {}, throws
		// missingProperty here.
		return Payload(
			bet = bet ?: throw Util.missingProperty("bet", "bet", reader)
		)
	}

	override fun toString(): String = buildString(51) {
		append("GeneratedJsonAdapter(").append("MinesBetAcceptedEvent.Payload").append(')') }
}
