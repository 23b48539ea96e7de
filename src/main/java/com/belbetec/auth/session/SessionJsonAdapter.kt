/*
 * Converts a Session to and from a JSON object with six keys, one for each field except pinToken,
 * and hands each value to an adapter for its type. fromJson records which keys appeared and sets
 * only those on a new Session, so absent keys keep the Session's defaults; unknown keys are
 * skipped. toJson writes all six keys in a fixed order and rejects a null Session.
 */
package com.belbetec.auth.session

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.common.api.model.PlayerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {

  /**
   * The key order fixes the indexes 0 to 5 that selectName returns and fromJson switches on; the
   * list and the branches have to change together.
   */
  private val options = JsonReader.Options.of("authToken", "balance", "balanceDetails",
      "otpAuthToken", "profile", "refreshToken")

  /**
   * One nullable String adapter serves authToken, otpAuthToken and refreshToken.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
      emptySet(), "authToken")

  private val nullableBalanceResponseAdapter = moshi.adapter<BalanceResponse?>(
      BalanceResponse::class.java, emptySet(), "balance")

  private val nullableBalanceDetailsResponseAdapter =
      moshi.adapter<BalanceDetailsResponse?>(BalanceDetailsResponse::class.java, emptySet(),
          "balanceDetails")

  private val nullablePlayerResponseAdapter = moshi.adapter<PlayerResponse?>(
      PlayerResponse::class.java, emptySet(), "profile")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Session").append(')') }

  override fun fromJson(reader: JsonReader): Session {
    reader.beginObject()
    var authToken: String? = null

    // Each _set flag tells a key that was missing apart from one sent as null; only keys that were
    // seen are assigned below.
    var authToken_set = false

    var balance: BalanceResponse? = null

    var balance_set = false

    var balanceDetails: BalanceDetailsResponse? = null

    var balanceDetails_set = false

    var otpAuthToken: String? = null

    var otpAuthToken_set = false

    var profile: PlayerResponse? = null

    var profile_set = false

    var refreshToken: String? = null

    var refreshToken_set = false

    while (reader.hasNext()) {
      // -1 means an unknown key. Its name and value are skipped, so reading continues with the
      // next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          authToken = nullableStringAdapter.fromJson(reader)
          authToken_set = true
        }

        1 -> {
          balance = nullableBalanceResponseAdapter.fromJson(reader)
          balance_set = true
        }

        2 -> {
          balanceDetails = nullableBalanceDetailsResponseAdapter.fromJson(reader)
          balanceDetails_set = true
        }

        3 -> {
          otpAuthToken = nullableStringAdapter.fromJson(reader)
          otpAuthToken_set = true
        }

        4 -> {
          profile = nullablePlayerResponseAdapter.fromJson(reader)
          profile_set = true
        }

        5 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          refreshToken_set = true
        }
      }
    }
    reader.endObject()
    // The Session is built only after the whole object is read; a key repeated in the JSON keeps
    // its last value.
    val result = Session()
    if (authToken_set) {
      result.authToken = authToken
    }
    if (balance_set) {
      result.balance = balance
    }
    if (balanceDetails_set) {
      result.balanceDetails = balanceDetails
    }
    if (otpAuthToken_set) {
      result.otpAuthToken = otpAuthToken
    }
    if (profile_set) {
      result.profile = profile
    }
    if (refreshToken_set) {
      result.refreshToken = refreshToken
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options; pinToken is left out.
    writer.beginObject()
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("balance")
    nullableBalanceResponseAdapter.toJson(writer, value_.balance)
    writer.name("balanceDetails")
    nullableBalanceDetailsResponseAdapter.toJson(writer, value_.balanceDetails)
    writer.name("otpAuthToken")
    nullableStringAdapter.toJson(writer, value_.otpAuthToken)
    writer.name("profile")
    nullablePlayerResponseAdapter.toJson(writer, value_.profile)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
