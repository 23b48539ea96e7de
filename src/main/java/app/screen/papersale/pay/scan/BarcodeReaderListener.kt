package app.screen.papersale.pay.scan

/**
 * Интерфейс для возврата результата сканера
 */
interface BarcodeReaderListener {
    /**
     * A null barcode is treated as a failed read, not as a result.
     */
    fun onScanned(barcode: String?)
    fun onScanError(errorMessage: String)
    fun onCameraPermissionDenied()
}
