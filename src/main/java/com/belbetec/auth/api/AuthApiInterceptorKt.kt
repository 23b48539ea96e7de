/*
 * Request builder helper that adds a header only when its value is non-empty.
 */
package com.belbetec.auth.api

import okhttp3.Request

internal fun Request.Builder.setHeader(headerName: String, value: String?) {
    if (value.isNullOrEmpty()) {
        return
    }
    // Replaces any earlier value under the same name.
    header(headerName, value)
}
