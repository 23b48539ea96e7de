// Stand-in for the QR/barcode scanner library com.budiyev.android:code-scanner, which no registry
// reachable here serves. Written from the project's caller (ScanQRCodeActivity2): the camera preview
// is shown in a CodeScannerView and its frames are decoded with the served ZXing core.
package com.budiyev.android.codescanner

import com.google.zxing.Result

/** Told each decoded code, on the decoding thread (not the main thread). */
fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
