// Stand-in for the QR/barcode scanner library com.budiyev.android:code-scanner, which no registry
// reachable here serves. Written from the project's caller (ScanQRCodeActivity2): the camera preview
// is shown in a CodeScannerView and its frames are decoded with the served ZXing core.
package com.budiyev.android.codescanner

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the camera into [scannerView] and decodes its frames. [startPreview] opens the camera (once the
 * view's surface exists) or resumes a stopped preview; [releaseResources] closes the camera.
 */
@Suppress("DEPRECATION")
class CodeScanner(private val context: Context, private val scannerView: CodeScannerView) {

    /** CAMERA_BACK, CAMERA_FRONT or a camera id. */
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private var decoder: ExecutorService? = null
    private var openCamera: Camera? = null
    private var previewRunning = false
    private var previewWanted = false
    private var surfaceReady = false
    @Volatile
    private var decoding = false

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            surfaceReady = true
            if (previewWanted) startPreview()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            surfaceReady = false
            val wanted = previewWanted
            releaseResources()
            previewWanted = wanted
        }
    }

    private val safeFocus = object : Runnable {
        override fun run() {
            val camera = openCamera ?: return
            if (previewRunning) {
                try {
                    camera.autoFocus { _, _ -> }
                } catch (e: RuntimeException) {
                    // focusing failed this time; the next round tries again
                }
            }
            mainHandler.postDelayed(this, SAFE_FOCUS_INTERVAL_MS)
        }
    }

    init {
        scannerView.previewView.holder.addCallback(surfaceCallback)
    }

    fun startPreview() {
        previewWanted = true
        if (!surfaceReady) return
        try {
            val camera = openCamera ?: open() ?: return
            if (!previewRunning) {
                decoding = false
                camera.setPreviewCallback { data, cam -> onFrame(data, cam) }
                camera.startPreview()
                previewRunning = true
                if (isAutoFocusEnabled && autoFocusMode == AutoFocusMode.SAFE) {
                    mainHandler.removeCallbacks(safeFocus)
                    mainHandler.postDelayed(safeFocus, SAFE_FOCUS_INTERVAL_MS)
                }
            }
        } catch (e: RuntimeException) {
            releaseResources()
            errorCallback?.onError(e)
        } catch (e: java.io.IOException) {
            releaseResources()
            errorCallback?.onError(e)
        }
    }

    fun releaseResources() {
        previewWanted = false
        mainHandler.removeCallbacks(safeFocus)
        openCamera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        openCamera = null
        previewRunning = false
        decoder?.shutdownNow()
        decoder = null
        decoding = false
    }

    private fun open(): Camera? {
        val id = cameraId()
        if (id < 0) {
            errorCallback?.onError(RuntimeException("No camera found"))
            return null
        }
        val camera = Camera.open(id)
        openCamera = camera
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }
        camera.setDisplayOrientation(displayOrientation(info))
        camera.parameters = camera.parameters.apply {
            val focus = if (autoFocusMode == AutoFocusMode.CONTINUOUS) {
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            } else {
                Camera.Parameters.FOCUS_MODE_AUTO
            }
            if (isAutoFocusEnabled && supportedFocusModes?.contains(focus) == true) focusMode = focus
            val flash = if (isFlashEnabled) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            if (supportedFlashModes?.contains(flash) == true) flashMode = flash
        }
        camera.setPreviewDisplay(scannerView.previewView.holder)
        decoder = Executors.newSingleThreadExecutor()
        return camera
    }

    private fun cameraId(): Int {
        if (camera >= 0) return if (camera < Camera.getNumberOfCameras()) camera else -1
        val facing = if (camera == CAMERA_FRONT) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        return (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        } ?: -1
    }

    private fun displayOrientation(info: Camera.CameraInfo): Int {
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        val degrees = when (rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    /** Hands a preview frame (NV21) to the decoding thread unless that thread is still busy. */
    private fun onFrame(data: ByteArray?, camera: Camera) {
        val executor = decoder ?: return
        if (data == null || decoding || scanMode == ScanMode.PREVIEW) return
        val size = camera.parameters.previewSize
        val wanted = formats
        decoding = true
        executor.execute {
            // After a decode in SINGLE mode no frame is taken until the preview is started again.
            var stopped = false
            try {
                val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
                val reader = MultiFormatReader().apply {
                    setHints(EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).apply {
                        put(DecodeHintType.POSSIBLE_FORMATS, wanted)
                    })
                }
                val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                if (scanMode == ScanMode.SINGLE) {
                    stopped = true
                    mainHandler.post {
                        if (openCamera === camera && previewRunning) {
                            camera.setPreviewCallback(null)
                            camera.stopPreview()
                            previewRunning = false
                            mainHandler.removeCallbacks(safeFocus)
                        }
                    }
                }
                decodeCallback?.onDecoded(result)
            } catch (e: ReaderException) {
                // no code in this frame
            } finally {
                if (!stopped) decoding = false
            }
        }
    }

    companion object {
        const val CAMERA_BACK = -1
        const val CAMERA_FRONT = -2

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()

        private const val SAFE_FOCUS_INTERVAL_MS = 2000L
    }
}
