/*
 * Renders text as a square QR code bitmap: ZXing encodes it into a bit matrix, each set module is
 * painted pointColor and the rest spaceColor.
 */
package app.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

fun makeQRCode(textToEncode: String, width: Int, pointColor: Int, spaceColor: Int): Bitmap? {
    return try {
        // UTF-8 keeps non-ASCII text encodable, and a zero margin drops the quiet zone so the code
        // fills the bitmap.
        val matrix = MultiFormatWriter().encode(
            textToEncode,
            BarcodeFormat.QR_CODE, width, width,
            mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 0
            )
        )
        // Prefilled with the background so only set modules need writing; pixels are stored row by
        // row.
        val pixels = IntArray(matrix.width * matrix.height) { spaceColor }
        for (y in 0 until matrix.height) {
            val yOffset = y * matrix.width

            for (x in 0 until matrix.width) {
                if (matrix.get(x, y)) {
                    pixels[x + yOffset] = pointColor
                }
            }
        }
        Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565).apply {
            setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        }
    } catch (e: Exception) {
        // Any failure, such as text too long for a QR code, yields null.
        e.printStackTrace()
        null
    }
}
