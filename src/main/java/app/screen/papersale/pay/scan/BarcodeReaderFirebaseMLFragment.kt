/*
 * Scans QR codes from the rear camera with Camera2 and ML Kit, and reports each result to the
 * hosting activity. onResume starts a background HandlerThread and opens the first back-facing
 * camera. Once the device opens, its callback builds a 640x480 YUV ImageReader and a preview
 * session that feeds both the reader and the TextureView. Each frame is converted and, if scanning
 * is not paused or busy, sent to the detector in a coroutine. Results come back on the main thread
 * and go to the activity if it implements BarcodeReaderListener. A one-permit semaphore orders
 * camera open, close and request changes, and ScannerState flags decide whether frames are
 * processed.
 */
package app.screen.papersale.pay.scan

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.belbetec.playerapp.base.util.Run

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.belbetec.androidapp.databinding.FragmentBarcodeReaderBinding
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.base.util.scaleViewWithReverse
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BarcodeReaderFirebaseMLFragment : Fragment(), CoroutineScope {
    /**
     * Coroutines launched here run on the Default dispatcher as children of job, so cancelling
     * job's children in onDestroyView stops any detection still running.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Set by startCamera so a repeated call does nothing until onPause clears it.
     */
    private var cameraInit = false
    /**
     * Set in stateCallback.onOpened and cleared on disconnect, on error and in closeCamera.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Set once the session is configured. It is cleared in closeCamera and after a successful
     * scan, and while it is null, flash and resume calls do nothing.
     */
    private var captureSession: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    /**
     * The one preview request that is shared. setFlashMode and resumeCamera edit it and submit it
     * again, so the autofocus and torch settings made on it carry over to each rebuild.
     */
    private var captureRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Created in onResume and joined in onPause. Camera callbacks, session callbacks and the image
     * listener all run on this thread.
     */
    private var backgroundHandler: Handler? = null
    private var backgroundThread: HandlerThread? = null
    private val job: CompletableJob = Job()

    private val barcodeDetectorOptions: BarcodeScannerOptions by lazy {
        // 256 is the QR code format
        BarcodeScannerOptions.Builder().setBarcodeFormats(256).build()
    }

    /**
     * Built once per fragment instance and closed in onDestroy.
     */
    private val detector: BarcodeScanner = BarcodeScanning.getClient(barcodeDetectorOptions)

    /**
     * Written on the main thread and read by the image listener on the background thread.
     */
    data class ScannerState(
        var torch: Boolean = false,
        var isScanningPaused: Boolean = false,
        var isCameraPaused: Boolean = false
    )

    /**
     * Set on the background handler thread and cleared from a Default-dispatcher coroutine. While
     * it is true, the listener drops incoming frames, so detections don't overlap.
     */
    @Volatile
    private var recognizingInProgress = false
    /**
     * The camera open/close handshake uses one permit. startCamera and the reopen in
     * showWrongCameraResult take it, and the device state callback gives it back once the open
     * succeeds, disconnects or fails. closeCamera,
     * resumeCamera and setFlashMode each hold it while they change the session.
     */
    private val cameraOpenCloseLock = Semaphore(1)
    private val state = ScannerState()
    private val binding by viewBinding(FragmentBarcodeReaderBinding::bind)
    private val logEnabled = true

    private fun log(text: String) {
        if (logEnabled) Log.d("QRCODE", text)
    }

    companion object {
        fun newInstance(): BarcodeReaderFirebaseMLFragment {
            return BarcodeReaderFirebaseMLFragment()
        }
    }

    /**
     * Only inflates the layout. The binding delegate binds to this view when it is first used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_barcode_reader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the opposite of the current torch state, so each tap toggles it.
        binding.buttonFlashLights.setOnClickListener { setFlashMode(!state.torch) }
        binding.viewCameraTitle.visibility = View.VISIBLE
        binding.viewCameraFrame.setImageResource(com.belbetec.base.R.drawable.bg_barcode_frame)
        binding.guideline.setGuidelinePercent(0.4f)
        // Applies the rotation matrix again whenever the viewfinder's layout changes.
        binding.viewFinder.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateTransform() }
        showOverlay()
    }

    /**
     * Runs on the main thread from the detection coroutine. Scanning is paused first, so a second
     * result during the 300 ms frame animation is ignored. The reader is closed and the repeating
     * capture stopped so no more frames arrive. The camera device stays open until closeCamera or
     * showWrongCameraResult releases it.
     */
    fun onBarcodeScanned(barcode: BarcodeDetectionResult.Barcode) {
        if (!state.isScanningPaused) {
            pauseScanning()
            imageReader?.close()
            imageReader = null
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
            captureSession = null
            // The listener is notified in the block passed to scaleViewWithReverse, after which
            // the frame's animation is cleared.
            binding.viewCameraFrame.scaleViewWithReverse(1f, .8f, 300) {
                log("RECOGNIZED: ${barcode.barcode}")
                (activity as? BarcodeReaderListener)?.onScanned(barcode.barcode)
                binding.viewCameraFrame.animation = null
            }
        }
    }

    /**
     * Unlike a successful scan, this only pauses scanning. The reader keeps delivering frames, but
     * they are dropped until resumeScanning runs.
     */
    fun onBarcodeScanningFailed(barcode: BarcodeDetectionResult.Failed) {
        if (!state.isScanningPaused) {
            pauseScanning()
            binding.viewCameraFrame.scaleViewWithReverse(1f, .8f, 300) {
                (activity as? BarcodeReaderListener)?.onScanError(barcode.error.localizedMessage ?: "Scanning failed.")
                binding.viewCameraFrame.animation = null
            }
        }
    }

    /**
     * Needs cameraDevice and imageReader, which onOpened sets before calling this. TextureView
     * fires onSurfaceTextureAvailable only when its texture is created, so if the texture already
     * exists the callback is called directly at the end.
     */
    private fun createCameraPreviewSession() {
        val listener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    log("Destroyed")
                    return true
                }
                override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                    log("Available")
                    // Both the reader surface and the preview surface become targets, so every
                    // repeating frame goes to the detector and to the screen.
                    captureRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    val surface = Surface(surfaceTexture)
                    // Without a reader, this callback throws rather than building a session that
                    // lacks the detector's surface.
                    val surfaces = listOf(imageReader?.surface ?: throw RuntimeException("No image reader surface"))
                    captureRequestBuilder?.addTarget(surfaces[0])
                    captureRequestBuilder?.addTarget(surface)
                    // Every target of a request must be one of the session's outputs, so the
                    // session is created with both surfaces.
                    cameraDevice?.createCaptureSession(
                        surfaces + surface, object : CameraCaptureSession.StateCallback() {
                            override fun onConfigured(session: CameraCaptureSession) {
                                captureSession = session
                                // Continuous-picture autofocus is stored in the builder, so later
                                // rebuilds by setFlashMode and resumeCamera keep it.
                                captureRequestBuilder?.set(
                                    CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                                )
                                captureRequestBuilder?.build()?.let {
                                    session.setRepeatingRequest(it, object : CameraCaptureSession.CaptureCallback() {}, backgroundHandler)
                                }
                            }
                            // Only logs. captureSession stays null.
                            override fun onConfigureFailed(session: CameraCaptureSession) {
                                log("Session creating failure")
                            }
                        }, backgroundHandler
                    )
                }
            }
        binding.viewFinder.surfaceTextureListener = listener
        val texture = binding.viewFinder.surfaceTexture
        if (binding.viewFinder.isAvailable && texture != null) {
            listener.onSurfaceTextureAvailable(texture, binding.viewFinder.width, binding.viewFinder.height)
        }
    }

    /**
     * Shows the error frame and text. After 2000 ms it restores the normal frame and text, turns
     * scanning back on and fully reopens the camera.
     */
    fun showWrongCameraResult() {
        binding.viewCameraTitle.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.red))
        binding.viewCameraFrame.setImageResource(com.belbetec.base.R.drawable.bg_barcode_frame_error)
        binding.viewCameraTitle.text = getString(R.string.scanning_failure)
        activity?.runOnUiThread {
            Run.after(2000) {
                binding.viewCameraTitle.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.white))
                binding.viewCameraFrame.setImageResource(com.belbetec.base.R.drawable.bg_barcode_frame)
                binding.viewCameraTitle.text = getString(R.string.center_tickets_qr_code_to_scan)
                // Scanning is resumed before the reopen, so frames from the new reader are
                // processed as soon as they arrive.
                resumeScanning()
                closeCamera()
                // Taken here and given back by stateCallback when the open finishes. acquire
                // blocks this thread until the permit is free.
                cameraOpenCloseLock.acquire()
                openCamera()
            }
        }
    }

    private fun pauseScanning() {
        state.isScanningPaused = true
    }

    private fun resumeScanning() {
        state.isScanningPaused = false
    }

    /**
     * Submits the stored request again to the current session while holding the permit. Any
     * exception is ignored, and the permit is released afterwards either way.
     */
    private fun resumeCamera() {
        try {
            cameraOpenCloseLock.acquire()
            captureRequestBuilder?.build()?.let {
                captureSession?.setRepeatingRequest(it, object : CameraCaptureSession.CaptureCallback() {}, backgroundHandler)
            }
            state.isCameraPaused = false
        } catch (e: Throwable) {
        }
        cameraOpenCloseLock.release()
    }

    /**
     * Also restarts the repeating request if the camera is marked paused.
     */
    private fun showOverlay() {
        binding.viewCameraTitle.visibility = View.VISIBLE
        binding.viewCameraFrame.visibility = View.VISIBLE
        binding.guideline.visibility = View.VISIBLE
        if (state.isCameraPaused) {
            resumeCamera()
        }
    }

    override fun onStop() {
        super.onStop()
        // onPause has already closed the camera at this point. With null fields, closeCamera only
        // takes the permit and returns it.
        closeCamera()
    }

    override fun onDestroyView() {
        // Cancels detections still in flight. The flag is reset here because a cancelled coroutine
        // may never reach its own reset line.
        job.cancelChildren()
        recognizingInProgress = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Closed here rather than in onDestroyView because the detector lives as long as the
        // fragment instance.
        detector.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The thread must exist before the camera opens, since openCamera and every callback use
        // backgroundHandler.
        startBackgroundThread()
        startCamera()
    }

    override fun onPause() {
        // Cleared so the next onResume opens the camera again. The camera is closed before the
        // thread stops.
        cameraInit = false
        closeCamera()
        stopBackgroundThread()
        super.onPause()
    }

    /**
     * The icon shows ic_flash_off while the torch is on. The builder keeps AE mode on and switches
     * FLASH_MODE between torch and off, then the request is submitted again.
     */
    private fun setFlashMode(isEnabled: Boolean) {
        binding.buttonFlashLights.setImageResource(
            if (!isEnabled) com.belbetec.base.R.drawable.ic_flash_lights
            else com.belbetec.base.R.drawable.ic_flash_off
        )
        // Flips the stored state instead of assigning isEnabled. The button always passes
        // !state.torch, so both give the same value.
        state.torch = !state.torch

        try {
            cameraOpenCloseLock.acquire()

            if (isEnabled) {
                captureRequestBuilder?.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                captureRequestBuilder?.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            } else {
                captureRequestBuilder?.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                captureRequestBuilder?.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }

            // Rebuilds the whole stored request, so the autofocus mode set when the session was
            // configured is kept.
            captureRequestBuilder?.build()?.let {
                captureSession?.setRepeatingRequest(it, object : CameraCaptureSession.CaptureCallback() {}, backgroundHandler)
            }
        } catch (e: Throwable) {
        }

        cameraOpenCloseLock.release()
    }

    private fun startBackgroundThread() {
        // A new HandlerThread is created on each resume.
        HandlerThread("imageProcessing").also {
            it.start()
            backgroundHandler = Handler(it.looper)
            backgroundThread = it
        }
    }

    private fun stopBackgroundThread() {
        // quitSafely lets queued messages finish, and join waits for the thread to end. The fields
        // are cleared only if join returns normally.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * The caller must already hold cameraOpenCloseLock. stateCallback returns it when the open
     * succeeds, disconnects or fails.
     */
    private fun openCamera() {
        val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Only the first back-facing lens is opened. It reports to stateCallback.
        for (cameraId in manager.cameraIdList) {
            val cameraCharacteristics = manager.getCameraCharacteristics(cameraId)
            val cOrientation = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
            if (cOrientation == CameraCharacteristics.LENS_FACING_BACK) {
                manager.openCamera(cameraId, stateCallback, backgroundHandler)
                break
            }
        }
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        // Stores the device first, then builds the reader and then the session, since the session
        // needs both.
        override fun onOpened(cameraDevice: CameraDevice) {
            log("CAMERA - OPENED")
            cameraOpenCloseLock.release()
            this@BarcodeReaderFirebaseMLFragment.cameraDevice = cameraDevice
            runImageReader(cameraDevice.id)
            createCameraPreviewSession()
        }
        override fun onDisconnected(cameraDevice: CameraDevice) {
            log("CAMERA - DISCONNECTED")
            cameraOpenCloseLock.release()
            // The device is closed and its reference dropped. No session is rebuilt, so frames
            // stop until the camera is opened again.
            cameraDevice.close()
            this@BarcodeReaderFirebaseMLFragment.cameraDevice = null
        }
        override fun onError(cameraDevice: CameraDevice, error: Int) {
            log("CAMERA -ERROR: $error")
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this@BarcodeReaderFirebaseMLFragment.cameraDevice = null
        }
    }

    private fun runImageReader(cameraId: String) {
        // Computed once per reader and reused for every frame it delivers.
        val rotationCompensation = VisionImage.getRotationCompensation(cameraId, requireActivity(), false)

        imageReader?.close()
        imageReader = null
        // Any previous reader is closed first. With maxImages 2 and acquireLatestImage, older
        // queued frames are skipped in favour of the newest.
        imageReader = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2).apply {
            setOnImageAvailableListener({ imageReader ->
                try {
                    log("onImageAvailableListener")
                    // acquireLatestImage returns null when no new frame is ready, and the listener
                    // then just returns.
                    val image = imageReader.acquireLatestImage() ?: return@setOnImageAvailableListener
                    val mlImage = VisionImage.imageFromMediaImage(image, rotationCompensation)
                    // Closed right after conversion so the reader's two buffers are free for the
                    // next frame.
                    image.close()
                    when {
                        // Conversion runs for every frame, but the frame is dropped here while
                        // scanning or the camera is paused or a detection is running.
                        state.isScanningPaused || state.isCameraPaused || recognizingInProgress -> {
                            log("DROP")
                        }
                        else -> {
                            recognizingInProgress = true
                            log("Lock detector")
                            launch {
                                when (val result = detector.detectBarcode(mlImage)) {
                                    is BarcodeDetectionResult.Barcode -> {
                                        withContext(Dispatchers.Main) {
                                            onBarcodeScanned(result)
                                        }
                                    }
                                    is BarcodeDetectionResult.Failed -> {
                                        withContext(Dispatchers.Main) {
                                            onBarcodeScanningFailed(result)
                                        }
                                    }
                                    // Nothing is reported. The flag is cleared next, so the
                                    // following frame is tried.
                                    BarcodeDetectionResult.NotFound -> Unit
                                }
                                // Cleared only after the main-thread handler returns. For a found
                                // barcode, isScanningPaused is already true by then, so later
                                // frames are still dropped.
                                recognizingInProgress = false
                                log("Unlock detector")
                            }
                        }
                    }
                } catch (e: Throwable) {
                    log(e.errorMessage())
                    e.printStackTrace()
                }
            }, backgroundHandler)
        }
    }

    private fun startCamera() {
        if (cameraInit) return
        cameraInit = true
        try {
            // Waits up to 2500 ms for the permit. A timeout throws a RuntimeException that these
            // catch blocks don't handle, so it leaves onResume.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            // openCamera returns before the device has opened, so the overlay and scanning flags
            // are set straight away.
            openCamera()
            showOverlay()
            resumeScanning()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera opening.", e)
        }
    }

    private fun closeCamera() {
        try {
            // Taking the permit makes closing wait for any open in progress to report back. The
            // session is closed first, then the device, then the reader.
            cameraOpenCloseLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    /**
     * Counter-rotates by the display rotation. For example, at ROTATION_90 a 1080x1920 view is
     * rotated -90 degrees about (540, 960). An unknown rotation leaves the current transform
     * unchanged.
     */
    private fun updateTransform() {
        if (binding.viewFinder == null) return

        val matrix = Matrix()
        val centerX = binding.viewFinder.width / 2f
        val centerY = binding.viewFinder.height / 2f
        val degrees = when (binding.viewFinder.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }

        // Counter-rotate the preview around its center to match the display rotation
        matrix.postRotate(-degrees.toFloat(), centerX, centerY)
        binding.viewFinder?.setTransform(matrix)
    }
}
