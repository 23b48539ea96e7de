/*
 * Decodes Base64 text into a Bitmap, giving null on failure, and writes a Bitmap to a file in a
 * chosen compressed format and quality.
 */
package com.belbetec.papersale.base.print.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

fun stringToBitmap(encodedString: String?): Bitmap? {
    return try {
        // A null or malformed string makes decode throw, caught below as null; BitmapFactory also
        // returns null for bytes that are not an image.
        val encodeByte: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    } catch (e: Exception) {
        e.message
        null
    }
}

fun File.writeBitmap(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int
) {
    // use closes the stream even if compress throws.
    FileOutputStream(this).use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}
