/*
 * Print outcomes; Failed and NoPrinterWithException carry the thrown error, and the other three
 * carry nothing.
 */
package com.belbetec.papersale.base.print

sealed class PrintResult {
    object Success : PrintResult()
    data class Failed(val e: Throwable) : PrintResult()
    object NoPrinter : PrintResult()
    object ImageDecodingError : PrintResult()
    data class NoPrinterWithException(val e: Exception) : PrintResult()
}
