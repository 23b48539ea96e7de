/*
 * Downloads a URL into the app cache directory and reuses an existing non-empty copy on later
 * calls. loadMusic names the cache file after the URL's last path segment, creates it, and passes
 * it to downloadFile. downloadFile wraps OkHttp's asynchronous enqueue in a cancellable coroutine.
 * A failure, an HTTP error or a cancellation deletes the partly written file, so a later call
 * cannot mistake it for a complete copy.
 */
package com.belbetec.playerapp.base.util

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

class DownloadUtils(private val context: Context, private val httpClient: OkHttpClient) {

    sealed class DownloadResult {
        data object Success : DownloadResult()
        data class Error(val message: Throwable) : DownloadResult()
    }

    suspend fun loadMusic(url: String): File? {
        val fileName = url.getFileNameFromUrl()
        val file = File(context.cacheDir, fileName)
        // The cache key is only the file name, so different URLs ending in the same segment share
        // one file.
        if (file.exists() && file.length() > 0) {
            // We already have it
            return file
        }
        withContext(Dispatchers.IO) {
            file.createNewFile()
        }

        // downloadFile reports failures by throwing, so those exceptions propagate out of this
        // call.
        val result = downloadFile(url, file)
        return if (result is DownloadResult.Success) {
            file
        } else null
    }

    private fun deleteFile(file: File) {
        try {
            file.delete()
        } catch (e: Exception) {
            // Ignore
        }
    }

    suspend fun downloadFile(
        url: String,
        file: File,
    ): DownloadResult = suspendCancellableCoroutine { cont ->

        val request = Request.Builder().url(url).build()
        val call = httpClient.newCall(request).apply {
            enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                    deleteFile(file)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (!response.isSuccessful) {
                            response.close()
                            // The throw sends control to the IOException branch below, which
                            // deletes the file and resumes the coroutine with the error.
                            throw IOException("HTTP ${response.code}")
                        }
                        file.sink().buffer().use { sink ->
                            sink.writeAll(response.body!!.source())
                        }
                        cont.resume(DownloadResult.Success)
                    } catch (e: IOException) {
                        deleteFile(file)
                        cont.resumeWithException(e)
                    } catch (e: TimeoutException) {
                        deleteFile(file)
                        cont.resumeWithException(e)
                    } catch (e: Exception) {
                        deleteFile(file)
                        cont.resumeWithException(e)
                    }
                }
            })
        }

        // Cancelling the coroutine also aborts the HTTP call and removes the partial file.
        cont.invokeOnCancellation {
            try {
                call.cancel()
                deleteFile(file)
            } catch (ex: Throwable) {
                // Ignore cancel exception
            }
        }
    }
}

fun String.getFileNameFromUrl(): String {
    val endIndex = indexOf('?')
    val startIndex = lastIndexOf('/', if (endIndex == -1) lastIndex else endIndex) + 1
    return substring(startIndex, if (endIndex == -1) length else endIndex)
}
