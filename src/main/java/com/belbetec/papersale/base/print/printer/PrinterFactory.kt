package com.belbetec.papersale.base.print.printer

import android.content.Context
import com.belbetec.papersale.base.print.PrintingMode

/**
 * Gives the printer that serves a printing mode.
 */
interface PrinterFactory {
    fun getPrinterForType(type: PrintingMode, context: Context): PrintingImplementation
}
