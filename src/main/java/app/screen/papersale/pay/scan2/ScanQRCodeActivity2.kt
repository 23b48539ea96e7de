/*
 * Shows a back-camera preview, decodes one barcode of any supported format, and hands its text
 * back to the caller as an OK result under RESULT_QR_CODE before closing. The scanner is
 * configured and started in onCreate. The preview is restarted in onResume and when the scanner
 * view is tapped. Camera resources are released in onPause. Callers obtain the launch intent from
 * newIntent and must start it for a result to read the text.
 */
package app.screen.papersale.pay.scan2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.belbetec.androidapp.databinding.ActivityScanQrCode2Binding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

class ScanQRCodeActivity2 : BaseActivity() {

    private lateinit var binding: ActivityScanQrCode2Binding
    private lateinit var codeScanner: CodeScanner


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQrCode2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_scan_qr_code)

        val formats = CodeScanner.ALL_FORMATS

        codeScanner = CodeScanner(this, binding.scannerView).apply {
            camera = CodeScanner.CAMERA_BACK // or CAMERA_FRONT or specific camera id
            this.formats = CodeScanner.ALL_FORMATS // list of type BarcodeFormat,
            // ex. listOf(BarcodeFormat.QR_CODE)
            autoFocusMode = AutoFocusMode.SAFE // or CONTINUOUS
            // In single mode the scanner stops after one decode, so tapping the view is how a
            // stopped preview is resumed.
            scanMode = ScanMode.SINGLE // or CONTINUOUS or PREVIEW
            isAutoFocusEnabled = true // Whether to enable auto focus or not
            isFlashEnabled = false // Whether to enable flash or not

            // Callbacks
            decodeCallback = DecodeCallback { result ->
                runOnUiThread {
                    onScanned(result.text)
                }
            }

            // Camera and decode errors are ignored, so a failure shows only as a missing preview.
            errorCallback = ErrorCallback.SUPPRESS
            binding.scannerView.setOnClickListener {
                codeScanner.startPreview()
            }

            startPreview()
        }
    }

    private fun onScanned(barcode: String?) {
        // A null text leaves the activity open with no result set.
        barcode?.let {
            Log.d("SCANNED", barcode)

            val resultIntent = Intent()
            resultIntent.putExtra(RESULT_QR_CODE, it)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

    }



    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is freed whenever the activity leaves the foreground; onResume starts the
        // preview again.
        codeScanner.releaseResources()
        super.onPause()
    }

    companion object {
        const val RESULT_QR_CODE = "result_qr_code"
        fun newIntent(context: Context): Intent {
            return Intent(context, ScanQRCodeActivity2::class.java)
        }
    }
}
