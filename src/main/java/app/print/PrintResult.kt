/*
 * Outcomes of a print call, two of whose failure cases also carry the exception behind them.
 */
package app.print

sealed class PrintResult {
    object Success : PrintResult()
    object NoPrinter : PrintResult()
    data class NoPrinterWithException(val e: Exception) : PrintResult()
    object ImageDecodingError : PrintResult()
    data class Failed(val e: Throwable) : PrintResult()
}
