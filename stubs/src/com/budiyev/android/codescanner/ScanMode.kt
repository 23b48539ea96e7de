// Stand-in for the QR/barcode scanner library com.budiyev.android:code-scanner, which no registry
// reachable here serves. Written from the project's caller (ScanQRCodeActivity2): the camera preview
// is shown in a CodeScannerView and its frames are decoded with the served ZXing core.
package com.budiyev.android.codescanner

/** SINGLE stops the preview after a code is decoded, CONTINUOUS goes on decoding, PREVIEW only shows. */
enum class ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
