/*
 * Describes the checkout reply: a list of checkouts, each with its acceptance, an optional id and
 * reason, and per-bet results keyed by uuid.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TirajMixCheckoutResponse(
	val checkouts: List<Checkout>
) {
	@JsonClass(generateAdapter = true)
	data class Checkout(
		val accepted: Boolean,
		val id: Long?,
		val bets: List<Bet>,
		val reason: String?
	)

	@JsonClass(generateAdapter = true)
	data class Bet(val accepted: Boolean, val reason: String?, val uuid: String)
}
