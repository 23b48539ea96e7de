package app.print.printer

import android.graphics.Bitmap

/**
 * Bitmap preparation for the receipt printers.
 */
object PrintCommands {

    /**
     * Scales the bitmap to the printer's dot width and the given height (filtered), as the
     * printer takes rows of exactly that width.
     */
    fun resizeImage(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)
}
