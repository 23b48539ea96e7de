/*
 * Reads a bundled Android asset file into a UTF-8 string, returning null when opening or reading
 * throws IOException.
 */
package com.belbetec.common

import android.content.Context
import java.io.IOException
import java.nio.charset.Charset

class AssetsProvider(
        val context: Context
) {
    fun getFileFromAssetsAsString(fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)

            // The buffer is sized from available(), which is the byte count the stream reports as
            // readable without blocking.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }
}
