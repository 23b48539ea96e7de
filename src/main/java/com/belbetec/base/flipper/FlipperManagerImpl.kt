/*
 * No-op FlipperManager: the interceptor getter returns null on every call, and initFlipper does
 * nothing.
 */
package com.belbetec.base.flipper

import android.content.Context

import okhttp3.Interceptor

class FlipperManagerImpl(private val context: Context) : FlipperManager {

    override val networkInterceptor: Interceptor?
        get() = null

    override fun initFlipper() {}
}
