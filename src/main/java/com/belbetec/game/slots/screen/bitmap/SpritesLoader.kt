/*
 * Fetches a sprite bitmap by URL. It reuses a copy saved in the app cache directory, under a file
 * name taken from the URL; otherwise it downloads the image with OkHttp, decodes it and saves it
 * back there as PNG for later calls.
 */
package com.belbetec.game.slots.screen.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belbetec.playerapp.base.util.getFileNameFromUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

class SpritesLoader(
    private val context: Context,
    private val httpClient: OkHttpClient,
) {

    suspend fun loadBitmap(url: String): Bitmap? {
        val fileName = url.getFileNameFromUrl()
        val file = File(context.cacheDir, fileName)
        if (file.exists()) {
            try {
                // If the cached file cannot be decoded, decodeFile yields null and control falls
                // through to a fresh download.
                BitmapFactory.decodeFile(file.absolutePath)?.let { return it }
            } catch (e: NullPointerException) { }
        }
        // Creating the file is a blocking disk call, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) { file.createNewFile() }
        val request = Request.Builder().url(url).build()
        val call = httpClient.newCall(request)
        // Suspends until the network call finishes, via the await extension.
        val response = call.await()
        return response.use {
            response.body?.run {
                val stream = byteStream()
                try {
                    BitmapFactory.decodeStream(stream).also {
                        FileOutputStream(file).use { out ->
                            it.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                    }
                } catch (e: Exception) {
                    // A missing response body gives null. Any failure while decoding or writing
                    // the PNG also ends with null rather than an exception, including a null
                    // decode result reaching compress.
                    null
                }
            }
        }
    }
}
