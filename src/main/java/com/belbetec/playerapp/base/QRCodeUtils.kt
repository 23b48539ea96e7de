/*
 * Renders text as a QR code bitmap in two given colours. The text is encoded as UTF-8 with no
 * quiet-zone margin. Each matrix cell becomes one pixel, and any failure is printed and turned
 * into a null result.
 */
package com.belbetec.playerapp.base

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

@Throws(WriterException::class)
fun makeQRCode(
    textToEncode: String,
    qrImageSize: Int,
    foregroundColor: Int,
    backgroundColor: Int
): Bitmap? {
    return try {
        // MARGIN 0 removes the blank border, so the code fills the whole image; the size is
        // requested as qrImageSize on both sides.
        with(
            MultiFormatWriter().encode(
                textToEncode, BarcodeFormat.QR_CODE, qrImageSize, qrImageSize,
                mapOf(
                    EncodeHintType.CHARACTER_SET to "UTF-8",
                    EncodeHintType.MARGIN to 0
                )
            )
        ) {
            // The dimensions come from the returned matrix rather than from qrImageSize.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // Pixels are stored row by row, so with width 200 the cell (3, 2) lands at
                    // index 2 * 200 + 3 = 403.
                    pixels[offset + x] = if (get(x, y)) foregroundColor else backgroundColor
                }
            }
            // RGB_565 stores 16 bits per pixel with no alpha, so any transparency in either colour
            // is lost.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
