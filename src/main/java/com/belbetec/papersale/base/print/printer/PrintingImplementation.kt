package com.belbetec.papersale.base.print.printer

import android.graphics.Bitmap
import com.belbetec.papersale.base.print.PrintResult

/**
 * One kind of receipt printer. PrintingManager connects the current one, prints receipt bitmaps
 * on it and disconnects it when the printing mode changes.
 */
interface PrintingImplementation {

    fun connect()

    fun disconnect()

    fun isReady(): Boolean

    fun printer(): PrinterDescription

    suspend fun print(bitmap: Bitmap): PrintResult

    sealed class PrinterDescription {
        object NoInfo : PrinterDescription()
        data class Printer(val name: String) : PrinterDescription()
    }
}
