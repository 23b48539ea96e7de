/*
 * Shows a camera scanner screen and returns a scanned code to its caller as an activity result.
 * The activity hosts a BarcodeReaderFirebaseMLFragment and receives BarcodeReaderListener
 * callbacks. A non-null code is put in the result intent under RESULT_QR_CODE, the result is set
 * to RESULT_OK, and the screen closes. A null code or a scan error instead asks the fragment to
 * show its wrong-result message, and the screen stays open.
 */
package app.screen.papersale.pay.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.belbetec.androidapp.databinding.ActivityScanQrCodeBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

class ScanQRCodeActivity : BaseActivity(), BarcodeReaderListener {

    /**
     * Nullable so that onDestroy can clear it; every use goes through a safe call.
     */
    private var barcodeReaderFragment: BarcodeReaderFirebaseMLFragment? = null

    private lateinit var binding: ActivityScanQrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarLayout = binding.toolbar
        initToolbarWithTitle(toolbarLayout.toolbar, R.string.activity_scan_qr_code)

        // The fragment is attached on first creation; after recreation the restored instance
        // is looked up so the error calls below reach it.
        if (savedInstanceState == null) {
            barcodeReaderFragment = attachBarcodeReaderFragment()
        } else {
            barcodeReaderFragment = supportFragmentManager
                .findFragmentById(R.id.fragment_container) as? BarcodeReaderFirebaseMLFragment
        }
    }

    override fun onScanned(barcode: String?) {
        if (barcode != null) {
            Log.d("SCANNED", barcode)
            val returnIntent = Intent().apply {
                putExtra(RESULT_QR_CODE, barcode)
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            barcodeReaderFragment?.showWrongCameraResult()
        }
    }

    override fun onScanError(errorMessage: String) {
        barcodeReaderFragment?.showWrongCameraResult()
    }

    override fun onCameraPermissionDenied() {
    }

    private fun attachBarcodeReaderFragment(): BarcodeReaderFirebaseMLFragment {
        val fragment = BarcodeReaderFirebaseMLFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
        }.commitAllowingStateLoss()
        return fragment
    }

    override fun onDestroy() {
        // Drops the fragment reference so that the activity no longer holds it after destruction.
        barcodeReaderFragment = null
        super.onDestroy()
    }

    companion object {

        const val RESULT_QR_CODE = "result_qr_code"


        fun newIntent(context: Context) : Intent {
            return Intent(context, ScanQRCodeActivity::class.java)
        }

    }

}
