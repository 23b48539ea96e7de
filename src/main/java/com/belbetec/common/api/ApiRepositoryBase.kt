/*
 * Gives repository subclasses the shared dependencies that ApiCallPerformer declares. It also
 * builds the Moshi adapter for ErrorResponse once per instance, so error bodies can be decoded
 * with it.
 */
package com.belbetec.common.api

import com.belbetec.common.resources.StringsProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

abstract class ApiRepositoryBase(
    override val stringsProvider: StringsProvider,
    override val api: BelbetecUserApi,
    override val sessionManager: SessionHandler,
    moshi: Moshi,
    override val logOutHandler: LogOutHandler
) : ApiCallPerformer {
    override val moshiApiErrorAdapter: JsonAdapter<ErrorResponse> = moshi.adapter(ErrorResponse::class.java)
}
