/*
 * Reads and writes HPayPaymentResponse as a JSON object with required requestData and requestUrl
 * keys. The nested object goes to the RequestData adapter obtained from Moshi, so that adapter's
 * field checks run inside this fromJson, and the URL goes through a String adapter. Both values
 * are collected while the keys are scanned in any order. The object is built only after endObject,
 * which is also the point where missing keys are reported.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HPayPaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HPayPaymentResponse>() {
  /**
   * Indexes 0 and 1 from selectName must stay in this order to match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestData", "requestUrl")

  private val requestDataAdapter: JsonAdapter<HPayPaymentResponse.RequestData> =
      moshi.adapter(HPayPaymentResponse.RequestData::class.java, emptySet(), "requestData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestUrl")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HPayPaymentResponse").append(')') }

  public override fun fromJson(reader: JsonReader): HPayPaymentResponse {
    var _reader = reader
    var requestData: HPayPaymentResponse.RequestData? = null
    var requestUrl: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for either key fails at once, with the name in the message; an error raised
        // inside the nested object propagates out of this call.
        0 -> requestData = requestDataAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("requestData", "requestData", _reader)
        1 -> requestUrl = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("requestUrl",
            "requestUrl", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Keys are checked in argument order, so an object that lacks both keys reports requestData
    // first.
    return HPayPaymentResponse(
        requestData = requestData ?: throw Util.missingProperty("requestData", "requestData",
            _reader),
        requestUrl = requestUrl ?: throw Util.missingProperty("requestUrl", "requestUrl", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HPayPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestData")
    requestDataAdapter.toJson(writer, value_.requestData)
    writer.name("requestUrl")
    stringAdapter.toJson(writer, value_.requestUrl)
    writer.endObject()
  }
}
