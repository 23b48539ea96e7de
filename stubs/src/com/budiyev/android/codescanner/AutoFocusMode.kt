// Stand-in for the QR/barcode scanner library com.budiyev.android:code-scanner, which no registry
// reachable here serves. Written from the project's caller (ScanQRCodeActivity2): the camera preview
// is shown in a CodeScannerView and its frames are decoded with the served ZXing core.
package com.budiyev.android.codescanner

/** SAFE focuses again every two seconds; CONTINUOUS leaves focusing to the camera. */
enum class AutoFocusMode {
    SAFE,
    CONTINUOUS
}
