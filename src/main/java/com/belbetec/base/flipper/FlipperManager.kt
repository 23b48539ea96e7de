/*
 * Contract supplying an optional OkHttp network interceptor and an initialization hook.
 */
package com.belbetec.base.flipper

import okhttp3.Interceptor

interface FlipperManager {

    val networkInterceptor: Interceptor?

    fun initFlipper()
}
