/*
 * Models a print request's state: printing, nothing to print, or printed with its PrintResult.
 */
package com.belbetec.papersale.base.model

import com.belbetec.papersale.base.print.PrintResult

sealed class PrintingState(var executed: Boolean = false) {
    object Printing : PrintingState()
    object NoPrintData : PrintingState()
    data class Printed(val result: PrintResult) : PrintingState()
}
