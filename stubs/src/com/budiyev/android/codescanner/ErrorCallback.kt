// Stand-in for the QR/barcode scanner library com.budiyev.android:code-scanner, which no registry
// reachable here serves. Written from the project's caller (ScanQRCodeActivity2): the camera preview
// is shown in a CodeScannerView and its frames are decoded with the served ZXing core.
package com.budiyev.android.codescanner

/** Told when the camera cannot be opened or run. */
fun interface ErrorCallback {
    fun onError(error: Throwable)

    companion object {
        /** Ignores every error. */
        @JvmField
        val SUPPRESS = ErrorCallback { }
    }
}
