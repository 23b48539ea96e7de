/*
 * Converts one bet of a checkout reply between JSON and SoccerBoosterCheckoutResponse.Bet.
 * fromJson walks the object once, stores each known key in a local variable, and builds the Bet
 * only after endObject, so key order does not matter. Only uuid is required; every other field
 * stays null when it is absent or null in JSON. toJson always emits all six names in a fixed
 * order. The String, SoccerCheckoutBetStatus and BigDecimal adapters come from the Moshi instance
 * passed in and are looked up once.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerBoosterCheckoutResponse_BetJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerBoosterCheckoutResponse.Bet>() {
    /**
     * Positions 0 to 5 here are the indexes matched by the when in fromJson, so reordering one
     * list without the other would fill the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "status", "amount", "odd", "updatedOdd", "reason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val nullableSoccerCheckoutBetStatusAdapter: JsonAdapter<SoccerCheckoutBetStatus> =
        moshi.adapter(SoccerCheckoutBetStatus::class.java, emptySet(), "status")
    /**
     * A single BigDecimal adapter is shared by amount, odd and updatedOdd; "amount" is used only
     * to label Moshi's error messages.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    /**
     * This is kept apart from stringAdapter because reason may be null and uuid may not, although
     * both are looked up with the same String type.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(SoccerBoosterCheckoutResponse.Bet)"

    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutResponse.Bet {
        reader.beginObject()
        var uuid: String? = null
        var status: SoccerCheckoutBetStatus? = null
        var amount: BigDecimal? = null
        var odd: BigDecimal? = null
        var updatedOdd: BigDecimal? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    // An explicit "uuid":null fails immediately; the optional branches below have
                    // no such check and simply store null.
                    if (uuid == null) throw Util.unexpectedNull("uuid", "uuid", reader)
                }
                1 -> status = this.nullableSoccerCheckoutBetStatusAdapter.fromJson(reader)
                2 -> amount = this.nullableBigDecimalAdapter.fromJson(reader)
                3 -> odd = this.nullableBigDecimalAdapter.fromJson(reader)
                4 -> updatedOdd = this.nullableBigDecimalAdapter.fromJson(reader)
                5 -> reason = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so a newer server field
                    // does not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoccerBoosterCheckoutResponse.Bet(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            status = status,
            amount = amount,
            odd = odd,
            updatedOdd = updatedOdd,
            reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, value: SoccerBoosterCheckoutResponse.Bet?) {
        // A null Bet is refused; wrapping the adapter with nullSafe() is the way to write JSON
        // null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value.uuid)
        // Optional values that are null are written with nullValue(); whether their names appear
        // in the output depends on the writer's serializeNulls setting.
        writer.name("status")
        this.nullableSoccerCheckoutBetStatusAdapter.toJson(writer, value.status)
        writer.name("amount")
        this.nullableBigDecimalAdapter.toJson(writer, value.amount)
        writer.name("odd")
        this.nullableBigDecimalAdapter.toJson(writer, value.odd)
        writer.name("updatedOdd")
        this.nullableBigDecimalAdapter.toJson(writer, value.updatedOdd)
        writer.name("reason")
        this.nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
