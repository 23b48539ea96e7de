/*
 * Keeps one active printer and sends print jobs to it. At construction, the stored PrintingMode
 * picks the printer through PrinterFactory. switchMode saves a new mode and replaces the printer,
 * and the printer's setter disconnects the old printer before connecting the new one. When no
 * printer is set, the print calls return Failed and getPrinterInfo returns NoInfo.
 */
package com.belbetec.papersale.base.print

import android.content.Context
import android.graphics.Bitmap

import com.belbetec.papersale.base.print.printer.PrinterFactory
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import com.belbetec.papersale.base.print.utils.stringToBitmap

class PrintingManager(
        private val context: Context,
        private val preferencesManager: PrinterSettingsStorage,
        private val printerFactory: PrinterFactory
) {
    private var printer: PrintingImplementation? = null
        set(value) {
            // The new printer is kept even if the old one's disconnect or its own connect throws.
            // Either way the exception is swallowed.
            try {
                field?.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            field = value
            try {
                field?.connect()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    /**
     * Starts from the stored mode; only switchMode changes it, and switchMode updates storage in
     * the same step.
     */
    var mode = preferencesManager.printer
        private set

    init {
        printer = printerFactory.getPrinterForType(
                preferencesManager.printer,
                context
        )
    }

    fun switchMode(newMode: PrintingMode) {
        mode = newMode
        preferencesManager.printer = newMode
        printer = printerFactory.getPrinterForType(
                newMode,
                context
        )
    }

    suspend fun print(bitmap: Bitmap): PrintResult {
        return printer?.print(bitmap)
                ?: PrintResult.Failed(RuntimeException("Printer is null."))
    }

    suspend fun print(image: String): PrintResult {
        // A string that cannot be decoded returns ImageDecodingError without calling the printer.
        val bitmap = stringToBitmap(image) ?: return PrintResult.ImageDecodingError
        val result = print(bitmap)
        // The bitmap is recycled only after print returns, once the printer has finished with its
        // pixels.
        bitmap.recycle()
        System.gc()
        return result
    }

    fun getPrinterInfo(): PrintingImplementation.PrinterDescription {
        return printer?.printer() ?: PrintingImplementation.PrinterDescription.NoInfo
    }
}
