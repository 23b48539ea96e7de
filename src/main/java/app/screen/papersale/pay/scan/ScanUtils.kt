/*
 * Wraps the ML Kit scanner's asynchronous task in a suspending call that resumes with a
 * BarcodeDetectionResult, turning the task's callbacks into a return value.
 */
package app.screen.papersale.pay.scan

import android.util.Log
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Обработчик распознавания кодов
 */
suspend fun BarcodeScanner.detectBarcode(image: InputImage): BarcodeDetectionResult =
    suspendCoroutine { continuation ->
        Log.d("SCAN", "Detecting")
        process(image)
            .addOnSuccessListener {
                Log.d("SCAN", "Detected " + it.size)
                if (it.isEmpty()) {
                    continuation.resume(BarcodeDetectionResult.NotFound)
                } else {
                    // With several barcodes in frame only the first is used, and a null display
                    // value counts as NotFound rather than as a barcode.
                    val barcode = it.first()?.displayValue
                    if (barcode != null)
                        continuation.resume(BarcodeDetectionResult.Barcode(barcode))
                    else
                        continuation.resume(BarcodeDetectionResult.NotFound)
                }
            }.addOnFailureListener {
                Log.d("SCAN", "Detecting failed " + it.localizedMessage)
                // Failures come back as Failed instead of being thrown.
                continuation.resume(BarcodeDetectionResult.Failed(it))
            }
    }
