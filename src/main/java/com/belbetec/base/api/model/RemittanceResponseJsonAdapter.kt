/*
 * Reads and writes RemittanceResponse as a JSON object with remittanceId, validUntil and status
 * keys. fromJson walks the keys once and records in a bit mask which required fields arrived. It
 * builds the object through the plain constructor when both arrived, or else through Kotlin's
 * default-argument constructor, found by reflection and cached. toJson writes all three names in a
 * fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class RemittanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemittanceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remittanceId", "validUntil",
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "remittanceId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "validUntil")

  private val statusAdapter: JsonAdapter<RemittanceResponse.Status> =
      moshi.adapter(RemittanceResponse.Status::class.java, emptySet(), "status")

  /**
   * Default-argument constructor, looked up on the first read that needs it and reused after that;
   * a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RemittanceResponse>? = null

  override fun toString(): String = StringBuilder(40)
      .append("GeneratedJsonAdapter(").append("RemittanceResponse").append(')').toString()

  override fun fromJson(reader: JsonReader): RemittanceResponse? {
    var remittanceId: String? = null
    var validUntil: Date? = null
    var status: RemittanceResponse.Status? = null
    // All bits start set; reading remittanceId clears bit 0 and reading status clears bit 2, while
    // bit 1 is never cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          remittanceId = stringAdapter.fromJson(reader)
          // A JSON null for remittanceId fails at once, unlike an absent key, which leaves it
          // null.
          if (remittanceId == null) {
            throw Util.unexpectedNull("remittanceId", "remittanceId", reader)
          }
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          // validUntil accepts an explicit JSON null and leaves the mask untouched.
          validUntil = nullableDateAdapter.fromJson(reader)
        }
        2 -> {
          status = statusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          mask0 = mask0 and 0x0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both required keys present, -1 with bits 0 and 2 cleared is 0xfffffffa, so the plain
    // constructor runs; with only remittanceId read the mask is 0xfffffffe and the reflective path
    // is taken.
    return if (mask0 == 0xfffffffa.toInt()) {
      RemittanceResponse(
        remittanceId = remittanceId!!,
        validUntil = validUntil,
        status = status!!
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorRef: Constructor<RemittanceResponse> =
          localConstructorRef ?: RemittanceResponse::class.java.getDeclaredConstructor(
          String::class.java,
          Date::class.java,
          RemittanceResponse.Status::class.java,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits in mask0 tell the constructor which parameters take their declared defaults; the
      // trailing null fills the marker slot.
      constructorRef.newInstance(
          remittanceId,
          validUntil,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemittanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remittanceId")
    stringAdapter.toJson(writer, value_.remittanceId)
    writer.name("validUntil")
    nullableDateAdapter.toJson(writer, value_.validUntil)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
