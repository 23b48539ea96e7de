/*
 * Owns the single active printer chosen by the persisted printing mode. The constructor and
 * switchMode both build a printer through PrinterFactory and hand it to setPrinter, which
 * disconnects the previous one first. print calls and printerInfo then go to whichever printer is
 * current.
 */
package app.print

import android.content.Context
import android.graphics.Bitmap

import app.business.preferences.PreferencesManager
import app.print.printer.PrinterFactory
import app.print.printer.PrintingImplementation
import com.belbetec.papersale.base.print.utils.stringToBitmap

class PrintingManager(
    private val context: Context,
    private val preferencesManager: PreferencesManager
) {
    var mode: PrintingMode = preferencesManager.printer
        private set
    private var printer: PrintingImplementation? = null

    init {
        setPrinter(PrinterFactory.getPrinterForType(preferencesManager.printer, context))
    }

    /**
     * The new mode is persisted before the printer is swapped, so the mode is kept even if
     * connecting the new printer fails.
     */
    fun switchMode(newMode: PrintingMode) {
        mode = newMode
        preferencesManager.printer = newMode
        setPrinter(PrinterFactory.getPrinterForType(newMode, context))
    }

    // Disconnects the current printer before connecting the new one
    private fun setPrinter(value: PrintingImplementation?) {
        // Errors are only logged. The new printer is kept even if the old one's disconnect or its
        // own connect throws.
        try {
            printer?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        printer = value
        try {
            printer?.connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no printer, for example when the factory returned null, this reports Failed rather than
     * NoPrinter.
     */
    suspend fun print(bitmap: Bitmap): PrintResult =
        printer?.print(bitmap) ?: PrintResult.Failed(RuntimeException("Printer is null."))

    suspend fun print(image: String): PrintResult {
        // A string that cannot be decoded returns ImageDecodingError before the printer is
        // touched.
        val bitmap = stringToBitmap(image) ?: return PrintResult.ImageDecodingError
        val result = print(bitmap)
        // The decoded bitmap exists only for this call, so it is recycled once printing returns,
        // whatever the result.
        bitmap.recycle()
        System.gc()
        return result
    }

    /**
     * Falls back to NoInfo when no printer is set.
     */
    val printerInfo: PrintingImplementation.PrinterDescription
        get() = printer?.printer() ?: PrintingImplementation.PrinterDescription.NoInfo
}
