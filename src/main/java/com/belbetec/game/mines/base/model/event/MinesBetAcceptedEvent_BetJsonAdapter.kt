/*
 * Maps MinesBetAcceptedEvent.Bet to and from a JSON object with seven known keys. Five Moshi
 * adapters cover the field types, and the String adapters and the nullable BigDecimal adapter are
 * each shared between fields of the same kind. toJson writes the keys in a fixed order and passes
 * null optional values to the nullable adapters. fromJson accepts keys in any order, skips unknown
 * ones, and requires non-null values only for id, amount and currency.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.belbetec.game.mines.base.model.event.MinesBetAcceptedEvent.Bet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/* ktlint-disable */
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class MinesBetAcceptedEvent_BetJsonAdapter(moshi: Moshi) : JsonAdapter<Bet>() {

	/**
	 * Positions in this list are the indexes matched in fromJson; "m" at index 3 is the key for
	 * multiplier.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "amount", "m", "prize", "currency",
			 "externalId")

	/**
	 * Shared by id and currency, and both of them reject a JSON null.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

	private val nullableMinesUserAdapter: JsonAdapter<MinesUser?> = moshi.adapter(MinesUser::class.java, emptySet(), "user")

	private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

	/**
	 * Used for both multiplier and prize; the last argument only names the field in error
	 * messages.
	 */
	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "externalId")

	override fun toJson(writer: JsonWriter, value_: Bet?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("user")
		nullableMinesUserAdapter.toJson(writer, value_.user)
		writer.name("amount")
		bigDecimalAdapter.toJson(writer, value_.amount)
		// The wire name is "m", not "multiplier", to match the @Json annotation on the model.
		writer.name("m")
		nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
		writer.name("prize")
		nullableBigDecimalAdapter.toJson(writer, value_.prize)
		writer.name("currency")
		stringAdapter.toJson(writer, value_.currency)
		writer.name("externalId")
		nullableStringAdapter.toJson(writer, value_.externalId)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): Bet {
		reader.beginObject()
		var id: String? = null
		var user: MinesUser? = null
		var amount: BigDecimal? = null
		var multiplier: BigDecimal? = null
		var prize: BigDecimal? = null
		var currency: String? = null
		var externalId: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				// Nullable fields keep whatever the adapter returns, so an explicit null and a
				// missing key both leave the field null.
				1 -> user = nullableMinesUserAdapter.fromJson(reader)
				2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
				3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
				4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
				5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
						reader)
				6 -> externalId = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"id":"1","amount":5,"currency":"X"} yields a Bet whose user, multiplier, prize
		// and externalId are null; the same object without currency throws missingProperty.
		return Bet(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			user = user,
			amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
			multiplier = multiplier,
			prize = prize,
			currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
			externalId = externalId
		)
	}

	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("MinesBetAcceptedEvent.Bet").append(')') }
}
