/*
 * Converts the paper-sale agent business record between a JSON object and
 * PlayerResponse.PaperSaleAgentBusiness using Moshi. When reading, each key is matched against a
 * fixed name table, and the value is passed to one of two shared nullable adapters, one for
 * strings and one for doubles. The object is built only after the whole JSON object has been
 * consumed. When writing, all twenty keys are emitted in the same fixed order. Every field is
 * optional on input: a missing key and an explicit null both end up as null.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlayerResponse_PaperSaleAgentBusinessJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerResponse.PaperSaleAgentBusiness>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so the order must
   * match the when branches 0 to 19; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ownerBusinessName",
      "ownerBusinessLogoUrl", "ownerPhone1", "ownerPhone2", "phone1", "phone2", "businessEmail",
      "agentBusinessName", "agentBusinessAddress", "bankName", "bankAccount",
      "moncashAccountNumber", "nupeyeAccountNumber", "natcashAccountNumber", "hpayAccountNumber",
      "futureMobileMoneyAccountNumber1", "futureMobileMoneyAccountNumber2",
      "salesCommissionOnDailyGames", "salesCommissionOnOtherGames", "commissionOnPayment")

  /**
   * Shared by all seventeen string fields in both directions; a JSON null is read as null rather
   * than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ownerBusinessName")

  /**
   * Shared by the three commission fields; a value that cannot be read as a number makes the whole
   * parse fail.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "salesCommissionOnDailyGames")

  /**
   * Presized to 59, the exact length of the result: 21 characters for the prefix, 37 for the type
   * name and 1 for the closing parenthesis, so the builder never grows.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PlayerResponse.PaperSaleAgentBusiness")
      append(')')
    }

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
   * occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): PlayerResponse.PaperSaleAgentBusiness {
    // Every local starts as null, so a key that never appears leaves that property null; unlike
    // RefreshTokenRequestJsonAdapter, there is no missing-property check.
    var ownerBusinessName: String? = null
    var ownerBusinessLogoUrl: String? = null
    var ownerPhone1: String? = null
    var ownerPhone2: String? = null
    var phone1: String? = null
    var phone2: String? = null
    var businessEmail: String? = null
    var agentBusinessName: String? = null
    var agentBusinessAddress: String? = null
    var bankName: String? = null
    var bankAccount: String? = null
    var moncashAccountNumber: String? = null
    var nupeyeAccountNumber: String? = null
    var natcashAccountNumber: String? = null
    var hpayAccountNumber: String? = null
    var futureMobileMoneyAccountNumber1: String? = null
    var futureMobileMoneyAccountNumber2: String? = null
    var salesCommissionOnDailyGames: Double? = null
    var salesCommissionOnOtherGames: Double? = null
    var commissionOnPayment: Double? = null
    // Throws unless the next token opens an object, so a top-level JSON null or array fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a key not in the table.
      when (reader.selectName(options)) {
        0 -> ownerBusinessName = nullableStringAdapter.fromJson(reader)
        1 -> ownerBusinessLogoUrl = nullableStringAdapter.fromJson(reader)
        2 -> ownerPhone1 = nullableStringAdapter.fromJson(reader)
        3 -> ownerPhone2 = nullableStringAdapter.fromJson(reader)
        4 -> phone1 = nullableStringAdapter.fromJson(reader)
        5 -> phone2 = nullableStringAdapter.fromJson(reader)
        6 -> businessEmail = nullableStringAdapter.fromJson(reader)
        7 -> agentBusinessName = nullableStringAdapter.fromJson(reader)
        8 -> agentBusinessAddress = nullableStringAdapter.fromJson(reader)
        9 -> bankName = nullableStringAdapter.fromJson(reader)
        10 -> bankAccount = nullableStringAdapter.fromJson(reader)
        11 -> moncashAccountNumber = nullableStringAdapter.fromJson(reader)
        12 -> nupeyeAccountNumber = nullableStringAdapter.fromJson(reader)
        13 -> natcashAccountNumber = nullableStringAdapter.fromJson(reader)
        14 -> hpayAccountNumber = nullableStringAdapter.fromJson(reader)
        15 -> futureMobileMoneyAccountNumber1 = nullableStringAdapter.fromJson(reader)
        16 -> futureMobileMoneyAccountNumber2 = nullableStringAdapter.fromJson(reader)
        // For example, "salesCommissionOnDailyGames": 2.5 yields 2.5, while a JSON null yields
        // null.
        17 -> salesCommissionOnDailyGames = nullableDoubleAdapter.fromJson(reader)
        18 -> salesCommissionOnOtherGames = nullableDoubleAdapter.fromJson(reader)
        19 -> commissionOnPayment = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including any nested object or array, so the next hasNext
          // call sees the following key and unknown server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is left positioned after this object.
    reader.endObject()
    // The named arguments rely on the constructor parameters having exactly these names.
    return PlayerResponse.PaperSaleAgentBusiness(
        ownerBusinessName = ownerBusinessName,
        ownerBusinessLogoUrl = ownerBusinessLogoUrl,
        ownerPhone1 = ownerPhone1,
        ownerPhone2 = ownerPhone2,
        phone1 = phone1,
        phone2 = phone2,
        businessEmail = businessEmail,
        agentBusinessName = agentBusinessName,
        agentBusinessAddress = agentBusinessAddress,
        bankName = bankName,
        bankAccount = bankAccount,
        moncashAccountNumber = moncashAccountNumber,
        nupeyeAccountNumber = nupeyeAccountNumber,
        natcashAccountNumber = natcashAccountNumber,
        hpayAccountNumber = hpayAccountNumber,
        futureMobileMoneyAccountNumber1 = futureMobileMoneyAccountNumber1,
        futureMobileMoneyAccountNumber2 = futureMobileMoneyAccountNumber2,
        salesCommissionOnDailyGames = salesCommissionOnDailyGames,
        salesCommissionOnOtherGames = salesCommissionOnOtherGames,
        commissionOnPayment = commissionOnPayment
    )
  }

  /**
   * Writes every property in the table's order; whether a null property appears as JSON null or is
   * dropped along with its key depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: PlayerResponse.PaperSaleAgentBusiness?) {
    // A null top-level value is rejected; callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ownerBusinessName")
    nullableStringAdapter.toJson(writer, value_.ownerBusinessName)
    writer.name("ownerBusinessLogoUrl")
    nullableStringAdapter.toJson(writer, value_.ownerBusinessLogoUrl)
    writer.name("ownerPhone1")
    nullableStringAdapter.toJson(writer, value_.ownerPhone1)
    writer.name("ownerPhone2")
    nullableStringAdapter.toJson(writer, value_.ownerPhone2)
    writer.name("phone1")
    nullableStringAdapter.toJson(writer, value_.phone1)
    writer.name("phone2")
    nullableStringAdapter.toJson(writer, value_.phone2)
    writer.name("businessEmail")
    nullableStringAdapter.toJson(writer, value_.businessEmail)
    writer.name("agentBusinessName")
    nullableStringAdapter.toJson(writer, value_.agentBusinessName)
    writer.name("agentBusinessAddress")
    nullableStringAdapter.toJson(writer, value_.agentBusinessAddress)
    writer.name("bankName")
    nullableStringAdapter.toJson(writer, value_.bankName)
    writer.name("bankAccount")
    nullableStringAdapter.toJson(writer, value_.bankAccount)
    writer.name("moncashAccountNumber")
    nullableStringAdapter.toJson(writer, value_.moncashAccountNumber)
    writer.name("nupeyeAccountNumber")
    nullableStringAdapter.toJson(writer, value_.nupeyeAccountNumber)
    writer.name("natcashAccountNumber")
    nullableStringAdapter.toJson(writer, value_.natcashAccountNumber)
    writer.name("hpayAccountNumber")
    nullableStringAdapter.toJson(writer, value_.hpayAccountNumber)
    writer.name("futureMobileMoneyAccountNumber1")
    nullableStringAdapter.toJson(writer, value_.futureMobileMoneyAccountNumber1)
    writer.name("futureMobileMoneyAccountNumber2")
    nullableStringAdapter.toJson(writer, value_.futureMobileMoneyAccountNumber2)
    writer.name("salesCommissionOnDailyGames")
    nullableDoubleAdapter.toJson(writer, value_.salesCommissionOnDailyGames)
    writer.name("salesCommissionOnOtherGames")
    nullableDoubleAdapter.toJson(writer, value_.salesCommissionOnOtherGames)
    writer.name("commissionOnPayment")
    nullableDoubleAdapter.toJson(writer, value_.commissionOnPayment)
    // Must balance the beginObject above; each name call must also be followed by a value, or the
    // writer throws.
    writer.endObject()
  }
}
