/*
 * Holds the outcome of one scan: a decoded value, nothing found, or a failure with its cause.
 */
package app.screen.papersale.pay.scan

/**
 * Типы результатов сканирования кода
 */
sealed class BarcodeDetectionResult {
    data class Barcode(val barcode: String) : BarcodeDetectionResult()
    object NotFound : BarcodeDetectionResult()
    data class Failed(val error: Throwable) : BarcodeDetectionResult()
}
