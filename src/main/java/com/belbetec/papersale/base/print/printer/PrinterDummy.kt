package com.belbetec.papersale.base.print.printer

import android.graphics.Bitmap
import com.belbetec.papersale.base.print.PrintResult

/**
 * The printer used when no printer device is attached: it never connects, so every print answers
 * NoPrinter and the receipt is left to be shared instead.
 */
class PrinterDummy : PrintingImplementation {

    override fun connect() = Unit

    override fun disconnect() = Unit

    override fun isReady(): Boolean = false

    override fun printer(): PrintingImplementation.PrinterDescription =
        PrintingImplementation.PrinterDescription.NoInfo

    override suspend fun print(bitmap: Bitmap): PrintResult = PrintResult.NoPrinter
}
