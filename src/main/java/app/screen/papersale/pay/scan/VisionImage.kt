package app.screen.papersale.pay.scan

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.util.SparseIntArray
import android.view.Surface
import com.google.mlkit.vision.common.InputImage

/**
 * Camera frames for the barcode detector: the rotation that turns the sensor's frames upright on
 * this screen, and a frame copied out of the camera's buffer (NV21), so that the buffer can go
 * back to the camera at once.
 */
object VisionImage {

    private val ORIENTATIONS = SparseIntArray().apply {
        append(Surface.ROTATION_0, 0)
        append(Surface.ROTATION_90, 90)
        append(Surface.ROTATION_180, 180)
        append(Surface.ROTATION_270, 270)
    }

    fun getRotationCompensation(cameraId: String, activity: Activity, isFrontFacing: Boolean): Int {
        @Suppress("DEPRECATION")
        val deviceRotation = ORIENTATIONS.get(activity.windowManager.defaultDisplay.rotation)
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val sensorOrientation = cameraManager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        return if (isFrontFacing) (sensorOrientation + deviceRotation) % 360
        else (sensorOrientation - deviceRotation + 360) % 360
    }

    /** A YUV_420_888 frame as an NV21 image: the Y plane, then V and U interleaved. */
    fun imageFromMediaImage(image: Image, rotation: Int): InputImage {
        val width = image.width
        val height = image.height
        val nv21 = ByteArray(width * height * 3 / 2)
        var out = 0
        val y = image.planes[0]
        for (row in 0 until height) {
            for (col in 0 until width) {
                nv21[out++] = y.buffer.get(row * y.rowStride + col * y.pixelStride)
            }
        }
        val u = image.planes[1]
        val v = image.planes[2]
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                nv21[out++] = v.buffer.get(row * v.rowStride + col * v.pixelStride)
                nv21[out++] = u.buffer.get(row * u.rowStride + col * u.pixelStride)
            }
        }
        return InputImage.fromByteArray(nv21, width, height, rotation, InputImage.IMAGE_FORMAT_NV21)
    }
}
