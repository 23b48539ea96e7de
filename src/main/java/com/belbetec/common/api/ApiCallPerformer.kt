/*
 * Bundle of what an API caller needs: client, logout and session handlers, error parser and
 * strings.
 */
package com.belbetec.common.api

import com.belbetec.common.resources.StringsProvider
import com.squareup.moshi.JsonAdapter

interface ApiCallPerformer {
    val api: BelbetecUserApi
    val logOutHandler: LogOutHandler
    val sessionManager: SessionHandler
    val moshiApiErrorAdapter: JsonAdapter<ErrorResponse>
    val stringsProvider: StringsProvider
}
